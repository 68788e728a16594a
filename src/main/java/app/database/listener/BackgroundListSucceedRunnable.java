/*
 * Runnable that passes a result list to a DbListTask's onSucceed; DbListTask.dispatchSucceed
 * starts it on a new thread.
 */
package app.database.listener;

import java.util.List;

public class BackgroundListSucceedRunnable implements Runnable {
	
	public final DbListTask task;
	
	/**
	 * Raw List type, so passing it to onSucceed compiles with only an unchecked warning.
	 */
	public final List list;
	
	public BackgroundListSucceedRunnable(DbListTask task, List list){
		this.task = task;
		this.list = list;
	}

	@Override
	public void run() {
		task.onSucceed(list);
	}
}
