package com.baidu.baike.activity.web;

/**
 * What a web page says about itself for sharing (parsed from its extra data): where it came from,
 * its invite code and its page name.
 */
public class PageInfo {
    public String url;
    public String content;
    public String title;
}
