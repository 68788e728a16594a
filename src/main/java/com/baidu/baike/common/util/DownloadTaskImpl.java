/*
 * Holds the shared state and HTTP logic behind DownloadTask. download connects under lock, asks
 * for a byte range starting from the saved length, works out total, positions the stream, calls
 * onStart, and then starts a thread running downloadSync, which appends bytes to the output and
 * advances current. The field in works as a cancel token: reads and writes happen only while the
 * local stream still equals task.in, so pause or close ends the loop. state moves from WAITING to
 * RUNING and then to COMPLETE or PAUSE.
 */
package com.baidu.baike.common.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTaskImpl {
	protected final URL url;
	protected Object lock = new Object();
	protected InputStream in;
	protected int total;
	protected int current;
	protected DownloadTask.State state = DownloadTask.State.WAITING;
	protected File outFile;

	protected DownloadTaskImpl(URL url) {
		this.url = url;
	}

	/**
	 * Closes each argument and swallows every exception, including the one a null entry raises, so
	 * cleanup never throws.
	 */
	static void doClose(Closeable... closeables) {
		for (Closeable closeable : closeables) {
			try {
				closeable.close();
			} catch (Exception e) {
			}
		}
	}

	protected void download(URL url, final DownloadTask task,
			final OutputStream fout) {
		try {
			synchronized (lock) {
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setUseCaches(false);
				int len = task.current;
				if (len > 0) {
					// The request starts one byte before the saved length; the branch further down
					// skips that byte. With 1000 bytes saved, the header is "bytes=999-".
					conn.setRequestProperty("RANGE", "bytes=" + (len - 1) + "-");
				}
				System.out.println(conn.getRequestProperties());
				HttpURLConnection.setFollowRedirects(false);
				int contentLength = conn.getContentLength();
				System.out.println("Content-Length:" + contentLength
						+ ";Http Code:" + conn.getResponseCode());
				System.out.println(conn.getHeaderFields());
				if (contentLength > 0) {
					// When Content-Range is present, Content-Length counts only the bytes sent, so
					// the offset is added back. For a 1500-byte file with 1000 bytes saved, the
					// server sends 501 bytes from 999, and total is 501+999=1500.
					task.total = contentLength
							+ (conn.getHeaderField("Content-Range") != null ? Math.max((len - 1), 0) : 0);
				} else {
					// -1 marks an unknown length. start's completion check needs total > 0, so it
					// never skips such a task.
					task.total = -1;
				}
				String range = conn.getHeaderField("Content-Range");
				System.out.println("range:" + range);
				task.in = conn.getInputStream();
				if (len > 0) {
					if (range == null) {// 不支持断点续传, 通过手动跳转
						// 如果支持断点续传 为 bytes 421013-625703/625704
						// 不支持断点续传 为 null
						long left = len;
						// Here the server sent the whole body, so the saved bytes are skipped by
						// hand. skip may return 0, so a single read forces progress and detects an
						// early end.
						while (left > 0) {
							long n = task.in.skip(left);
							if (n <= 0) {
								if (task.in.read() < 0) {
									throw new IOException("unexpected end of stream");
								}
								n = 1;
							}
							left -= n;
						}
						System.err.println("Server not support Content-Range:"
								+ len);
					} else {
						task.in.skip(1);
					}
				}
				task.onStart();
			}
		} catch (IOException e) {
			// pause clears task.in, so the check below starts no thread after a failed connection.
			task.pause();
			task.onError(e);
			doClose(fout);
			System.err.println("建立连接失败");
			e.printStackTrace();
		}
		Thread t = new Thread() {
			public void run() {
				downloadSync(task, fout);
			}

		};
		if (task.in != null) {
			t.start();
		}
	}

	final void downloadSync(final DownloadTask task, final OutputStream fout) {
		boolean complete = false;
		InputStream in = task.in;
		state = DownloadTask.State.RUNING;
		try {
			byte[] buf = new byte[1024];
			if (in == null) {
				return;
			}
			for (int i; !(((i = syncRead(in, buf, in, task)) < 0));) {
				synchronized (lock) {
					if (!(in == task.in)) {
						// 已暂停或关闭, 不算完成
						return;
					}
					if (i > 0) {
						// Writing and advancing current under the same lock that pause contends
						// for keeps current equal to the bytes appended.
						fout.write(buf, 0, i);
						fout.flush();
						task.current += i;
					}
				}
			}
			complete = true;
		} catch (IOException e) {
			task.pause();
			task.onError(e);
		} catch (RuntimeException | Error e) {
			// 非IO异常时任务不算完成
			complete = false;
			throw e;
		} finally {
			// Both streams are closed whatever the outcome. Only a normal end of stream reaches
			// COMPLETE and clears outFile.
			doClose(in, fout);
			if (complete) {
				task.state = DownloadTask.State.COMPLETE;
				task.onComplete();
				task.outFile = null;// 完成了, 文件指针清空
			} else {
				task.state = DownloadTask.State.PAUSE;
			}
			System.out.println("downloadSync:" + task.current + "/" + task.total);
		}
	}

	/**
	 * Reads only while the stream is still the task's, and holds the lock so a read and a pause
	 * never overlap. It returns 0 after a pause, and the loop then exits on its own check. An
	 * IllegalStateException from read is logged and counted as zero bytes.
	 */
	private int syncRead(InputStream in, byte[] buf, InputStream in2,
			final DownloadTask task) throws IOException {
		synchronized (lock) {
			if (in == task.in) {
				int i;
				try {
					i = in.read(buf);
				} catch (IllegalStateException e) {
					LogUtil.e(e.getMessage());
					i = 0;
				}
				return i;
			}
		}
		return 0;
	}
}
