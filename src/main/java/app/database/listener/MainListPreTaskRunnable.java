/*
 * Runnable that DbListTask.dispatchPreTask posts to the main looper so that onPreTask runs there.
 */
package app.database.listener;

/**
 * 主线程PreTask任务处理
 *
 */
public class MainListPreTaskRunnable implements Runnable {
	
	public final DbListTask task;
	
	public MainListPreTaskRunnable(DbListTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.onPreTask();
	}
}
