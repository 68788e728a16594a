/*
 * Plain holder for one history row read back by HistoryEntities.
 */
package com.baidu.baike.home.dao;

public class History {
    public int lemmaId;
    public int subLemmaId;
    public String title;
    public String date;
    public String state;
}
