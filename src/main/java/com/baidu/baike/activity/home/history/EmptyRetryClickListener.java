package com.baidu.baike.activity.home.history;

/** The empty row's click: loads the day again, as the error row's does. */
public class EmptyRetryClickListener extends ErrorRetryClickListener {

    public EmptyRetryClickListener(HomeHistoryActivity activity) {
        super(activity);
    }
}
