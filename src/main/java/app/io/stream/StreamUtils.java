package app.io.stream;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;

/**
 * Stream helpers using explicit copy loops and charset handling.
 */
public class StreamUtils {

  public static final int EOF = -1; // end of file

  /**
   * Buffer size: {@value}
   */
  public static final int BUFFER_SIZE = 1024;

  public interface ProgressListener {
    void progress(long current, long total);
  }

  public interface CancelCheck {
    boolean isCancelled();
  }

  public interface CancellableProgressListener extends CancelCheck, ProgressListener {
  }

  public StreamUtils() {
  }

  // ---------------------------------------------------------------------------
  // Copy streams to stream
  // ---------------------------------------------------------------------------
  /**
   * Keeps a bounded buffer and streams bytes between stream instances.
   *
   * @param input stream to read from.
   * @param output stream to write to.
   * I/O errors are rethrown without being declared.
   */
  public static void copy(InputStream input, OutputStream output) {
    try {
      // Neither stream is closed here; the caller owns both. Checked I/O errors leave as unchecked
      // throws.
      byte[] buffer = new byte[8192];
      int len;
      while ((len = input.read(buffer)) != EOF) {
        output.write(buffer, 0, len);
      }
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Copies one stream into a file and closes the output stream.
   *
   * @param input stream to read from.
   * @param destFile file to write to.
   * I/O errors are rethrown without being declared.
   */
  public static void copyToFile(InputStream input, File destFile) {
    FileOutputStream outputStream = null;
    try {
      // If opening fails, outputStream stays null and closeQuietly skips it. The input stream is
      // never closed here.
      outputStream = DbManager.openOutputStream(destFile);
      copy(input, outputStream);
    } finally {
      // Closing happens even when the copy throws, so the file handle is released on every path.
      closeQuietly(outputStream);
    }
  }

  /**
   * Copies a stream with progress callbacks.
   *
   * @param input stream to read from.
   * @param destFile file to write to.
   * @param approxTotalBytes approximate source size forwarded to the callback.
   * @param progressListener receives progress callbacks while copying.
   * I/O errors are rethrown without being declared.
   */
  public static void copyToFileWithProgress(InputStream input, File destFile, long approxTotalBytes, ProgressListener progressListener) {
    FileOutputStream outputStream = null;
    try {
      outputStream = DbManager.openOutputStream(destFile);
      copyWithProgress(input, outputStream, approxTotalBytes, progressListener);
    } finally {
      closeQuietly(outputStream);
    }
  }

  /**
   * Streams with progress callbacks; neither stream is closed.
   *
   * @param input stream to read from.
   * @param output stream to write to.
   * @param approxTotalBytes approximate source size forwarded to the callback.
   * @param progressListener receives progress callbacks while copying.
   * I/O errors are rethrown without being declared.
   */
  public static void copyWithProgress(InputStream input, OutputStream output, long approxTotalBytes, ProgressListener progressListener) {
    // This adapter never reports cancellation, so the copy always runs to end of input.
    copyWithProgressAndCancel(input, output, approxTotalBytes, new ProgressListenerAdapter(progressListener));
  }

  public static void copyWithCancel(InputStream input, OutputStream output, CancelCheck cancelCheck) {
    // A total of 0 is passed because CancelCheckAdapter ignores progress.
    copyWithProgressAndCancel(input, output, 0L, new CancelCheckAdapter(cancelCheck));
  }

  public static void copyWithProgressAndCancel(InputStream input, OutputStream output, long approxTotalBytes, CancellableProgressListener progressListener) {
    try {
      // 1024 * 8 = 8192 bytes, the same chunk size as copy.
      byte[] buffer = new byte[BUFFER_SIZE * 8];
      long totalRead = 0L;
      int len;
      while ((len = input.read(buffer)) != EOF) {
        output.write(buffer, 0, len);
        // The count is a long, so sources past 2 GiB do not overflow it.
        totalRead += len;
        if (progressListener != null) {
          // Progress is reported after each chunk is written and before the cancel check. The
          // chunk that triggers cancellation is already in the output.
          progressListener.progress(totalRead, approxTotalBytes);
        }
        if (progressListener != null && progressListener.isCancelled()) {
          // Cancellation returns normally with no exception, so the caller cannot tell a partial
          // copy from a full one by the outcome alone.
          return;
        }
      }
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Closes {@link Closeable} instances and logs close failures.
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException e) {
      // Close failures are logged and swallowed, never rethrown.
      e.printStackTrace();
    }
  }

  // ---------------------------------------------------------------------------
  // Stream to string
  // ---------------------------------------------------------------------------
  /**
   * Reads with the platform default encoding (UTF-8 if unset) and closes the stream.
   *
   * @param stream stream to read from.
   */
  public static String readString(InputStream stream) {
    return StreamUtils.readStringWithCharset(stream, null);
  }

  /**
   * Reads stream with the requested charset and closes it.
   *
   * @param stream stream to read from.
   * @param charsetName charset used to decode bytes; when empty, the platform
   *            default encoding (UTF-8 if unset) is used.
   */
  public static String readStringWithCharset(InputStream stream, String charsetName) {
    InputStreamReader inputStreamReader = null;
    String result = null;
    try {
      // A null stream throws IllegalArgumentException. The reader is still null then, so nothing
      // is closed.
      if (stream == null) {
        throw new IllegalArgumentException("stream may not be null.");
      }
      if (TextUtils.isEmpty(charsetName)) {
        // An empty or null charset falls back to the JVM's file.encoding property, and to "utf-8"
        // when that is unset.
        charsetName = System.getProperty("file.encoding", "utf-8");
      }
      inputStreamReader = new InputStreamReader(stream, charsetName);
      StringWriter stringWriter = new StringWriter();
      char[] chars = new char[4096];
      int count = inputStreamReader.read(chars);
      // Reading stops at -1. A read of 0 cannot happen with a non-empty buffer.
      while (count > 0) {
        stringWriter.write(chars, 0, count);
        count = inputStreamReader.read(chars);
      }
      result = stringWriter.toString();
      // Remove UTF-8 BOM if present.
      if ("utf-8".equalsIgnoreCase(charsetName) && result.startsWith(BYTE_ORDER_MARK)) {
        result = result.substring(1);
      }
    } catch (IOException e) {
      throw sneakyThrow(e);
    } catch (NullPointerException e) {
      // A NullPointerException is logged and the method then returns null.
      e.printStackTrace();
    } finally {
      // Closing the reader also closes the wrapped input stream.
      StreamUtils.closeQuietly(inputStreamReader != null ? inputStreamReader : stream);
    }
    return result;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so a checked exception escapes
    // undeclared. The return type lets callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }

  public static final String DEFAULT_ENCODING = "utf-8";
  public static final String BYTE_ORDER_MARK = "\uFEFF";

}
