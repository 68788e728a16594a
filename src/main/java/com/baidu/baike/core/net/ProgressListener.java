package com.baidu.baike.core.net;

/** Told how much of an upload's body is written (bytes), out of its length (-1 when unknown). */
public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}
