package com.baidu.baike.more;

/** The tab screen, as the tasks that find updates tell it. */
interface TabBarCallback {
    /** Shows or hides the update reminder from what the preferences now hold. */
    void refreshUpdateReminder();
}
