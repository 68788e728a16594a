/*
 * Stand-in for the Weibo SDK (not served): a Weibo post of text and pictures.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public MultiImageObject multiImageObject;
}
