/*
 * Stand-in for the Weibo SDK (not served): a sign-in token; none is ever issued here.
 */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    public String token;
}
