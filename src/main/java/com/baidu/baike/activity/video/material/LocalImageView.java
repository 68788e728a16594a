package com.baidu.baike.activity.video.material;

import com.baidu.kc.network.ErrorCode;

import java.util.List;

/** An image page as its presenter answers it: the first page of pictures, and each page after it. */
public interface LocalImageView {
    void onImagesLoaded(List<MaterialItem> items, ErrorCode code);

    void onMoreImagesLoaded(List<MaterialItem> items, ErrorCode code);
}
