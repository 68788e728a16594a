package com.baidu.baike.index.model;

import com.baidu.baike.base.model.BaseModel;

/**
 * One card of the old home: a lemma, a link ("link") or today in history ("historyToday"), with
 * its title and line. The home marks the first card of the list, and the first and last card of
 * each page carry that page's key.
 */
public class IndexCard extends BaseModel {
    public String type;
    public String title;
    public String desc;
    public String url;
    public String lemmaId;
    public String subLemmaId;
    public boolean isFirst;
    public String pageKey;
}
