/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt:
 * the third-party accounts a social login page signs in with.
 */
package com.baidu.sapi2.e.a;

public enum f {
    SINA_WEIBO,
    QQ,
    WEIXIN
}
