/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: a failure of a cashier
 * request.
 */
package com.baidu.poly.core.error;

public class CashierException extends Exception {
    public CashierException(String message) {
        super(message);
    }
}
