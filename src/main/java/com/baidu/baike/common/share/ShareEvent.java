package com.baidu.baike.common.share;

/** What a page shares: its link, title, a line about it and an image. */
public class ShareEvent {
    public String url;
    public String title;
    public String desc;
    public String imageUrl;

    public ShareEvent() {
    }

    public ShareEvent(String url, String title, String desc, String imageUrl) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
    }
}
