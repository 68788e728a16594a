/*
 * Wraps an HttpURLConnection so that one response can come from stored headers and a cached body,
 * from the network, or from the network while being copied into a disk cache. Type decides each
 * override. UNCHECK_CACHED never touches the network: headers, request properties and a 304 code
 * come from the stored maps, and the body is the cached stream. DIRECT delegates to the base
 * connection after writing the stored request headers to it. setCacheBody switches to
 * CHECKED_CACHED, while setCacheBodyEditor switches to CACHING, where getInputStream wraps the
 * network stream in WriteInputStream. WriteInputStream copies each byte read into the cache editor
 * and calls complete exactly once.
 */
package com.baidu.android.util.internal;

import com.baidu.android.util.Callback;

import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class HttpCacheConnection extends HttpURLConnectionProxy {
	/**
	 * Set in the constructor and changed only by setCacheBody and setCacheBodyEditor.
	 */
	protected Type type;
	private Map<String, List<String>> requestHeaders;
	private Map<String, List<String>> responseHeaders;
	private InputStream body;
	private InputStream writeBody;

	private Callback<HttpCacheConnection> callback;
	private boolean done;
	/**
	 * Set only by setCacheBodyEditor; WriteInputStream and complete both use it, so CACHING must
	 * be set before getInputStream is called.
	 */
	DiskLruCache.Editor editor;

	public HttpCacheConnection(URL url, Proxy proxy,
			Map<String, List<String>> requestHeaders,
			Map<String, List<String>> responseHeaders, InputStream body) {
		super(url, proxy);
		this.requestHeaders = requestHeaders;
		this.responseHeaders = responseHeaders;
		// A null body means a network request, so the stored request headers are applied to the
		// real connection at once.
		if (body == null) {
			type = Type.DIRECT;
			HttpUtil.writeHeaders(base(), requestHeaders);
		} else {
			this.body = body;
			type = Type.UNCHECK_CACHED;
		}
	}

	/**
	 * The done flag makes this run once, so whichever of end of stream, close or skip comes first
	 * decides whether the entry is committed or aborted. On success the data is flushed and
	 * committed before the callback runs; an exception there aborts the edit instead.
	 */
	final void complete(OutputStream buf, boolean succeed) throws IOException {
		if (done)
			return;
		done = true;
		if (!succeed) {
			editor.abort();
			buf.close();
			return;
		}
		try {
			buf.flush();
			buf.close();
			editor.commit();
			callback.call(this);
		} catch (Exception e) {
			e.printStackTrace();
			editor.abort();
		}
	}

	@Override
	public final HttpURLConnection base() {
		// A cache-only connection exposes no underlying connection.
		if (type == Type.UNCHECK_CACHED) {
			throw new UnsupportedOperationException();
		} else {
			return super.base();
		}
	}

	@Override
	public final void connect() throws IOException {
		if (type == Type.UNCHECK_CACHED) {
			// ignore
		} else {
			super.connect();
		}
	}

	@Override
	public final String getContentEncoding() {
		if (type == Type.UNCHECK_CACHED) {
			return getHeaderField("Content-Encoding");
		} else {
			return super.getContentEncoding();
		}
	}

	@Override
	public final String getHeaderField(String field) {
		// Any failure from the network lookup falls back to the stored response headers.
		if (type != Type.UNCHECK_CACHED) {
			try {
				return super.getHeaderField(field);
			} catch (Exception e) {
			}
		}
		return responseHeaders == null ? null : lastHeader(responseHeaders,
				field);
	}

	@Override
	public final Map<String, List<String>> getHeaderFields() {
		if (type != Type.UNCHECK_CACHED) {
			try {
				return super.getHeaderFields();
			} catch (Exception e) {
			}
		}
		return responseHeaders == null ? null : responseHeaders;
	}

	@Override
	public final InputStream getInputStream() throws IOException {
		// CHECKED_CACHED also serves the cached body, even though a connection was opened to
		// validate it.
		if (type == Type.UNCHECK_CACHED || type == Type.CHECKED_CACHED) {
			return body;
		} else {
			if (type == Type.CACHING) {
				// Locking makes concurrent callers share one WriteInputStream, so only one cache
				// output stream is opened.
				synchronized (this) {
					if (writeBody == null) {
						try {
							writeBody = new WriteInputStream(this,
									super.getInputStream());
						} catch (ConnectException e) {
							e.printStackTrace();
							System.out.println(getURL());
							throw e;
						}
					}
					return writeBody;
				}
			} else {
				return super.getInputStream();
			}
		}
	}

	@Override
	public final OutputStream getOutputStream() throws IOException {
		if (type == Type.UNCHECK_CACHED) {
			throw new UnsupportedOperationException();
		} else {
			return super.getOutputStream();
		}
	}

	@Override
	public final Map<String, List<String>> getRequestProperties() {
		if (type == Type.UNCHECK_CACHED) {
			return requestHeaders;
		} else {
			return super.getRequestProperties();
		}
	}

	@Override
	public final String getRequestProperty(String field) {
		if (type == Type.UNCHECK_CACHED) {
			return lastHeader(requestHeaders, field);
		} else {
			return super.getRequestProperty(field);
		}
	}

	@Override
	public final int getResponseCode() throws IOException {
		if (type == Type.UNCHECK_CACHED) {
			// Reporting 304 tells callers the body is the unchanged cached one.
			return HttpURLConnection.HTTP_NOT_MODIFIED;
		} else {
			return super.getResponseCode();
		}
	}

	/**
	 * The type is changed before base() is called, so the disconnect goes through even when the
	 * instance started as UNCHECK_CACHED.
	 */
	public final void setCacheBody(InputStream body) {
		this.body = body;
		type = Type.CHECKED_CACHED;
		base().disconnect();
	}

	public final void setCacheBodyEditor(DiskLruCache.Editor editor,
			Callback<HttpCacheConnection> callback) {
		type = Type.CACHING;
		this.editor = editor;
		this.callback = callback;
	}

	@Override
	public final void setRequestProperty(String key, String value) {
		if (type == Type.UNCHECK_CACHED) {
			// Replaces any earlier values for the key with a single fixed-size list.
			requestHeaders.put(key, Arrays.asList(value));
		} else {
			super.setRequestProperty(key, value);
		}
	}

	/**
	 * Acts as a tee: every byte handed to the reader is also written to the cache editor's output
	 * stream.
	 */
	static class WriteInputStream extends FilterInputStream {
		private final HttpCacheConnection connection;
		private OutputStream out;

		public WriteInputStream(HttpCacheConnection connection,
				InputStream in) throws FileNotFoundException {
			super(in);
			this.connection = connection;
			this.out = connection.editor.newOutputStream();
		}

		@Override
		public void close() throws IOException {
			// Finishes the cache entry, then closes the wrapped stream.
			try {
				// Closing before end of stream aborts the entry; after end of stream, complete has
				// already run and this only closes the stream.
				connection.complete(out, false);
			} finally {
				super.close();
			}
		}

		@Override
		public synchronized void mark(int readlimit) {
			// Re-reading after reset would write the same bytes to the cache twice, so marks are
			// refused.
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean markSupported() {
			return false;
		}

		@Override
		public int read() throws IOException {
			int b = super.read();
			if (b >= 0) {
				out.write(b);
			} else {
				// End of stream, read() returning -1, commits the cache entry and fires the
				// callback.
				connection.complete(out, true);
			}
			return b;
		}

		@Override
		public int read(byte[] buffer, int offset, int byteCount)
				throws IOException {
			int readCount = super.read(buffer, offset, byteCount);
			if (readCount >= 0) {
				out.write(buffer, offset, readCount);
			} else {
				connection.complete(out, true);
			}
			return readCount;
		}

		@Override
		public synchronized void reset() {
			throw new UnsupportedOperationException();
		}

		@Override
		public long skip(long byteCount) throws IOException {
			// Skipped bytes would be missing from the copy, so the cache entry is aborted before
			// skipping.
			connection.complete(out, false);
			return super.skip(byteCount);
		}
	}

	enum Type {
		UNCHECK_CACHED, CHECKED_CACHED, CACHING, DIRECT;
	}
}
