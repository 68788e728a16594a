/*
 * Decides for each request whether to answer from a disk cache or from the network. Per-URI
 * metadata lives in SQLite rows through SQLiteMapper, and bodies live in DiskLruCache under
 * CacheEntry.key(). require looks up or inserts the row under a lock. It returns a cache-only
 * connection when response headers are stored and the device is offline or the entry is marked
 * valid. Otherwise it opens a network connection and reuses the cached body when content type and
 * length still match. When online it attaches a cache editor, so reading the response fills the
 * cache and a callback writes the new headers back to the row.
 */
package com.baidu.android.util.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import com.baidu.android.util.Annotation$SQLiteProperty;
import com.baidu.android.util.Callback;

import org.xidea.el.json.JSONEncoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class HttpCacheImpl {
	private static final int VERSION = 20120316;
	private static final int MAX_COUNT = 2048;
	private DiskLruCache cache;
	/**
	 * Serializes lookup and insert so two threads asking for one URI don't both create rows.
	 */
	private Object lock = new Object();
	SQLiteMapper<CacheEntry> mapper;

	public HttpCacheImpl(Context context, File directory, int size)
			throws IOException {
		cache = DiskLruCache.open(directory, VERSION, MAX_COUNT, size);
		mapper = new SQLiteMapper<CacheEntry>(context, CacheEntry.class);
	}

	public DiskLruCache getCache() {
		return cache;
	}

	public void removeCache(String uri) {
		// Applies the same URI normalization as require so the stored key is found. Only the body
		// is removed; the row stays.
		CacheEntry entry = mapper.getByKey("uri", toIdentity(URI.create(uri)));
		if (cache != null && entry != null) {
			try {
				cache.remove(entry.key());
			} catch (IOException e) {
			}
		}
	}

	@SuppressWarnings("unused")
	public HttpURLConnection require(URI uriObj,
			Map<String, List<String>> requestHeaders, Boolean requireClean)
			throws IOException {
		URI identity = toIdentity(uriObj);
		boolean connected = ApplicationStateManager.getInstance()
				.isInternetConnected();
		CacheEntry entry0;
		CacheEntry entry;
		synchronized (lock) {
			entry0 = mapper.getByKey("uri", identity);
			// The UNIQUE constraint on uri makes a concurrent insert fail, and the row that won is
			// then read back.
			if (entry0 == null) {// 避免混乱.所以这里只插入,失败则再次查询.
				entry = new CacheEntry();
				entry.uri = identity;
				entry.requestHeaders = requestHeaders;
				try {
					mapper.save(entry);
				} catch (SQLiteConstraintException e) {
					entry0 = mapper.getByKey("uri", identity);
				}
			} else {
				entry = null;
			}
		}
		/*
		 * 离线能用旧缓存
		 */
		if (entry0 != null && entry0.isCacheComplete(requestHeaders)) {
			Boolean valid = entry0.isCacheValid(requestHeaders);
			// The shown isCacheValid yields only false or null, so with it this path is taken only
			// when offline.
			if (!connected || Boolean.TRUE.equals(valid)) {
				InputStream cachedBody = cache.get(entry0.key());
				if (cachedBody != null) {
					HttpURLConnection raw = new HttpCacheConnection(
							uriObj.toURL(), null, entry0.requestHeaders,
							entry0.responseHeaders, cachedBody);
					return raw;
				}
			}
		}
		if (entry0 != null) {
			entry = entry0;
		}
		// entry is the existing row when one was found, otherwise the one just saved.
		String id = entry.key();
		Proxy proxy = ApplicationStateManager.getInstance().getProxy();
		HttpCacheConnection conn = new HttpCacheConnection(uriObj.toURL(), proxy,
				entry.requestHeaders, entry.responseHeaders, null);
		// The header checks here read from the live connection, which sends the stored request
		// headers to the server.
		boolean useCache = entry.useResponseCache(conn);
		if (useCache) {
			InputStream cachedBody = cache.get(entry.key());
			if (cachedBody != null) {
				conn.setCacheBody(cachedBody);
				return conn;
			}
		}
		if (connected) {
			// Copied to a final local so the callback can write the row after the body has been
			// read.
			final long cacheId = entry.id;
			DiskLruCache.Editor editor = cache.edit(id);
			// Without an editor the connection is returned uncached.
			if (editor != null) {
				conn.setCacheBodyEditor(editor,
						new Callback<HttpCacheConnection>() {
							@Override
							public void call(HttpCacheConnection data) {
								ContentValues values = new ContentValues();
								values.put("id", cacheId);
								values.put("contentLength",
										data.getContentLength());
								values.put("responseHeaders",
										JSONEncoder.encode(data
												.getHeaderFields()));
								// Stored so the next require sees isCacheValid return false for
								// this URI.
								values.put("nocache", isNocache(data));
								mapper.update(values);
							}
						});
			}
			// 无论有否editor都要返回conn
			return conn;
		}
		// Offline with no usable cache, a plain network connection is still returned.
		return conn;
	}

	/**
	 * For URIs with the fixed prefix, di and then sec are dropped so differing values map to one
	 * row. Example: "…&a=1&di=x&sec=9&b=2" becomes "…&a=1&sec=9&b=2", then "…&a=1&b=2". sec is
	 * removed only when di was, and each only when another parameter follows it.
	 */
	private URI toIdentity(URI uri) {
		String uriString = uri.toString();
		if (uriString.startsWith("http://timg01.baidu-3img.cn/timg?wapbaike&")) {
			// di&sec in CacheEntry ignore in key
			String withoutDi = uriString.replaceAll("&di=\\w+&", "&");
			if (!withoutDi.equals(uriString)) {
				withoutDi = withoutDi.replaceFirst("&sec=\\w+&", "&");
			}
			if (!uriString.equals(withoutDi)) {
				uri = URI.create(withoutDi);
			}
		}
		return uri;
	}

	static boolean isNocache(HttpURLConnection responst) {
		return "no-cache".equalsIgnoreCase(responst.getHeaderField("Cache-Control"));
	}

	public static class CacheEntry {
		@Annotation$SQLiteProperty("PRIMARY KEY AUTOINCREMENT")
		long id;
		@Annotation$SQLiteProperty("UNIQUE NOT NULL")
		URI uri;
		@Annotation$SQLiteProperty
		Integer contentLength;
		@Annotation$SQLiteProperty
		Map<String, List<String>> requestHeaders;
		@Annotation$SQLiteProperty
		Map<String, List<String>> responseHeaders;
		@Annotation$SQLiteProperty
		Long lastModified;
		@Annotation$SQLiteProperty
		boolean nocache;

		public boolean isCacheComplete(Map<String, List<String>> requestHeaders) {
			// The request headers are not consulted; an entry counts as complete once response
			// headers have been stored.
			return responseHeaders != null;
		}

		public Boolean isCacheValid(Map<String, List<String>> requestHeaders) {
			if (nocache) {
				return false;
			}
			return null;
		}

		public String key() {
			// Example: id 7 with path "/img/a.jpg" gives "7_<uri hash>_a.jpg"; a path with no
			// slash is used whole.
			String urlString = uri.getPath();
			return id + "_" + uri.hashCode() + "_"
					+ urlString.substring(urlString.lastIndexOf('/') + 1);
		}

		public boolean useResponseCache(HttpURLConnection connection) {
			// The body is reused only for image content types without no-cache, and only when a
			// length was stored and equals the current Content-Length. Stored 1024 with a response
			// reporting 1024 gives true, while any other reported length gives false.
			if (isNocache(connection)) {
				return false;
			}
			String contentType = connection.getContentType();
			if (contentType == null || contentType.indexOf("image/") < 0) {
				return false;// 只缓存图片
			}
			if (contentType.equals("image/gif")
					&& connection.getContentLength() == 52) {
				return false;
			}
			if (contentLength == null) {
				return false;
			}
			int newContentLength = connection.getContentLength();
			return contentLength.intValue() == newContentLength;
		}
	}
}
