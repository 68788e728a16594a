package app.database.helper;

import android.database.sqlite.SQLiteDatabase;

import app.database.listener.CallbackTask;

/**
 * Run on a new thread by DatabaseHelper.queryAsyncList: it opens the readable database and passes
 * it, with the callback, to countAsyncOnDb.
 */
public class ListQueryTask implements Runnable {

    private final DatabaseHelper databaseHelper;
    private final QueryBuilder queryBuilder;
    private final CallbackTask callback;

    public ListQueryTask(DatabaseHelper databaseHelper, QueryBuilder queryBuilder,
            CallbackTask listener) {
        this.databaseHelper = databaseHelper;
        this.queryBuilder = queryBuilder;
        this.callback = listener;
    }

    @Override
    public void run() {
        try {
            // If opening throws, the run stops before the callback is handed over.
            SQLiteDatabase temp = databaseHelper.getReadableDatabase();
            queryBuilder.countAsyncOnDb(temp, callback);
        } catch (Exception e) {
            // 查询失败时忽略
        }
    }
}
