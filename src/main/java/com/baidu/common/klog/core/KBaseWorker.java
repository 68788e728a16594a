/*
 * Base class for a worker that handles one kind of log: it accepts items, writes them through a
 * KLogFile it owns, flushes and uploads that file, and deletes files once they are uploaded.
 * Subclasses supply the item class, the file prefix and suffix, the upload URL and whether writes
 * must succeed. The constructor copies these values into mKLogFile, so those overrides run before
 * any subclass field initializers. processItem turns cached key/value entries into upload bytes,
 * and sync fetches a JSON settings document and passes it to updateSetting.
 */
package com.baidu.common.klog.core;

import android.text.TextUtils;

import com.baidu.common.klog.net.KNetClient;
import com.baidu.common.klog.net.KNetRequest;
import com.baidu.common.klog.net.KNetResponse;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class KBaseWorker<T extends KBaseItem> implements Serializable {
  public static final int DEFAULT_MEMORY_COUNT = 10;
  public static final int DATA_SIZE_KB = 1024;
  public static final int DATA_SIZE_MB = 1024 * DATA_SIZE_KB;
  /**
   * 10 * 1024 = 10240; canUploadFile compares this against mKLogFile.mCurrentFileSize, so
   * uploading starts at about 10 KB by default.
   */
  public static final int DEFAULT_FILE_UPLOAD_SIZE = 10 * DATA_SIZE_KB;
  public static final String DEFAULT_LOG_DIR = "klog";
  public static final int MAX_FILE_EXCEPTION_COUNT = 5;
  /**
   * 300 * 1000 = 300000 ms, which is five minutes.
   */
  public static final long UPLOAD_INTERVAL = 300 * 1000;
  public KLogFile mKLogFile;
  public long mLatestUploadTime; // 最近上传时间(End)
  public long mUploadInterval; // 上传间隔，默认五分钟
  public boolean mIsWifiUploadOnly = true;

  public KBaseWorker() {
    mLatestUploadTime = 0;
    mUploadInterval = UPLOAD_INTERVAL;
    mKLogFile = new KLogFile();
    // These settings are read once, here; values that the overrides return later never reach
    // mKLogFile.
    mKLogFile.mIsMustSuccess = isMustSuccess();
    mKLogFile.mIsUseSdCard = isUseSdCard();
    mKLogFile.mLogDir = getLogDir();
    mKLogFile.mFilePrefixString = getFilePrefixString();
    mKLogFile.mFileSuffixString = getFileSuffixString();
  }

  public int getMaxMemoryCount() {
    return DEFAULT_MEMORY_COUNT;
  }

  public int getFileUploadSize() {
    return DEFAULT_FILE_UPLOAD_SIZE;
  }

  public int getMaxFileExceptionCount() {
    return MAX_FILE_EXCEPTION_COUNT;
  }

  public long getSaveDelay() {
    return 3000;
  }

  public long getUploadDelay() {
    return 10000;
  }

  public long getUploadInterval() {
    return mUploadInterval;
  }

  public boolean isUseSdCard() {
    return true;
  }

  public boolean isWifiUploadOnly() {
    return mIsWifiUploadOnly;
  }

  public boolean isWifiWrite() {
    return false;
  }

  public boolean process(T item) {
    return true;
  }

  public void intervalExecutor() {
  }

  public String getLogDir() {
    return DEFAULT_LOG_DIR;
  }

  public abstract Class<? extends KBaseItem> getItemClass();

  public abstract String getFilePrefixString();

  public abstract String getFileSuffixString();

  public abstract String getUploadUrl();

  public abstract boolean isMustSuccess();

  public String getSignUrl(byte[] contents, byte[] files) {
    return getUploadUrl();
  }

  public Map<String, String> processHeader(String signUrl, byte[] contents, byte[] files) {
    Map<String, String> extraHeader = new HashMap<>();
    extraHeader.put("Content-Encoding", "gzip");
    return extraHeader;
  }

  /**
   * Each cache becomes one line of key=value pairs joined by "&", and every line ends with "\n".
   * Because the pairs pass through a HashMap, a key repeated within one cache keeps its last
   * value, and the pairs do not keep their insertion order.
   */
  public byte[] processItem(List<KLogKvCache> cacheList) {
    Map<String, String> params = new HashMap<>();
    StringBuilder sb = new StringBuilder();
    for (KLogKvCache kvCache : cacheList) {
      for (BasicNameValuePair pair : kvCache) {
        params.put(pair.getName(), pair.getValue());
      }
      sb.append(buildParams(params));
      sb.append("\n");
      // Clearing the reused map keeps pairs from one cache out of the next line.
      params.clear();
    }
    return sb.toString().getBytes();
  }

  public String getSyncUrl() {
    return null;
  }

  public HashMap<String, String> getUpdateExtra() {
    return null;
  }

  public void updateSetting(JSONObject json) throws JSONException {
  }

  public void uploadSuccess(ArrayList<KLogFileInfo> filesWithHeader,
      ArrayList<KLogFileInfo> filesWithoutHeader) {
    // Only files with a header advance mLatestUploadTime; when only the header-less list is
    // non-empty, those files are deleted but the time is left unchanged.
    boolean hasHeader = !(filesWithHeader == null || filesWithHeader.size() == 0);
    boolean hasExtraFile = !(filesWithoutHeader == null || filesWithoutHeader.size() == 0);
    if (hasHeader || hasExtraFile) {
      ArrayList<String> filesNeedDelete = new ArrayList<>();
      if (filesWithHeader != null) {
        for (KLogFileInfo fileInfo : filesWithHeader) {
          filesNeedDelete.add(fileInfo.mFileName);
        }
      }
      if (filesWithoutHeader != null) {
        for (KLogFileInfo fileInfo : filesWithoutHeader) {
          filesNeedDelete.add(fileInfo.mFileName);
        }
      }
      if (filesNeedDelete.size() > 0) {
        mKLogFile.deleteFiles(filesNeedDelete);
      }
    }

    if (hasHeader) {
      mLatestUploadTime = System.currentTimeMillis();
    }
  }

  // 添加日志
  public final void addLog(T item) {
    // When process returns false the item is dropped without being written; the default process
    // accepts every item.
    if (process(item)) {
      mKLogFile.write(item);
    }
  }

  /**
   * Flushing happens only while the fail count is within getMaxFileExceptionCount() and the upload
   * size is non-zero. For example, a fail count of 6 against the default limit of 5, or an
   * override of getFileUploadSize returning 0, skips flushing entirely.
   */
  public final void checkToWriteLog(boolean isInBackground,
      KLogFile.FileSavedCallBack syncCallBack) {
    // 异常过多且没达到最大写入限制，不写内存数据
    if ((mKLogFile.getFailCount() <= getMaxFileExceptionCount())
        && (getFileUploadSize() != 0)
        && (checkLogFileSystem() || isInBackground)) {
      mKLogFile.flushAsync(syncCallBack);
    }
  }

  public final void renameAndUploadFileAsync() {
    if (mKLogFile != null) {
      mKLogFile.renameAndUploadFileAsync(this);
    }
  }

  public final long getLatestUploadTime() {
    return mLatestUploadTime;
  }

  public final void setLatestUploadTime(long time) {
    mLatestUploadTime = time;
  }

  public final ArrayList<KLogFileInfo> getAllLogFiles() {
    return mKLogFile != null ? mKLogFile.getAllLogFiles() : null;
  }

  public final boolean canUploadFile() {
    // With the defaults this becomes true once the current file reaches 10240 bytes.
    return mKLogFile.mCurrentFileSize >= getFileUploadSize();
  }

  public final boolean canRefreshFile() {
    // True once mKLogFile.size() reaches getMaxMemoryCount(), which is 10 by default.
    return (mKLogFile.size() >= getMaxMemoryCount());
  }

  public final boolean checkLogFileSystem() {
    return mKLogFile.getFailCount() <= getMaxFileExceptionCount();
  }

  /**
   * Entries with null values are skipped, and only the values are URL-encoded as UTF-8. For
   * example, {a: "x y", b: null} gives "a=x+y". An empty map gives "".
   */
  public final String buildParams(Map<String, String> params) {
    StringBuilder sb = new StringBuilder();
    try {
      Set<Map.Entry<String, String>> entrys = params.entrySet();
      for (Map.Entry<String, String> entry : entrys) {
        if (entry.getValue() != null) {
          sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"))
              .append("&");
        }
      }
      // Removes the trailing "&" left by the loop; the length check keeps an empty result from
      // throwing.
      if (sb.length() != 0) {
        sb.deleteCharAt(sb.length() - 1);
      }

    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return sb.toString();
  }

  public final void sync() {
    String syncUrl = getSyncUrl();
    // The default getSyncUrl returns null, so nothing happens unless a subclass provides a URL.
    if (!TextUtils.isEmpty(syncUrl)) {
      KNetResponse response = KNetClient.call(new KNetRequest.Builder().url(syncUrl).method("GET")
          .build());
      // Only an HTTP 200 response whose body parses as JSON reaches updateSetting; a parse error
      // is printed and the settings stay as they were.
      if (response != null && response.getResult() == 200) {
        try {
          JSONObject result = new JSONObject(new String(response.getData()));
          updateSetting(result);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public final List<KLogKvCache> toKvCacheList() {
    // Parses the memory contents and then clears them, so the same entries are not returned on the
    // next call.
    List<KLogKvCache> cacheList = KLogKvCache.parseList(mKLogFile.toMemoryString());
    mKLogFile.clear();
    return cacheList;
  }
}
