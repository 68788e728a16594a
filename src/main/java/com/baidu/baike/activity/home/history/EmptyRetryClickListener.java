package com.baidu.baike.activity.home.history;

/** The empty row's click: loads the day again, as the error row's does. */
public class HistoryItemClickListener extends ClearHistoryClickListener {

    public HistoryItemClickListener(HomeHistoryActivity activity) {
        super(activity);
    }
}
