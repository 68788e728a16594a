/*
 * Performs an upsert: each row of data first updates the rows whose key columns match its values,
 * and is inserted when no row was updated. The data comes from the models list, else the single
 * model, else the raw ContentValues, and only the first of these that is non-null is used.
 * setKeyColumns builds the WHERE clause once and bindWhereArgs fills its arguments from each row's
 * own values. setCallback posts the builder to DbManager, and executeOnDb reports progress through
 * the callback's pre, failed and succeed dispatches.
 */
package app.database.helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.database.listener.DbTask;

import com.baidu.browser.core.database.BdDbDataModel;

import java.util.List;

@SuppressWarnings("unused")
public class SaveBuilder extends DbOperation2 {

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // query arguments for sqlite
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public String[] keyColumns;
    /**
     * Stays null until setKeyColumns is called; SQLiteDatabase.update with a null clause updates
     * every row, so the insert then happens only when the table is empty.
     */
    public String whereClause;
    public String[] whereArgs;
    public List<BdDbDataModel> models = null;
    public ContentValues values = null;
    public BdDbDataModel model = null;
    public DbTask callback;

    public SaveBuilder(Class<? extends BdDbDataModel> clazz) {
        super();
        this.modelClass = clazz;
    }

    public SaveBuilder setModels(List<BdDbDataModel> models) {
        this.models = models;
        return this;
    }

    public SaveBuilder setValues(ContentValues values) {
        this.values = values;
        return this;
    }

    public SaveBuilder setModel(BdDbDataModel model) {
        this.model = model;
        return this;
    }

    public SaveBuilder setKeyColumns(String[] keyColumns) {
        // check params.
        if (keyColumns == null) {
            return this;
        }

        this.keyColumns = keyColumns;
        buildWhereClause();
        return this;
    }

    @Override
    public void setCallback(DbTask task) {
        this.callback = task;
        // Posts the operation to DbManager, so models, values and keys must be set before this
        // call.
        DbManager.getInstance().postOperation(this, modelClass);
    }

    @Override
    public void execute() {
    }

    @Override
    public long executeOnDb(SQLiteDatabase database) {
        DbManager dbOperator = DbManager.getInstance();
        String tableName = dbOperator.getTableName(modelClass);
        if (TextUtils.isEmpty(tableName)) {
            // An empty table name returns 0 before any callback is dispatched.
            return 0;
        }

        int retCount = 0;
        boolean failed = false;
        try {
            // call on pre task.
            if (null != callback) {
                callback.dispatchPreTask();
            }

            // Data sources are tried in this order and the others are ignored, so setting both
            // models and values saves only the models.
            if (null != models) {
                for (BdDbDataModel model : models) {
                    // This call sits outside the per-row try, so an exception from it goes to the
                    // outer catch and stops the loop for the remaining models.
                    ContentValues values = model.toContentValues();
                    try {
                        int updateCount = 0;
                        // Rebinds the shared whereArgs from this model's values, so each model
                        // matches its own row by key.
                        bindWhereArgs(values);
                        updateCount = database.update(tableName, values, whereClause, whereArgs);
                        // If the update changed 0 rows, one row is inserted and retCount rises by
                        // 1; if it changed 2 rows, retCount rises by 2.
                        if (updateCount <= 0) {
                            // Inserted rows are added to retCount; a failed insert throws.
                            database.insertOrThrow(tableName, null, values);
                            retCount++;
                        } else {
                            retCount += updateCount;
                        }
                    } catch (Exception e) {
                        String logMsg = "::excuteOnDb:" + e;
                        // The per-row catch lets later models still be saved while this one
                        // reports dispatchFailed; failed then blocks dispatchSucceed.
                        failed = true;
                        // callback.
                        DbTask errorCallback = callback;
                        if (null != errorCallback) {
                            errorCallback.dispatchFailed(e);
                        }
                    }
                }
            } else if (null != model) {
                try {
                    ContentValues values = model.toContentValues();
                    bindWhereArgs(values);
                    int updateCount = database.update(tableName, values, whereClause, whereArgs);
                    if (updateCount <= 0) {
                        database.insertOrThrow(tableName, null, values);
                        retCount++;
                    } else {
                        retCount += updateCount;
                    }
                } catch (Exception e) {
                    String logMsg = "::excuteOnDb:" + e;
                    failed = true;
                    // callback.
                    DbTask errorCallback = callback;
                    if (null != errorCallback) {
                        errorCallback.dispatchFailed(e);
                    }
                }

            } else if (null != values) {
                try {
                    // The local copy shadows the field; bindWhereArgs reads its key values from
                    // it.
                    ContentValues values = this.values;
                    bindWhereArgs(values);
                    int updateCount = database.update(tableName, values, whereClause, whereArgs);
                    if (updateCount <= 0) {
                        database.insertOrThrow(tableName, null, values);
                        retCount++;
                    } else {
                        retCount += updateCount;
                    }
                } catch (Exception e) {
                    String logMsg = "::excuteOnDb:" + e;
                    failed = true;
                    // callback.
                    DbTask errorCallback = callback;
                    if (null != errorCallback) {
                        errorCallback.dispatchFailed(e);
                    }
                }
            }

            // callback.
            if (null != callback && !failed) {
                callback.dispatchSucceed(retCount);
            }
        } catch (Exception e) {
            String logMessage = "::excuteOnDb:" + e;
            // callback.
            DbTask errorCallback = callback;
            if (null != errorCallback) {
                errorCallback.dispatchFailed(e);
            }
        }

        // Rows saved before a failure are still counted in the returned value.
        return retCount;
    }

    private void buildWhereClause() {
        // Keys {"url", "title"} give "url=? AND title=?"; an empty array gives an empty string.
        StringBuilder where = new StringBuilder();
        if (null != this.keyColumns) {
            for (int i = 0; i < keyColumns.length; i++) {
                where.append(keyColumns[i] + "=?");
                if (i < keyColumns.length - 1) {
                    where.append(" AND ");
                }
            }
        }
        this.whereClause = where.toString();
    }

    private void bindWhereArgs(ContentValues values) {
        if (null != keyColumns) {
            // A fresh array per row, in key order, so each ? gets the value of the same-named key
            // column from this row.
            whereArgs = new String[keyColumns.length];
            for (int i = 0; i < keyColumns.length; i++) {
                whereArgs[i] = values.getAsString(keyColumns[i]);
            }
        }
    }

}
