/*
 * Runs HTTP requests on a fixed pool of five worker threads and hands each decoded result to a
 * typed callback. send wraps the request in a Task, GET without a body or POST with one, and
 * dispatchRequest queues it and submits one worker run per queued task. A worker takes the oldest
 * queued task, which need not be the one it was submitted with. doRequest picks the decoding from
 * the callback's generic type argument, found by reflection and cached per callback class. The
 * result is posted to the Looper of the thread that built the Task, or delivered directly if that
 * thread had none.
 */
package com.baidu.android.util.internal;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.baidu.android.util.Callback;
import com.baidu.android.util.CommonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xidea.el.impl.ReflectUtil;
import org.xidea.el.json.JSONDecoder;

@SuppressWarnings("rawtypes")
public class HttpAsyn {
	private HttpUtil http = HttpUtil.getInstance();
	private ImageUtil image = ImageUtil.getInstance();
	private static HashMap<Type, Type> callbackTypeMap = new HashMap<Type, Type>();
	private ExecutorService executorService = Executors.newFixedThreadPool(5);
	/**
	 * Each worker removes index 0, so tasks are served first in, first out; one add is paired with
	 * one submit, so the list drains.
	 */
	List<Task> taskList = Collections.synchronizedList(new ArrayList<Task>());

	public void init(Application application) {
	}

	public void send(Callback<?> callback, String uri) {
		dispatchRequest(new Task(uri, "GET", callback, null));
	}

	public void send(Callback<?> callback, String uri, String body) {
		dispatchRequest(new Task(uri, "POST", callback, body));
	}

	private void dispatchRequest(final Task task) {
		taskList.add(task);
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				try {
					// Guards the remove below; a worker with nothing queued just ends.
					if(taskList.isEmpty()){
						return;
					}
					Task requestTask = taskList.remove(0);
					if(requestTask != null)
						doRequest(requestTask);
				} catch (Throwable e) {
					// The Future from submit is discarded, so this log is the only trace of a
					// failed task.
					CommonUtil.log(e);
				}
			}
		});
	}

	final void doRequest(final Task task) {
		Type type = task.type;
		try {
			Object result;
			// Bitmap results skip the HTTP decoding path; the image is built from the task's
			// identity string, URL plus query or body.
			if (type == Bitmap.class) {
				result = image.createBitmap(task.toIdentify());
			} else {
				result = prepareResult(type, http.doRequest(task.url, task.method, task.query));
			}
			task.execute(result);
		} catch (IOException e) {
			// On IOException the callback is never called.
			CommonUtil.log(e);
		}
	}

	@SuppressWarnings("unchecked")
	static synchronized Type getResultType(Callback<? extends Object> callback) {
		Class type = callback.getClass();
		Type resultType = callbackTypeMap.get(type);
		if (resultType == null) {
			resultType = ReflectUtil.getParameterizedType(type, Callback.class,
					0);
			callbackTypeMap.put(type, resultType);
		}
		return resultType;
	}

	@SuppressWarnings("unchecked")
	static Object prepareResult(Type type, URLConnection conn)
			throws IOException {
		Object data = null;
		InputStream in = conn.getInputStream();
		Class elementType = null;
		// For List<Foo> the element class Foo is kept for list decoding; any other parameterized
		// type, such as Map<String, Foo>, falls back to its raw class Map.
		if (type instanceof ParameterizedType) {
			ParameterizedType pt = (ParameterizedType) type;
			if (List.class.isAssignableFrom((Class<?>) pt.getRawType())) {
				elementType = (Class<?>) pt.getActualTypeArguments()[0];
			} else {
				type = pt.getRawType();
			}
		}
		if (type == String.class || type == JSONObject.class) {
			// String and JSONObject read the whole body; a JSON parse error is logged and leaves
			// the result null.
			String text = HttpUtil.loadTextAndClose(in, conn);
			if (type == String.class) {
				data = text;
			} else {
				try {
					data = new JSONObject(text);
				} catch (JSONException e) {
					CommonUtil.log(e);
				}
			}
		} else if (type == InputStream.class) {
			// The stream is returned open, so the callback owns closing it.
			data = in;
		} else {
			// Every other type is read as JSON text and decoded into the requested class.
			String text = HttpUtil.loadTextAndClose(in, conn);
			if (elementType != null) {
				data = new JSONDecoder(false).decodeList(text, elementType);
			} else {
				data = new JSONDecoder(false).decode(text, (Class) type);
			}
		}
		return data;
	}

	@SuppressWarnings("unchecked")
	static class Task implements Runnable {
		Type type;
		String url;
		String query;
		String method;
		/**
		 * Captured when the Task is built, that is on the thread that called send, so the callback
		 * later runs on that thread's Looper.
		 */
		Handler handler = myHandler();
		Callback callback;
		Object result;

		Task(String uri, String method, Callback<?> callback, String query) {
			this.url = uri;
			this.method = method;
			this.callback = callback;
			this.type = getResultType(callback);
			this.query = query;
		}

		void execute(Object result) {
			this.result = result;
			if (handler == null) {
				run();
			} else {
				handler.post(this);
			}
		}

		@Override
		public void run() {
			callback.call(result);
		}
		
		/**
		 * GET joins the query onto the URL. Any other method gives "url\nbody", so two POSTs to
		 * one URL with different bodies get different identities.
		 */
		public String toIdentify(){
			if("GET".equalsIgnoreCase(method)){
				return HttpUtil.joinQuery(url,query);
			}else{
				return url+"\n"+query;
			}
		}
	}
	static Handler myHandler() {
		Looper looper = Looper.myLooper();
		return looper == null ? null : new Handler(looper);
	}
}
