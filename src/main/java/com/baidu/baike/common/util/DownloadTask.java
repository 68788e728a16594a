/*
 * Resumable file download. The constructor takes the length of an existing output file as the byte
 * offset to resume from, and start opens that file for appending and passes it to the inherited
 * download, which keeps reading on a background thread. pause and close detach the shared input
 * stream so the reading loop stops. The on* methods are empty hooks for subclasses.
 */
package com.baidu.baike.common.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 断点续传下载器
 * 
 */
public class DownloadTask extends DownloadTaskImpl {
	public static enum State {
		WAITING, RUNING, PAUSE, COMPLETE,
	}

	public DownloadTask(String url, String outFile)
			throws MalformedURLException {
		super(new URL(url));
		this.outFile = new File(outFile);
		this.current = (int) this.outFile.length();
	}

	public int getCurrent() {
		return current;
	}

	public DownloadTask.State getState() {
		return state;
	}

	public int getTotal() {
		return total;
	}

	public void start() {
		FileOutputStream fout = null;
		synchronized (lock) {
			// Once a download has set a positive total and current has reached it, start returns
			// without reconnecting. total is 0 before the first connection, so a fresh task always
			// proceeds.
			if (current == total && total > 0) {
				return;
			}
			try {
				fout = new FileOutputStream(outFile, true);
			} catch (FileNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		download(this.url, this, fout);
	}

	public void pause() {
		InputStream in = this.in;
		// task.in is cleared before the stream is closed. The reader thread then sees its stream
		// is no longer task.in and ends as PAUSE instead of COMPLETE.
		this.in = null;
		doClose(in);
	}

	public void resume() {
		// Opens a new connection that continues from the current byte count.
		start();
	}

	public void close() {
		InputStream in = this.in;
		this.in = null;
		this.outFile = null;
		doClose(in);
	}

	public void onStart() {
	}

	public void onComplete() {
	}

	public void onError(IOException e) {
	}

}
