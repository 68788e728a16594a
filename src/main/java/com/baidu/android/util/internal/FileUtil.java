package com.baidu.android.util.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File helpers of the disk cache.
 */
class FileUtil {

	/** Deletes the file if it is there; a file that stays throws. */
	static void deleteIfExists(File file) throws IOException {
		if (file.exists() && !file.delete()) {
			throw new IOException("failed to delete " + file);
		}
	}

	/** Deletes the directory with everything in it. */
	static void deleteRecursively(File dir) throws IOException {
		File[] files = dir.listFiles();
		if (files == null) {
			throw new IOException("not a readable directory: " + dir);
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteRecursively(file);
			}
			deleteIfExists(file);
		}
	}

	static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
			}
		}
	}
}
