/*
 * Carries an HTTP status code and response body; -1 with null data means no status was set.
 */
package com.baidu.common.klog.net;

/**
 * 网络响应：服务器响应数据。
 */
public class KNetResponse {
    public int result = -1;
    public byte[] data = null;

    public KNetResponse(int result, byte[] data) {
        this.result = result;
        this.data = data;
    }

    public KNetResponse() {
        result = -1;
        data = null;
    }

    public byte[] getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    /**
     * True for any 2xx code, such as 204, whereas KLogUploader accepts only 200.
     */
    public boolean isSuccess() {
        return result >= 200 && result < 300 ? true : false;
    }
}
