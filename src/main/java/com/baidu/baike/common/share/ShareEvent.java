package com.baidu.baike.common.share;

import android.content.Intent;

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

    /** The system's share sheet for this page's link. */
    public Intent createShareIntent() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, desc + " " + url);
        return Intent.createChooser(send, title);
    }
}
