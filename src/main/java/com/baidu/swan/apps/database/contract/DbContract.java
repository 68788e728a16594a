package com.baidu.swan.apps.database.contract;

import android.net.Uri;

/**
 * The mini-app host's database as its content provider (SwanAppDbProvider) serves it: one path per
 * table ("topping", "history").
 */
public final class DbContract {
    public static final String AUTHORITY = "com.baidu.baike.swan.db";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    private DbContract() {
    }
}
