package com.baidu.baike.index.model;

import com.baidu.baike.base.model.BaseModel;

import java.util.List;

/**
 * A page of the old home: its cards, the banners (on the first page) and the key of the next
 * page, empty after the last.
 */
public class IndexResponse extends BaseModel {
    public String pageKey;
    public List<IndexCard> cards;
    public List<BannerItem> banners;
}
