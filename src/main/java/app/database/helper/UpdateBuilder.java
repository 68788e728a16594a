/*
 * Applies one set of ContentValues to the rows picked either by a single where condition or by
 * each condition in a list. Setting the callback posts the builder to DbManager; executeOnDb then
 * runs the update on the given database and reports the total count of changed rows through the
 * callback's pre, succeed and failed dispatches.
 */
package app.database.helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.database.listener.DbTask;

import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.browser.core.database.Condition;

import java.util.List;

@SuppressWarnings("unused")
public class UpdateBuilder extends DbOperation2 {

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // query arguments for sqlite
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public String where;
    public String[] whereArgs;
    public ContentValues values;
    /**
     * A non-empty list takes precedence over where and whereArgs set through where().
     */
    public List<Condition> conditions = null;
    public DbTask callback;

    public UpdateBuilder(Class<? extends BdDbDataModel> clazz) {
        super();
        this.modelClass = clazz;
    }

    public UpdateBuilder setValues(ContentValues values) {
        this.values = values;
        return this;
    }

    public UpdateBuilder where(Condition condition) {
        // check params.
        if (condition == null) {
            return this;
        }

        // build with condition.
        this.where = condition.getSelection();
        this.whereArgs = new String[condition.getSelectionArgs().size()];
        condition.getSelectionArgs().copyInto(whereArgs);
        return this;
    }

    public UpdateBuilder setConditions(List<Condition> conditions) {
        this.conditions = conditions;
        return this;
    }

    @Override
    public void setCallback(DbTask task) {
        this.callback = task;
        // Setting the callback also posts the operation to DbManager, so values and conditions
        // must be set first. Each call posts once more.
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
            // An empty table name returns 0 without any callback.
            return 0;
        }

        int retCount = 0;
        try {
            // call on pre task.
            if (null != callback) {
                callback.dispatchPreTask();
            }

            if (null != conditions && conditions.size() > 0) {
                for (Condition condition : conditions) {
                    // Each call overwrites where and whereArgs, so after the loop the builder
                    // holds the last condition's selection.
                    this.where(condition);
                    // Counts add up across conditions: one matching 2 rows and another matching 3
                    // rows give 5.
                    retCount += database.update(tableName, values, where, whereArgs);
                }
            } else {
                // With no condition set, where is null and SQLiteDatabase.update changes every row
                // of the table.
                retCount = database.update(tableName, values, where, whereArgs);
            }

            // callback.
            if (null != callback) {
                callback.dispatchSucceed(retCount);
            }
        } catch (Exception e) {
            // A failure midway skips dispatchSucceed, yet the rows updated by earlier conditions
            // stay in retCount and are returned.
            String logMessage = "::excuteOnDb:" + e;
            // callback.
            DbTask errorCallback = callback;
            if (null != errorCallback) {
                errorCallback.dispatchFailed(e);
            }
        }

        return retCount;
    }

}
