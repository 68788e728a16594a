/*
 * Provides file and stream helpers: measuring free external storage, detecting and unpacking GZIP
 * data, reading a stream fully into bytes or UTF-8 text, creating and emptying directories, and
 * copying a stream to a file. Each method that takes an InputStream closes it when done, whether
 * through a finally block or try-with-resources.
 */
package com.baidu.baike.common.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * 
 * 类似于Apache IOUtil,FileUtil的通用工具类
 * 文件删除，内容载入，文件GZIP解压等通用方法 
 * 
 */
public class FileUtil {

	public static long getAvailaleSize() {
		long availableSize = 0L;
		// When no card is mounted the size is 0, so hasEnoughExternalStorage returns false for any
		// non-negative size.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
		} else {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// Free bytes are the block size times the free blocks, for example 4096 × 1000 =
			// 4,096,000. Both values are long, so large cards do not overflow.
			availableSize = blockSize * availableBlocks;
		}

		return availableSize;
	}

	/**
	 * 判断文件是否为GZIP格式
	 * 
	 * @param file
	 * @return
	 */
	public static boolean isGZIP(File file) {
		// The GZIPInputStream constructor reads and checks the header, so true means only that the
		// header is valid; the body is never read. A missing file and a bad header both give
		// false.
		try (FileInputStream fin = new FileInputStream(file);
				GZIPInputStream gin = new GZIPInputStream(fin)) {
			return true;
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 载入指定流
	 * 
	 * @param inStream
	 *            ,输入流
	 * @return 文件内容的字节数组
	 * @throws IOException
	 */
	public static byte[] loadData(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		try {
			// read returns -1 only at end of stream; a zero-length read writes nothing and the
			// loop continues.
			for (int i; !(((i = inStream.read(b)) < 0));) {
				outStream.write(b, 0, i);
			}
		} finally {
			inStream.close();
		}
		// Closing a ByteArrayOutputStream has no effect, and toByteArray still returns the
		// collected bytes.
		outStream.close();
		return outStream.toByteArray();
	}

	/**
	 * 载入指定流的文本类型内容
	 * 
	 * @param inStream
	 *            ,输入流
	 * @return 文件内容的文本类型
	 */
	public static String loadText(InputStream inStream) {
		try {
			byte[] bytes = loadData(inStream);
			// The bytes are always decoded as UTF-8. Any IOException from loading is rethrown
			// unchecked.
			String res = new String(bytes, "UTF-8");
			return res;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 创建目录
	 * 
	 * @param path
	 *            ,目录
	 * @return 是否创建成功
	 */
	public static boolean mkDir(String path) {
		boolean result = true;
		File folder = new File(path);
		// A path that already exists counts as success, even when it is a plain file.
		if (!folder.exists()) {
			try {
				result = folder.mkdirs();
			} catch (SecurityException e) {
				e.printStackTrace();
				result = false;
			}
		}

		return result;
	}

	/**
	 * 删除目录下的文件(可选删除目录本身)
	 * 
	 * @param file 目录
	 * @param delHimself 是否删除当前文件夹
	 * @return 始终为true
	 */
	public static boolean emptyDirectory(File file, boolean delHimself) {
		if (file.isDirectory() && file.exists()) {
			File[] files = file.listFiles();
			if (null != files) {
				for (int i = 0; i < files.length; i++) {
					// Only direct children are removed, and each delete result is ignored. A
					// subdirectory that still has contents stays, and the parent then cannot be
					// deleted either.
					files[i].delete(); // 删除子项
				}
			}
			if (delHimself) {
				file.delete();
			}
		}
		return true;
	}

	/**
	 * 判断当前外存容量是否合适
	 * 
	 * @param iSize
	 *            ,目标容量
	 * @return true=合适,false=不合适
	 */
	public static boolean hasEnoughExternalStorage(long iSize) {
		// The comparison is strict: free space equal to iSize returns false.
		return getAvailaleSize() > iSize;
	}

	/**
	 * GZIP解压缩
	 * 
	 * @param unGzipPath
	 *            ,已GZIP压缩所在文件
	 * @param outputFile
	 *            ,解压缩后生产文件所在文件
	 * @throws IOException
	 */
	public static void ungzip(File unGzipPath, File outputFile)
			throws IOException {
		ungzip(new FileInputStream(unGzipPath), outputFile);
	}

	public static void ungzip(InputStream input, File outputFile)
			throws IOException {
		// try-with-resources closes out, then zin, then in, including when read or write throws.
		try (InputStream in = input; InputStream zin = new GZIPInputStream(in);
				OutputStream out = new FileOutputStream(outputFile)) {
			byte[] b = new byte[1024];
			int i;
			while (!((i = zin.read(b)) < 0)) {
				out.write(b, 0, i);
			}
		}
	}

	/**
	 * 把输入流写入文件（父目录不存在时创建），写完关闭输入流
	 * 
	 * @return 是否写成功
	 */
	public static boolean copyToFile(InputStream input, File outputFile) {
		File parent = outputFile.getParentFile();
		if (parent != null) {
			// The mkdirs result is ignored. If the directory cannot be made, the FileOutputStream
			// fails and the method returns false.
			parent.mkdirs();
		}
		try (InputStream in = input; OutputStream out = new FileOutputStream(outputFile)) {
			byte[] b = new byte[1024];
			int i;
			while ((i = in.read(b)) >= 0) {
				out.write(b, 0, i);
			}
			return true;
		} catch (IOException e) {
			// Any bytes written before the failure stay in outputFile.
			return false;
		}
	}
}
