/*
 * Runnable that DbTask.dispatchSucceed posts to the main looper to pass the captured result code
 * to onSucceed.
 */
package app.database.listener;

/**
 * 主线程中，回调成功信息
 *
 */
public class MainSucceedRunnable implements Runnable {
	
	public final DbTask task;
	
	public final int code;
	
	public MainSucceedRunnable(DbTask task, int code){
		this.task = task;
		this.code = code;
	}
	
	@Override
	public void run() {
		task.onSucceed(code);
	}
}
