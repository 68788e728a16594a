package app.database.helper;

import android.database.sqlite.SQLiteDatabase;

import app.database.listener.DbListTask;

/**
 * Run on a new thread by DatabaseHelper.queryAsync: it opens the readable database and passes it,
 * with the listener, to queryAsyncOnDb.
 */
public class QueryTask implements Runnable {

    private final DatabaseHelper databaseHelper;
    private final QueryBuilder queryBuilder;
    private final DbListTask listener;

    public QueryTask(DatabaseHelper databaseHelper, QueryBuilder queryBuilder, DbListTask listener) {
        this.databaseHelper = databaseHelper;
        this.queryBuilder = queryBuilder;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Any exception is swallowed, so a failed open means this task never hands the
            // listener on.
            SQLiteDatabase temp = databaseHelper.getReadableDatabase();
            queryBuilder.queryAsyncOnDb(temp, listener);
        } catch (Exception e) {
            // 查询失败时忽略
        }
    }
}
