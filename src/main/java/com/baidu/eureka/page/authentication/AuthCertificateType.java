/*
 * Lists three certificate image kinds, each paired with a fixed integer code that getCode returns.
 */
package com.baidu.eureka.page.authentication;

public enum AuthCertificateType {
    IDCARD(1),
    IDCARD_REVERSE(2),
    IDCARD_HOLD(3);

    public int code;

    AuthCertificateType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
