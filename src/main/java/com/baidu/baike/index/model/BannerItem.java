package com.baidu.baike.index.model;

import com.baidu.baike.base.model.BaseModel;

/**
 * One banner slide of the old home: its picture and line, and the card it opens (a link, or a
 * lemma by its ids).
 */
public class BannerItem extends BaseModel {
    public String imageUrl;
    public String description;
    public String type;
    public String url;
    public String lemmaId;
    public String subLemmaId;
}
