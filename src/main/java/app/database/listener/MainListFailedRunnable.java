/*
 * Runnable posted to the main looper by DbListTask.dispatchFailed to pass the stored exception to
 * onFailed.
 */
package app.database.listener;

public class MainListFailedRunnable implements Runnable {
	
	public final DbListTask task;
	
	public final Exception exception;
	
	public MainListFailedRunnable(DbListTask task, Exception exception){
		this.task = task;
		this.exception = exception;
	}
	
	@Override
	public void run() {
		task.onFailed(exception);
	}
}
