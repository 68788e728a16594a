package com.baidu.baike.activity.video.maker;

/**
 * One effect of the video maker's effect panel: its id, the name its tab shows, its icon and the
 * file that holds it.
 */
public class EffectItem {
    public final int id;
    public final String name;
    public final String iconUrl;
    public final String path;

    public EffectItem(int id, String name, String iconUrl, String path) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.path = path;
    }
}
