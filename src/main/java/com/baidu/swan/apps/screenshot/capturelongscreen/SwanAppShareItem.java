package com.baidu.swan.apps.screenshot.capturelongscreen;

import app.screenshot.longpage.ShareItemClickListener;

/**
 * A share target of the long screenshot's share bar: its id, title and icon, and who is told of a
 * tap on it.
 */
public class SwanAppShareItem {

    /** The share targets a page can name, by the names it uses. */
    public enum ShareItem {
        SAVEIMAGE("saveimage", 0),
        WXTIMELINE("wxtimeline", 1),
        WXFRIEND("wxfriend", 2),
        QQFRIEND("qqfriend", 3),
        QZONE("qzone", 4),
        BAIDUHI("baiduhi", 5),
        SINAWEIBO("sinaweibo", 6);

        private final String name;
        private final int shareId;

        ShareItem(String name, int shareId) {
            this.name = name;
            this.shareId = shareId;
        }

        public String getName() {
            return name;
        }

        public int getShareId() {
            return shareId;
        }
    }

    private final int shareId;
    private final int titleRes;
    private final int iconRes;
    private ShareItemClickListener listener;

    public SwanAppShareItem(int shareId, int titleRes, int iconRes) {
        this.shareId = shareId;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getShareId() {
        return shareId;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void bindListener(ShareItemClickListener listener) {
        this.listener = listener;
    }

    /** The item was tapped: its listener is told. */
    public boolean onClick() {
        return listener != null && listener.onShareItemClick(this);
    }
}
