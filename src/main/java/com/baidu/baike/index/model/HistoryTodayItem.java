package com.baidu.baike.index.model;

import com.baidu.baike.base.model.BaseModel;

/**
 * One event of a day in history: its year, title and line, and the lemma it is told in.
 */
public class HistoryTodayItem extends BaseModel {
    public String year;
    public String title;
    public String desc;
    public String lemmaTitle;
}
