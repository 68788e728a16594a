/*
 * Base for database callbacks that report an int result code: subclasses implement onPreTask,
 * onSucceed and onFailed, and callers use the dispatch methods to deliver each one. With
 * runOnMainThread set, each dispatch posts a Main*Runnable to a Handler on the main looper.
 * Otherwise it builds a PermissionTask subclass with a null context and calls execute with an
 * empty argument array; that subclass's process method makes the callback. An exception thrown
 * while dispatching is caught and passed to BdLog.d under the tag BdDbCallBack.
 */
package app.database.listener;

import android.os.Handler;
import android.os.Looper;

import com.baidu.browser.core.util.BdLog;

/**
 * 数据库执行任务接口定义，可以实现1.在PreTask里面做一些预处理。2.处理Succeed结果，3.处理Failed结果。
 * 
 */
public abstract class DbTask {
	
	
	/**
	 * Checked on every dispatch call, so the route is not fixed when the task is built.
	 */
	public boolean runOnMainThread = false;

	public DbTask(boolean runOnMainThread) {
		this.runOnMainThread = runOnMainThread;
	}

	public DbTask() {
	}

	/**
	 * 预处理数据
	 */
	public abstract void onPreTask();
	
	/**
	 * 执行成功数据
	 * @param resultCode 返回结果值
	 */
	public abstract void onSucceed(int resultCode);
	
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
				new Handler(Looper.getMainLooper()).post(new MainPreTaskRunnable(this));
			} else {
				new BackgroundPreTask(this, null).execute(new String[0]);
			}

		} catch (Exception e) {
			BdLog.d("BdDbCallBack", "::doPreTask:" + e);
		}
	}
	
	
	/**
	 * 分发成功回调
	 * @param resultCode 返回结果值
	 */
	public void dispatchSucceed(final int resultCode){
		
		try {

			if (runOnMainThread) {
				new Handler(Looper.getMainLooper()).post(new MainSucceedRunnable(this, resultCode));
			} else {
				new BackgroundSucceedTask(this, null, resultCode).execute(new String[0]);
			}

		} catch (Exception e) {
			BdLog.d("BdDbCallBack", "::doOnTaskSucceed:" + e);
		}
	}
	
	
	public void dispatchFailed(final Exception e) {

		try {

			if (runOnMainThread) {
				new Handler(Looper.getMainLooper()).post(
						new MainFailedRunnable(this, e));
			} else {
				new BackgroundFailedTask(this, null, e).execute(new String[0]);
			}

		} catch (Exception ex) {
			BdLog.d("BdDbCallBack", "::doOnTaskFailed:" + e);
		}
	}
}
