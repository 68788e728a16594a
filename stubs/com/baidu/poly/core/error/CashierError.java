/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: an error report, the
 * message with its cause, for the statistics.
 */
package com.baidu.poly.core.error;

public class CashierError {
    private final String message;
    private final Throwable cause;

    public CashierError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    /** The message, followed by the cause's own message when there is one. */
    public String getErrorMessage() {
        if (cause == null || cause.getMessage() == null) {
            return message;
        }
        return message + " (" + cause.getMessage() + ")";
    }
}
