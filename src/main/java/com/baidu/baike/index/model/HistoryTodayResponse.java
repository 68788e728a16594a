package com.baidu.baike.index.model;

import com.baidu.baike.base.model.BaseModel;

import java.util.List;

/**
 * The events of one day in history, oldest first.
 */
public class HistoryTodayResponse extends BaseModel {
    public List<HistoryTodayItem> list;
}
