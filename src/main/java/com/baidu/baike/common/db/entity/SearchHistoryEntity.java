package com.baidu.baike.common.db.entity;

/** A word searched on the search page, with the page it opened ("" when none). */
public class SearchHistoryEntity {
    private final String title;
    private final String url;

    public SearchHistoryEntity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
