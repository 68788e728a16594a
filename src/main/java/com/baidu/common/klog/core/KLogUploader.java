/*
 * Uploads a worker's logs from a background task that runs on one shared serial TaskParallel, so
 * queued tasks run one after another. When the worker's file check fails or its upload size is
 * zero, its key-value list goes out as one request; otherwise each log file is read, parsed and
 * posted separately. Every body is gzipped and signed through the worker, then sent by KNetClient.
 * Failure counts per file name persist in a static map across tasks, and the worker is finally
 * told which files succeeded and which reached the failure limit.
 */
package com.baidu.common.klog.core;

import com.baidu.asyncTask.CommonAsyncTask;
import com.baidu.asyncTask.CommonUniqueId;
import com.baidu.asyncTask.TaskParallel;
import com.baidu.common.klog.net.KNetClient;
import com.baidu.common.klog.net.KNetRequest;
import com.baidu.common.klog.net.KNetResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

/**
 * 上传处理，定义了上传日志的对外接口。
 */
public class KLogUploader {
    /**
     * Limit used by doInBackground: with the check failCount + 1 >= 3, a file is handed back as
     * failed on its third failed attempt in a row.
     */
    public static final int MAX_FAIL_COUNT = 3;
    /**
     * One tag shared by every UploadTask, set in its constructor.
     */
    public static CommonUniqueId mUniqueId = CommonUniqueId.gen();
    /**
     * Created lazily by the first UploadTask as a serial queue; later tasks reuse it, so queued
     * uploads run one after another.
     */
    public static TaskParallel mTaskParallel = null;
    /**
     * File name to failure count; static, so counts survive between tasks and are cleared on
     * success or when the limit is reached.
     */
    public static ConcurrentHashMap<String, Integer> mLogUploadFailMap = new ConcurrentHashMap<>();

    /**
     * 上传日志信息
     *
     * @param worker 日志处理的worker
     */
    public static void uploadLog(KBaseWorker worker) {
        new UploadTask(worker).execute();
    }

    public static class UploadTask extends CommonAsyncTask<KBaseWorker, Void, ArrayList<KLogFileInfo>> {
        public KBaseWorker mWorker;

        public UploadTask(KBaseWorker worker) {
            mWorker = worker;
            if (mTaskParallel == null) {
                mTaskParallel = new TaskParallel(TaskParallel.ParallelType.SERIAL, CommonUniqueId.gen());
            }
            setTag(mUniqueId);
            setParallel(mTaskParallel);
        }

        @Override
        public ArrayList<KLogFileInfo> doInBackground(KBaseWorker... workList) {
            // Without network the task ends early and uploadSuccess is not called, so the worker
            // hears nothing about this run.
            if (!KLogHelper.getInstance().isNetworkConnected()) {
                return null;
            }
            boolean isSuccess;
            ArrayList<KLogFileInfo> failInfoArray = new ArrayList<>();
            ArrayList<KLogFileInfo> successInfoArray = null;
            // Key-value path: the response is not inspected, and uploadSuccess later gets a null
            // success list and an empty fail list.
            if (!mWorker.checkLogFileSystem() || mWorker.getFileUploadSize() == 0) {
                List<KLogKvCache> kvList = mWorker.toKvCacheList();
                if (kvList != null) {
                    uploadRequest(buildRequest(kvList));
                }
            } else {
                // File path: each file is uploaded on its own, so one failure does not stop the
                // remaining files.
                ArrayList<KLogFileInfo> logFileArray = mWorker.getAllLogFiles();
                if (logFileArray != null) {
                    successInfoArray = new ArrayList<>();
                    for (KLogFileInfo logInfo : logFileArray) {
                        KNetResponse response = null;
                        try {
                            String logStr = logInfo.readString();
                            List<KLogKvCache> cacheList = KLogKvCache.parseList(logStr);
                            response = uploadRequest(buildRequest(cacheList));
                            // Only HTTP 200 counts; a null response from KNetClient, any other
                            // code, or an exception while reading or parsing is a failure.
                            isSuccess = isUploaded(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            isSuccess = false;
                        }
                        if (isSuccess) {
                            successInfoArray.add(logInfo);
                            //日志上传成功后，若mLogUploadFailMap中有对应记录，则删除
                            try {
                                if (mLogUploadFailMap.containsKey(logInfo.mFileName)) {
                                    mLogUploadFailMap.remove(logInfo.mFileName);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (mLogUploadFailMap.containsKey(logInfo.mFileName)) {
                                    // Trace: first failure stores 0; second gives failCount 1, 1 +
                                    // 1 < 3, stores 1; third gives failCount 2, 2 + 1 >= 3, so the
                                    // file joins failInfoArray and its entry is dropped.
                                    int failCount = mLogUploadFailMap.get(logInfo.mFileName) + 1;
                                    //上传失败达到一定次数后，移出失败计数并加入失败列表
                                    if ((failCount + 1) >= MAX_FAIL_COUNT) {
                                        failInfoArray.add(logInfo);
                                        mLogUploadFailMap.remove(logInfo.mFileName);
                                    } else {
                                        mLogUploadFailMap.put(logInfo.mFileName, failCount);//上传失败，失败计数+1
                                    }
                                } else {
                                    mLogUploadFailMap.put(logInfo.mFileName, 0);//当前的logfile上传失败并没统计过，则增加记录
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Called on both paths; successInfoArray is null on the key-value path and when
            // getAllLogFiles returns null.
            mWorker.uploadSuccess(successInfoArray, failInfoArray);
            return successInfoArray;
        }

        /**
         * Serializes the entries through the worker, gzips them, and lets the worker sign the URL
         * and build headers from both the raw and the compressed bytes; only the gzipped bytes are
         * sent as the body.
         */
        private KNetRequest buildRequest(List<KLogKvCache> cacheList) {
            KNetRequest.Builder requestBuilder = new KNetRequest.Builder();
            byte[] data = mWorker.processItem(cacheList);
            byte[] gzipData = gzip(data);
            String url = mWorker.getSignUrl(data, gzipData);
            Map<String, String> headerMap = mWorker.processHeader(mWorker.getUploadUrl(), data, gzipData);

            requestBuilder.url(url).data(gzipData);
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
            requestBuilder.method(KNetRequest.REQUEST_POST);
            return requestBuilder.build();
        }

        /**
         * Closing the GZIPOutputStream writes the gzip trailer before toByteArray; on IOException
         * the error is printed and whatever the buffer holds is returned.
         */
        private byte[] gzip(byte[] data) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            GZIPOutputStream gzip;
            try {
                gzip = new GZIPOutputStream(b);
                gzip.write(data);
                gzip.flush();
                gzip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return b.toByteArray();
        }

        private KNetResponse uploadRequest(KNetRequest request) {
            return KNetClient.call(request);
        }

        private boolean isUploaded(KNetResponse response) {
            if (response != null && response.getResult() == HttpURLConnection.HTTP_OK) {
                return true;
            }
            return false;
        }

        @Override
        public void onPostExecute(ArrayList<KLogFileInfo> list) {
            super.onPostExecute(list);
        }
    }
}
