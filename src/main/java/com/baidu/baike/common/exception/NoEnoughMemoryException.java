/*
 * Checked throwable with no state of its own; it extends Throwable directly, not Exception, so
 * catch (Exception) misses it, and each constructor forwards to Throwable.
 */
package com.baidu.baike.common.exception;

public class NoEnoughMemoryException extends Throwable {

    public NoEnoughMemoryException() {
        super();
    }

    public NoEnoughMemoryException(String detailMessage) {
        super(detailMessage);
    }

    public NoEnoughMemoryException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoEnoughMemoryException(Throwable throwable) {
        super(throwable);
    }

}
