/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The signed-in session: user id, user and display name, and the BDUSS that the app sends as its
 * session cookie.
 */
package com.baidu.sapi2;

public class SapiAccount {
    public String uid;
    public String username;
    public String displayname;
    public String bduss;
    /** The phone number bound to the account, none unless set. */
    public String phone;
    public boolean isGuestAccount;

    /** The account passed the real-name page. */
    boolean realName;}
