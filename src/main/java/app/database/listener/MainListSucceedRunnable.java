/*
 * Runnable posted to the main looper by DbListTask.dispatchSucceed; it passes the raw stored list
 * to onSucceed.
 */
package app.database.listener;

import java.util.List;

public class MainListSucceedRunnable implements Runnable {
	
	public final DbListTask task;
	
	public final List list;
	
	public MainListSucceedRunnable(DbListTask task, List list){
		this.task = task;
		this.list = list;
	}
	
	@Override
	public void run() {
		task.onSucceed(list);
	}
}
