/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt:
 * the listener a login page tells of its outcome.
 */
package com.baidu.sapi2.d.a;

public interface a {
    /** Signed in. */
    void a();

    /** Failed, with the SDK's result code and message. */
    void a(int code, String message);
}
