package com.baidu.baike.activity.web;

import com.baidu.kc.network.ErrorCode;

/** The internal web page's answers to the favourite requests of its FavoritePresenter. */
public interface FavoriteCallback {
    /** Whether the page is a favourite (null unless errorCode is SUCCESS). */
    void onFavoriteQueried(Boolean isFavorite, ErrorCode errorCode, String errorMsg);

    void onCollectAdded(ErrorCode errorCode, String errorMsg);

    void onCollectCancelled(ErrorCode errorCode, String errorMsg);
}
