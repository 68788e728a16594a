/*
 * Runnable that hands a stored exception to a DbTask's onFailed; DbTask.dispatchFailed posts it to
 * the main looper.
 */
package app.database.listener;

/**
 * 主线程中，回调失败信息
 *
 */
public class MainFailedRunnable implements Runnable {
	
	public final DbTask task;
	
	public final Exception exception;
	
	public MainFailedRunnable(DbTask task, Exception exception){
		this.task = task;
		this.exception = exception;
	}
	
	@Override
	public void run() {
		task.onFailed(exception);
	}
}
