/*
 * Receives a download's error code and message, its progress sizes, or the finished package.
 */
package g.c.f0.download;

public interface DownloadCallback<PKG> {
  void onError(int errorCode, String errorMsg);

  void onProgress(long currentSize, long totalSize);

  void onSuccess(PKG pkg);
}
