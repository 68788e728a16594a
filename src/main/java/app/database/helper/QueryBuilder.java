/*
 * Collects SQLite query arguments through chainable setters and then runs them in one of two ways:
 * queryList, count, queryAsync and countAsync hand this builder and its model class to DbManager,
 * while the OnDb methods run the query directly on a database the caller supplies. Each OnDb
 * method asks DbManager for the table name of modelClass and stops early when that name is empty,
 * so a model class must be set first. Rows are turned into model objects by DbUtils.loadModels,
 * and each method closes its cursor in a finally block.
 */
package app.database.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.db.DbUtils;
import app.database.listener.CallbackTask;
import app.database.listener.DbListTask;
import app.database.listener.DbTask;

import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.browser.core.database.Condition;

import java.util.List;

@SuppressWarnings("unused")
public class QueryBuilder extends DbOperation2 {

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // query arguments for sqlite
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public String selection;
    /**
     * Null makes SQLiteDatabase.query return every column of the table.
     */
    public String[] columns = null;
    public String[] selectionArgs;
    public boolean isDistinct = false;
    public String groupBy;
    public String having;
    public String orderBy;
    /**
     * Passed as the text of the SQL LIMIT clause; null means no limit.
     */
    public String limit;

    public QueryBuilder() {
        super();
    }

    public QueryBuilder(String... columns) {
        super();
        // The varargs array is stored as given, so new QueryBuilder("id", "title") selects only
        // those two columns.
        this.columns = columns;
    }

    public QueryBuilder setModelClass(Class<? extends BdDbDataModel> modelClass) {
        this.modelClass = modelClass;
        return this;
    }

    /**
     * A null condition leaves any earlier selection in place; a second non-null condition replaces
     * the first instead of combining with it.
     */
    public QueryBuilder where(Condition condition) {
        // check params.
        if (condition == null) {
            return this;
        }

        // build with condition.
        this.selection = condition.getSelection();
        // The array is sized to the argument count so copyInto fills it exactly, keeping each ? in
        // the selection paired with its argument.
        this.selectionArgs = new String[condition.getSelectionArgs().size()];
        condition.getSelectionArgs().copyInto(selectionArgs);
        return this;
    }

    public QueryBuilder distinct() {
        this.isDistinct = true;
        return this;
    }

    public QueryBuilder setGroupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public QueryBuilder setHaving(String having) {
        this.having = having;
        return this;
    }

    public QueryBuilder setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public QueryBuilder setLimit(String limit) {
        this.limit = limit;
        return this;
    }

    public QueryBuilder limit(int limit) {
        // Zero or negative values leave the previous limit untouched; limit(20) stores "20".
        if (limit > 0) {
            return setLimit(String.valueOf(limit));
        }
        return this;
    }

    /**
     * 返回对象列表查询结果
     */
    public <T extends BdDbDataModel> List<T> queryList() {
        DbManager dbOperator = DbManager.getInstance();
        // Runs through DbManager with this builder's arguments; this method does not choose the
        // thread or the connection.
        return dbOperator.query(this, modelClass);
    }

    /**
     * 返回查询的总数量
     */
    public long count() {
        DbManager dbOperator = DbManager.getInstance();
        return dbOperator.count(this, modelClass);
    }

    /**
     * 同步查询数据库
     *
     * @param database 数据库
     */
    public <T extends BdDbDataModel> List<T> queryOnDb(SQLiteDatabase database) {
        // get table name.
        DbManager dbOperator = DbManager.getInstance();
        String tableName = dbOperator.getTableName(modelClass);
        // Returns null here rather than an empty list, so callers must handle null.
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }

        // query on db.
        Cursor cursor = null;
        List<T> returnList = null;
        try {
            cursor = database.query(isDistinct, tableName, columns, selection, selectionArgs, groupBy,
                    having, orderBy, limit);
            // Unchecked cast: modelClass must be the class T that the caller expects, or the list
            // holds objects of another type.
            returnList = DbUtils.loadModels((Class<T>) modelClass, cursor);
        } catch (Exception e) {
            // Any failure in the query or in loading the models is swallowed, so returnList stays
            // null and the caller cannot tell an error from a missing table name.
            String logMessage = "::queryOnDb:" + e;
        } finally {
            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return returnList;
    }

    /**
     * 同步查询数量
     *
     * @param database 数据库
     */
    public long countOnDb(SQLiteDatabase database) {
        // Stays -1 when the table name is empty, the cursor has no row, or the query throws.
        long retCount = -1;
        // get table name.
        DbManager dbOperator = DbManager.getInstance();
        String tableName = dbOperator.getTableName(modelClass);
        if (TextUtils.isEmpty(tableName)) {
            return retCount;
        }

        // query on db.
        Cursor cursor = null;
        try {
            // This local array shadows the field, so the builder's own columns stay unchanged for
            // later queries.
            String[] columns = {"count(*) AS count"};
            cursor = database.query(isDistinct, tableName, columns, selection, selectionArgs, groupBy,
                    having, orderBy, limit);
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    // With groupBy set, each group yields its own row and only the first row's
                    // count is read.
                    cursor.moveToFirst();
                    // getInt narrows the count to int, while countAsyncOnDb reads it with getLong.
                    retCount = cursor.getInt(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            String logMessage = "::queryCountOnDb:" + e;
        } finally {
            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return retCount;
    }

    /**
     * 异步查询数据库
     *
     * @param database 数据库
     * @param task     回调
     */
    public <T extends BdDbDataModel> void queryAsyncOnDb(SQLiteDatabase database, final DbListTask task) {
        // get table name.
        DbManager dbOperator = DbManager.getInstance();
        String tableName = dbOperator.getTableName(modelClass);
        // Returning here comes before dispatchPreTask, so the task gets no callback at all for an
        // empty table name.
        if (TextUtils.isEmpty(tableName)) {
            return;
        }

        // query on db.
        Cursor cursor = null;
        try {
            if (null != task) {
                // Dispatched before the query so the listener sees the start before any result or
                // failure; it runs on the caller's thread, as does the query itself.
                task.dispatchPreTask();
            }
            cursor = database.query(isDistinct, tableName, columns, selection, selectionArgs, groupBy,
                    having, orderBy, limit);
            List<T> returnList = DbUtils.loadModels((Class<T>) modelClass, cursor);

            // callback.
            if (null != task) {
                // If dispatchSucceed itself throws, the catch below also sends dispatchFailed to
                // the same task.
                task.dispatchSucceed(returnList);
            }
        } catch (Exception e) {
            String logMessage = "::asyncQueryOnDb:" + e;
            // callback.
            if (null != task) {
                task.dispatchFailed(e);
            }
        } finally {
            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 异步查询The query count on db
     *
     * @param database 数据库
     * @param task     回调
     */
    public void countAsyncOnDb(SQLiteDatabase database, final CallbackTask task) {
        // get table name.
        DbManager dbOperator = DbManager.getInstance();
        String tableName = dbOperator.getTableName(modelClass);
        if (TextUtils.isEmpty(tableName)) {
            return;
        }

        // query the count
        Cursor cursor = null;
        // Sent unchanged to notifySucceed when the query finds no row.
        long queryCount = -1;
        try {
            if (null != task) {
                // Called before the query, as in queryAsyncOnDb; an empty table name above skips
                // this and every other callback.
                task.runPreTask();
            }
            String[] columns = {"count(*) AS count"};
            cursor = database.query(isDistinct, tableName, columns, selection, selectionArgs, groupBy,
                    having, orderBy, limit);
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // getLong keeps the full count range, where countOnDb narrows it to int.
                    queryCount = cursor.getLong(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            String logMessage = "::queryAsyncCountOnDb:" + e;
            // callback.
            if (null != task) {
                task.notifyFailed(e);
            }
            // Returning here keeps a failed query from also reaching notifySucceed, after the
            // finally block has closed the cursor.
            return;
        } finally {
            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // callback.
        if (null != task) {
            // Reached only when the query did not throw.
            task.notifySucceed(queryCount);
        }
    }

    @Override
    public void setCallback(DbTask task) {
    }

    @Override
    public void execute() {
    }

    public void queryAsync(DbListTask task) {
        // Hands the task, the model class and this builder to DbManager, which decides when and
        // where the query runs.
        DbManager.getInstance().queryAsync(task, modelClass, this);
    }

    public void countAsync(CallbackTask task) {
        DbManager.getInstance().countAsync(task, modelClass, this);
    }

}
