/*
 * Checked exception for download failures that carries a numeric error code and its own message
 * next to the standard Throwable message and cause.
 */
package com.baidu.ugc.download.exception;

public class DownloadException extends Exception {
    /**
     * Stays 0 when a constructor without a code is used.
     */
    public int errorCode;
    /**
     * Null when built from a Throwable alone, even though getMessage then returns text from the
     * cause.
     */
    public String errorMessage;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Changes only this field; getMessage keeps the message given at construction.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public DownloadException() {
        super();
    }

    public DownloadException(String detailMessage) {
        super(detailMessage);
        errorMessage = detailMessage;
    }

    public DownloadException(int code, String detailMessage) {
        super(detailMessage);
        errorCode = code;
        errorMessage = detailMessage;
    }

    public DownloadException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Like the Throwable-only constructor, this leaves errorMessage null.
     */
    public DownloadException(int code, Throwable throwable) {
        super(throwable);
        errorCode = code;
    }

    public DownloadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        errorMessage = detailMessage;
    }

    public DownloadException(int code, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        errorCode = code;
        errorMessage = detailMessage;
    }
}
