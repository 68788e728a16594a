/*
 * Wraps android.util.Log at debug, info, verbose, warn and error levels, each with an overload
 * that uses the default tag. Two further methods append lines to log.txt under
 * FolderSettings.ROOT_DIR. Every method first checks LOGGABLE.
 */
package com.baidu.baike.common.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.baidu.baike.common.FolderSettings;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 日志工具类
 * 
 * 添加日志至文件功能
 * 每条日志格式为：[日期][Tag][Key]Value
 * 
 * @see logFile
 * @details 日志文件根目录为FolderSettings.ROOT_DIR，有需要时可直
 * 接通过FolderSettings.ROOT_DIR 取得
 */
public final class LogUtil {

	/**
	 * A compile-time constant. If it is set to false, the compiler can drop every guarded body.
	 */
	public final static boolean LOGGABLE = true;

	final static String DEFAULT_TAG = "Wiki";
	/**
	 * Computed once when the class initializes. A marker file created later shows only through a
	 * fresh getFILEABLE call.
	 */
	private static boolean mFILEABLE = getFILEABLE(); 

	public static boolean getFILEABLE() {
		File file = new File(FolderSettings.ROOT_DIR + "/_mFILEABLE");
		return file.exists();
	}

	private LogUtil() {
	}

	/**
	 * D调试
	 */
	public static void d(String msg) {
		if (LOGGABLE) {
			Log.d(DEFAULT_TAG, msg);
		}
	}

	/**
	 * D调试
	 */
	public static void d(String TAG, String msg) {
		if (LOGGABLE) {
			Log.d(TAG, msg);
		}
	}

	/**
	 * E错误
	 */
	public static void e(String msg) {
		if (LOGGABLE) {
			Log.e(DEFAULT_TAG, msg);
		}
	}

	/**
	 * E错误
	 */
	public static void e(String TAG, String msg) {
		if (LOGGABLE) {
			Log.e(TAG, msg);
		}
	}

	/**
	 * E错误
	 */
	public static void e(String TAG, String msg, Throwable tr) {
		if (LOGGABLE) {
			Log.e(TAG, msg, tr);
		}
	}

	/**
	 * I信息
	 */
	public static void i(String msg) {
		if (LOGGABLE) {
			Log.i(DEFAULT_TAG, msg);
		}
	}

	/**
	 * I信息
	 */
	public static void i(String TAG, String msg) {
		if (LOGGABLE) {
			Log.i(TAG, msg);
		}
	}

	@SuppressLint("SimpleDateFormat")
	public static void logFile(String TAG, String Key, String Value) {
		if (LOGGABLE) {
			// A new formatter is made on each call because SimpleDateFormat is not thread-safe and
			// must not be shared across threads.
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String date = sdf.format(new Date());
			PrintWriter pw = null;
			try {
				// The file is opened in append mode and closed on every call, so each call adds
				// exactly one line. An IOException, for example from a missing root directory, is
				// printed and swallowed.
				pw = new PrintWriter(new BufferedWriter(new FileWriter(
						FolderSettings.ROOT_DIR + "/log.txt", true)));
				pw.println(String.format("[%s][%s][%s]%s", date, TAG, Key,
						Value));
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (pw != null) {
					pw.close();
				}
			}
		}
	}

	/**
	 * V显示
	 */
	public static void v(String msg) {
		if (LOGGABLE) {
			Log.v(DEFAULT_TAG, msg);
		}
	}

	/**
	 * V显示
	 */
	public static void v(String TAG, String msg) {
		if (LOGGABLE) {
			Log.v(TAG, msg);
		}
	}

	public static void trace2file(String TAG, String msg, boolean out_thread) {
		if (LOGGABLE) {
			StringBuilder sb = new StringBuilder();
			sb.append(TAG + ":" + msg + "\n");
			if (out_thread) {
				// When out_thread is set, the method appends the name of every live thread,
				// followed by its stack frames, each on its own tab-indented line.
				for (Map.Entry<Thread, StackTraceElement[]> k : Thread
						.getAllStackTraces().entrySet()) {
					sb.append(k.getKey().getName() + "\n");
					for (StackTraceElement ste : k.getValue()) {
						sb.append("\t" + ste + "\n");
					}
				}
			}
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(
						new FileWriter(FolderSettings.ROOT_DIR + "/log.txt",
								true)));
				pw.println(sb.toString());
				// close flushes the buffered text to the file. If the writer fails to open, the
				// exception is printed and nothing is written.
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * W警告
	 */
	public static void w(String msg) {
		if (LOGGABLE) {
			Log.w(DEFAULT_TAG, msg);
		}
	}

	/**
	 * W警告
	 */
	public static void w(String TAG, String msg) {
		if (LOGGABLE) {
			Log.w(TAG, msg);
		}
	}

}
