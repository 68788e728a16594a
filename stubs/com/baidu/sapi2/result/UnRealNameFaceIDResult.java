/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * A face check of an account without a real name.
 */
package com.baidu.sapi2.result;

public class UnRealNameFaceIDResult extends SapiResult {
    public String registerResult = "";
}
