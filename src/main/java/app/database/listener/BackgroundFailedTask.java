/*
 * Adapts a DbTask failure to PermissionTask: the task and exception are fixed at construction, and
 * process passes that exception to the task's onFailed and returns null.
 */
package app.database.listener;

import android.content.Context;

import core.permission.PermissionTask;

/**
 * 本地线程中，回调失败信息
 *
 */
public class BackgroundFailedTask extends PermissionTask {
	
	
	public final DbTask task;
	
	public final Exception exception;
	
	public BackgroundFailedTask(DbTask task, Context context, Exception exception){
		super(context);
		this.task = task;
		this.exception = exception;
	}
	
	@Override
	public String process(String... params) {
		task.onFailed(exception);
		return null;
	}
}
