/*
 * Base for database callbacks that deliver a list of BdDbDataModel results: subclasses implement
 * onPreTask, onSucceed and onFailed, and callers invoke the matching dispatch method to route each
 * callback. The runOnMainThread flag picks the route on every dispatch: true posts a
 * MainList*Runnable to a Handler on the main looper, and false starts a new Thread running a
 * BackgroundList*Runnable. Each background dispatch gets its own thread, so on that route nothing
 * orders onPreTask before onSucceed or onFailed.
 */
package app.database.listener;

import android.os.Handler;
import android.os.Looper;

import com.baidu.browser.core.database.BdDbDataModel;

import java.util.List;

/**
 * 数据库执行任务接口定义，可以实现1.在PreTask里面做一些预处理。2.处理Succeed结果，3.处理Failed结果。
 * 
 */
public abstract class DbListTask {
	
	
	/**
	 * Read at each dispatch, so changing it between calls moves later callbacks to the other
	 * route.
	 */
	public boolean runOnMainThread = false;

	public DbListTask(boolean runOnMainThread) {
		this.runOnMainThread = runOnMainThread;
	}

	public DbListTask() {
	}

	/**
	 * 预处理数据
	 */
	public abstract void onPreTask();
	
	/**
	 * 查询成功数据
	 * @param list 返回数据
	 */
	public abstract void onSucceed(List<? extends BdDbDataModel> list);
	
	/**
	 * 执行失败数据
	 * @param e 执行错误时的异常
	 */
	public abstract void onFailed(Exception e);
	
	
	
	/**
	 * 分发预处理
	 */
	public void dispatchPreTask(){
		try {

			if (runOnMainThread) {
				new Handler(Looper.getMainLooper()).post(new MainListPreTaskRunnable(this));
			} else {
				new Thread(new BackgroundListPreTaskRunnable(this)).start();
			}

		} catch (Exception e) {
			String message = "::doPreTask:" + e;
		}
	}
	
	
	/**
	 * 分发成功回调
	 * @param list 返回数据
	 */
	public void dispatchSucceed(final List<? extends BdDbDataModel> list){
		
		try {
			if (runOnMainThread) {
				new Handler(Looper.getMainLooper()).post(new MainListSucceedRunnable(this, list));
			} else {
				new Thread(new BackgroundListSucceedRunnable(this, list)).start();
			}

		} catch (Exception e) {
			String message = "::doOnTaskSucceed:" + e;
		}
	}
	
	
	public void dispatchFailed(final Exception e) {

		try {
			if (runOnMainThread) {
				new Handler(Looper.getMainLooper()).post(new MainListFailedRunnable(this, e));
			} else {
				new Thread(new BackgroundListFailedRunnable(this, e)).start();
			}

		} catch (Exception ex) {
			String message = "::doOnTaskFailed:" + e;
		}
	}
}
