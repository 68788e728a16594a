/*
 * Wraps a DbTask as a PermissionTask whose process passes the result code captured at construction
 * to onSucceed and returns null; DbTask.dispatchSucceed creates it with a null context.
 */
package app.database.listener;

import android.content.Context;

import core.permission.PermissionTask;

/**
 * 本地线程中，回调成功信息
 *
 */
public class BackgroundSucceedTask extends PermissionTask {
	
	public final DbTask task;
	
	public final int code;
	
	public BackgroundSucceedTask(DbTask task, Context context, int code){
		super(context);
		this.task = task;
		this.code = code;
	}

	@Override
	public String process(String... params) {
		task.onSucceed(code);
		return null;
	}
}
