/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * How the account centre page ended.
 */
package com.baidu.sapi2.result;

public class AccountCenterResult extends SapiResult {
    /** The user name the page asks a new login to start with. */
    public String preSetUserName;
    /** The user deleted the account on the page. */
    public boolean isAccountDestory;

    /** Tells the page that the login it asked for went through; the stand-in shows no page to resume. */
    public void loginSuc() {
    }
}
