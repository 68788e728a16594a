/*
 * Runnable that DbTask.dispatchPreTask posts to the main looper to call onPreTask.
 */
package app.database.listener;

/**
 * 主线程PreTask任务处理
 *
 */
public class MainPreTaskRunnable implements Runnable {
	
	public final DbTask task;
	
	public MainPreTaskRunnable(DbTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.onPreTask();
	}
}
