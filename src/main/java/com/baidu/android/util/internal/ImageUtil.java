package com.baidu.android.util.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.baidu.android.util.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads images by url into a memory cache and binds them to image views. The images bound in an
 * activity leave the memory cache when another activity comes to the top (see
 * ApplicationStateManager.setTopActivity); the disk cache of HttpUtil keeps them.
 */
public class ImageUtil {
	private static final ImageUtil instance = new ImageUtil();
	private LruCache<String, Bitmap> memory;
	/** The url each view was last bound to: a late answer for an older url is not shown. */
	private final Map<ImageView, String> bound = new WeakHashMap<ImageView, String>();

	public static ImageUtil getInstance() {
		return instance;
	}

	public void init(Application application) {
		if (memory == null) {
			int kb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
			memory = new LruCache<String, Bitmap>(kb) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount() / 1024;
				}
			};
		}
	}

	public void bind(final ImageView view, final String url, HttpAsyn async, final Callback<Bitmap> callback) {
		synchronized (bound) {
			bound.put(view, url);
		}
		Bitmap cached = url == null || memory == null ? null : memory.get(url);
		if (cached != null || url == null) {
			view.setImageBitmap(cached);
			if (callback != null) {
				callback.call(cached);
			}
			return;
		}
		async.send(new Callback<Bitmap>() {
			@Override
			public void call(Bitmap bitmap) {
				String wanted;
				synchronized (bound) {
					wanted = bound.get(view);
				}
				if (url.equals(wanted) && bitmap != null) {
					view.setImageBitmap(bitmap);
				}
				if (callback != null) {
					callback.call(bitmap);
				}
			}
		}, url);
	}

	/** The bitmap of a request identity (the url of a GET), from memory or loaded. */
	public Bitmap createBitmap(String url) {
		Bitmap bitmap = memory == null ? null : memory.get(url);
		if (bitmap == null) {
			bitmap = createBitmap(url, HttpUtil.getInstance().getAsStream(url));
		}
		return bitmap;
	}

	/** Decodes and closes the stream; the bitmap is kept in memory under the url. */
	public Bitmap createBitmap(String url, InputStream in) {
		if (in == null) {
			return null;
		}
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap != null && memory != null && url != null) {
				memory.put(url, bitmap);
			}
			return bitmap;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	/** Drops from memory the images bound to the views of the activity. */
	public void clear(Activity activity) {
		if (memory == null) {
			return;
		}
		synchronized (bound) {
			Iterator<Map.Entry<ImageView, String>> it = bound.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<ImageView, String> e = it.next();
				if (activityOf(e.getKey().getContext()) == activity) {
					if (e.getValue() != null) {
						memory.remove(e.getValue());
					}
					it.remove();
				}
			}
		}
	}

	public void clearAll() {
		if (memory != null) {
			memory.evictAll();
		}
	}

	private static Activity activityOf(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}
}
