/*
 * Runnable that delivers a stored exception to a DbListTask's onFailed; DbListTask.dispatchFailed
 * starts it on a new Thread when runOnMainThread is false.
 */
package app.database.listener;

/**
 * 本地线程中，回调失败信息
 *
 */
public class BackgroundListFailedRunnable implements Runnable {
	
	
	public final DbListTask task;
	
	public final Exception exception;
	
	public BackgroundListFailedRunnable(DbListTask task, Exception exception){
		this.task = task;
		this.exception = exception;
	}
	
	@Override
	public void run() {
		task.onFailed(exception);
	}
}
