/*
 * Builds a SQLite SELECT by chaining setters for columns, DISTINCT, the where clause and its
 * arguments, GROUP BY, HAVING, ORDER BY and LIMIT, then runs it. The query, queryCount and async
 * methods pass this object and mModule to the DbManager singleton. The *OnDb methods instead run
 * it directly on a caller-supplied SQLiteDatabase, resolving the table name from mModule (set by
 * from) and returning early when that name is empty. Those methods share one pattern: query, read
 * the cursor, close it, log and absorb any Exception, and close before rethrowing any other
 * Throwable.
 */
package com.baidu.browser.core.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.browser.core.database.callback.BdDbQueryCallBack;
import com.baidu.browser.core.database.callback.BdDbQueryCountCallBack;
import com.baidu.browser.core.database.utils.BdDbUtils;

import java.util.List;

import app.database.helper.DbManager;
import app.database.listener.DbTask;

public class Select extends SqliteCmd {
    /**
     * Null makes SQLiteDatabase.query return every column; only queryOnDb and asyncQueryOnDb use
     * it, since the count methods substitute count(*).
     */
    public String[] mColumns;
    public boolean mDistinct;
    public String mGroupBy;
    public String mHaving;
    public String mLimit;
    public String mOrderBy;
    public String mWhere;
    /**
     * Bound in order to the ? placeholders in mWhere.
     */
    public String[] mWhereArgs;

    public Select() {
        this.mColumns = null;
        this.mDistinct = false;
    }

    /**
     * The first assignment is overwritten by the varargs array; new Select() with no arguments
     * resolves to the no-arg constructor, so columns stay null there.
     */
    public Select(String... columns) {
        this.mColumns = null;
        this.mDistinct = false;
        this.mColumns = columns;
    }

    public Select from(Class<? extends BdDbDataModel> module) {
        this.mModule = module;
        return this;
    }

    public Select distinct() {
        this.mDistinct = true;
        return this;
    }

    /**
     * A null condition keeps any earlier where clause; a non-null one replaces both the selection
     * and its arguments, copied into an array sized to the current argument count.
     */
    public Select where(Condition condition) {
        if (condition == null) {
            return this;
        }
        this.mWhere = condition.getSelection();
        this.mWhereArgs = new String[condition.getSelectionArgs().size()];
        condition.getSelectionArgs().copyInto(this.mWhereArgs);
        return this;
    }

    public Select groupBy(String groupBy) {
        this.mGroupBy = groupBy;
        return this;
    }

    public Select having(String having) {
        this.mHaving = having;
        return this;
    }

    public Select orderBy(String orderBy) {
        this.mOrderBy = orderBy;
        return this;
    }

    /**
     * Zero or negative values leave the current limit unchanged, so limit(5) then limit(0) still
     * queries with "5".
     */
    public Select limit(int limit) {
        if (limit > 0) {
            return limit(String.valueOf(limit));
        }
        return this;
    }

    /**
     * Stored as given, so null clears a limit set earlier.
     */
    public Select limit(String limit) {
        this.mLimit = limit;
        return this;
    }

    /**
     * Only this object and the model class are handed over; running the query is left to
     * DbManager.
     */
    public <T extends BdDbDataModel> List<T> query() {
        return DbManager.getInstance().doQuery(this, this.mModule);
    }

    public void asyncQuery(BdDbQueryCallBack callBack) {
        DbManager.getInstance().doAsyncQuery(callBack, this.mModule, this);
    }

    public long queryCount() {
        return DbManager.getInstance().doQueryCount(this, this.mModule);
    }

    public void queryAsyncCount(BdDbQueryCountCallBack callBack) {
        DbManager.getInstance().doAsyncQueryCount(callBack, this.mModule, this);
    }

    /**
     * Callback order is doOnPreTask, then either doOnTaskFailed, which returns early, or
     * doOnTaskSucceed with the count. The count is -1 when the cursor is null or has no rows. An
     * empty table name produces no callback at all.
     */
    public void queryAsyncCountOnDb(SQLiteDatabase db, BdDbQueryCountCallBack callBack) {
        String tableName = DbManager.getInstance().getTableName(this.mModule);
        if (!TextUtils.isEmpty(tableName)) {
            Cursor cursor = null;
            long count = -1;
            try {
                if (callBack != null) {
                    callBack.doOnPreTask();
                }
                // With mGroupBy set this returns one row per group and only the first row's count
                // is read; mDistinct, ordering and limit still apply to the count rows.
                String[] countColumns = new String[]{"count(*) AS count"};
                cursor = db.query(this.mDistinct, tableName, countColumns, this.mWhere, this.mWhereArgs, this.mGroupBy, this.mHaving, this.mOrderBy, this.mLimit);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        count = cursor.getLong(0);
                    }
                    cursor.close();
                }
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Log.d("Select", "::queryAsyncCountOnDb:" + e);
                if (callBack != null) {
                    callBack.doOnTaskFailed(e);
                }
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception closeException) {
                        closeException.printStackTrace();
                    }
                }
                return;
            } catch (Throwable throwable) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception closeException) {
                        closeException.printStackTrace();
                    }
                }
                throw throwable;
            }
            // Reported only when the query did not throw
            if (callBack != null) {
                callBack.doOnTaskSucceed(Long.valueOf(count));
            }
        }
    }

    /**
     * Returns -1 for an empty table name, for a failed query or for a result with no rows, so -1
     * cannot be told apart from an error. The value is read with getInt and widened to long on
     * return.
     */
    public long queryCountOnDb(SQLiteDatabase db) {
        String tableName = DbManager.getInstance().getTableName(this.mModule);
        if (TextUtils.isEmpty(tableName)) {
            return -1;
        }
        Cursor cursor = null;
        int count = -1;
        try {
            String[] countColumns = new String[]{"count(*) AS count"};
            cursor = db.query(this.mDistinct, tableName, countColumns, this.mWhere, this.mWhereArgs, this.mGroupBy, this.mHaving, this.mOrderBy, this.mLimit);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    count = cursor.getInt(0);
                }
                cursor.close();
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.d("Select", "::queryCountOnDb:" + e);
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
            // Only non-Exception throwables escape; Exceptions were logged above and fall through
            // to return -1.
            throw throwable;
        }
        return count;
    }

    /**
     * Returns null for an empty table name or when an Exception occurs before processCursor
     * finishes; otherwise it returns whatever processCursor builds from the cursor.
     */
    public <T extends BdDbDataModel> List<T> queryOnDb(SQLiteDatabase db) {
        List<T> models;
        String tableName = DbManager.getInstance().getTableName(this.mModule);
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        Cursor cursor = null;
        models = null;
        try {
            cursor = db.query(this.mDistinct, tableName, this.mColumns, this.mWhere, this.mWhereArgs, this.mGroupBy, this.mHaving, this.mOrderBy, this.mLimit);
            // Unchecked cast: the element type is taken on trust from the caller's T and mModule.
            models = BdDbUtils.processCursor((Class<T>) this.mModule, cursor);
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.d("Select", "::queryOnDb:" + e);
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
            throw throwable;
        }
        return models;
    }

    /**
     * doOnTaskSucceed is called before the cursor is closed. If the callback itself throws an
     * Exception, the catch below also calls doOnTaskFailed, so both callbacks can fire for one
     * query. An empty table name returns without any callback.
     */
    public <T extends BdDbDataModel> void asyncQueryOnDb(SQLiteDatabase db, BdDbQueryCallBack callBack) {
        String tableName = DbManager.getInstance().getTableName(this.mModule);
        if (TextUtils.isEmpty(tableName)) {
            return;
        }
        Cursor cursor = null;
        try {
            if (callBack != null) {
                callBack.doOnPreTask();
            }
            cursor = db.query(this.mDistinct, tableName, this.mColumns, this.mWhere, this.mWhereArgs, this.mGroupBy, this.mHaving, this.mOrderBy, this.mLimit);
            // Reads rows into models of mModule's class; failures here reach the Exception handler
            // like query failures.
            List<T> models = BdDbUtils.processCursor((Class<T>) this.mModule, cursor);
            if (callBack != null) {
                callBack.doOnTaskSucceed(models);
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.d("Select", "::asyncQueryOnDb:" + e);
            if (callBack != null) {
                callBack.doOnTaskFailed(e);
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
            throw throwable;
        }
    }

    /**
     * Intentionally empty here; this class runs only through the query methods above, not through
     * this DbTask hook.
     */
    @Override
    public void excute(DbTask callBack) {
    }

    /**
     * Empty: the SQL is never built as text, since the clause fields go straight into
     * SQLiteDatabase.query.
     */
    @Override
    public void toSql() {
    }
}
