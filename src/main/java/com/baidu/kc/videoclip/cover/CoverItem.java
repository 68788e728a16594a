package com.baidu.kc.videoclip.cover;

import com.baidu.kc.network.ItemViewType;

/** A frame of the cover strip: its file, under the list's item type. */
public class CoverItem {
    @ItemViewType
    public String itemViewType;
    public final String key;

    public CoverItem(int type, String key) {
        this.itemViewType = String.valueOf(type);
        this.key = key;
    }
}
