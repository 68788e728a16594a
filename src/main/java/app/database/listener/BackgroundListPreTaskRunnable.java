/*
 * Runnable that calls a DbListTask's onPreTask; DbListTask.dispatchPreTask starts it on a new
 * thread.
 */
package app.database.listener;

public class BackgroundListPreTaskRunnable implements Runnable {

	public final DbListTask task;

	public BackgroundListPreTaskRunnable(DbListTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.onPreTask();
	}
}
