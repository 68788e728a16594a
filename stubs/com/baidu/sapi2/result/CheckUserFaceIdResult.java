/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * Whether the account can run a face check: status 1 when it has a real name on file.
 */
package com.baidu.sapi2.result;

public class CheckUserFaceIdResult extends SapiResult {
    /** A name from an earlier face check still waiting for its real-name step; empty when none. */
    public String livingUname = "";
    public int status;
}
