/*
 * Checked throwable with no state of its own; it extends Throwable directly, not Exception, so
 * catch (Exception) misses it, and each constructor forwards to Throwable.
 */
package com.baidu.baike.common.exception;

public class SDCardNotMountedException extends Throwable {

    public SDCardNotMountedException() {
        super();
    }

    public SDCardNotMountedException(String detailMessage) {
        super(detailMessage);
    }

    public SDCardNotMountedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public SDCardNotMountedException(Throwable throwable) {
        super(throwable);
    }

}
