/*
 * Deletes rows from the table that DbManager maps to the model class, using either one selection
 * or one delete per condition in a list, and adds up the deleted row counts. Callers chain the
 * setters and then call setCallback, which stores the callback and posts the operation to
 * DbManager, so setCallback has to come last. DbManager later passes the database to executeOnDb,
 * which reports the start, then success with the row count or the failure, through the callback.
 */
package app.database.helper;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.browser.core.database.Condition;

import app.database.listener.DbTask;

import java.util.List;
import java.util.Vector;

/**
 * 删除操作
 */
public class DeleteOperation extends DbOperation2 {

    public List<Condition> conditions = null;

    public String whereClause;

    public String[] whereArgs;
    /**
     * 回调函数
     */
    public DbTask callback;

    public DeleteOperation setModelClass(Class<? extends BdDbDataModel> bdDbDataModelClass) {
        this.modelClass = bdDbDataModelClass;
        return this;
    }
    /**
     * 设置条件
     */
    public DeleteOperation setCondition(Condition condition) {
        // A null condition leaves the current clause and arguments untouched.
        if (condition == null) {
            return this;
        }
        whereClause = condition.getSelection();
        Vector<String> whereValues = condition.getSelectionArgs();
        // Copies the Vector into an array of the same size, because SQLiteDatabase.delete takes a
        // String[].
        whereArgs = new String[whereValues.size()];
        whereValues.copyInto(whereArgs);
        return this;
    }
    /**
     * 设置条件
     */
    public DeleteOperation setConditions(List<Condition> conditions) {
        this.conditions = conditions;
        return this;
    }

    @Override
    public void setCallback(DbTask ret) {
        callback = ret;

        DbManager.getInstance().postOperation(this, modelClass);
    }

    @Override
    public long executeOnDb(SQLiteDatabase db) {
        int result = 0;

        String tableName = DbManager.getInstance().getTableName(modelClass);
        if (TextUtils.isEmpty(tableName)) {//表名为空直接返回结果
            return 0;
        }

        try {
            if (callback != null) {
                callback.dispatchPreTask();
            }
            // Each pass overwrites whereClause and whereArgs, so after the loop they hold the last
            // condition; two conditions deleting 3 and 2 rows give 5.
            if (conditions != null && conditions.size() > 0) { // 多个条件时逐个删除
                for (Condition condition : conditions) {
                    setCondition(condition);
                    result += db.delete(tableName, whereClause, whereArgs);
                }
            } else { // 按当前条件删除
                // With no condition set, whereClause is null and SQLiteDatabase.delete removes
                // every row of the table.
                result = db.delete(tableName, whereClause, whereArgs);
            }

            if (callback != null) {
                callback.dispatchSucceed(result);
            }
        } catch (Exception e) {
            String excuteLog = "::excuteOnDb:" + e;
            Log.e("DeleteOperation", excuteLog, e);

            // Rows already deleted by earlier conditions stay counted in the returned result.
            if (callback != null) {
                callback.dispatchFailed(e);
            }
        }
        return result;
    }

    @Override
    public void execute() {
        // 空实现
    }

}
