/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The signed-in user's profile as the account service gives it.
 */
package com.baidu.sapi2.result;

public class GetUserInfoResult extends SapiResult {
    public String uid;
    public String portrait = "";
    public String secureEmail = "";
    public String secureMobile = "";
}
