/*
 * Wraps a DbTask as a PermissionTask whose process calls the task's onPreTask and returns null;
 * DbTask.dispatchPreTask creates it with a null context.
 */
package app.database.listener;

import android.content.Context;

import core.permission.PermissionTask;

/**
 * 本地线程中执行
 *
 */
public class BackgroundPreTask extends PermissionTask {

	public final DbTask task;
	
	public BackgroundPreTask(DbTask task, Context context) {
		super(context);
		this.task = task;
	}

	@Override
	public String process(String... params) {
		task.onPreTask();
		return null;
	}
}
