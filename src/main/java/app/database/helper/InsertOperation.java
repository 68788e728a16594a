/*
 * Inserts a single model, a list of models or raw ContentValues into the table that DbManager maps
 * to the model class, trying the list first, then the single model, then the values. setCallback
 * stores the callback and posts the operation to DbManager, so the model class must be set before
 * calling it. executeOnDb reports the start, then one failure per exception, or a single success
 * carrying the last row id.
 */
package app.database.helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.browser.core.database.BdDbDataModel;

import app.database.listener.DbTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 插入操作
 */
public class InsertOperation extends DbOperation2 {

    public List<BdDbDataModel> models = null;// 存放要插入的数据模型

    public ContentValues values = null;// 插入记录的值

    public BdDbDataModel model = null;// 插入的值

    public DbTask callback;// 操作回调

    public InsertOperation(BdDbDataModel m) {
        model = m;
    }
    /**
     * 批量插入
     */
    public InsertOperation(List<? extends BdDbDataModel> ms) {
        // The caller's list is copied, so clearing models after execution leaves the caller's list
        // intact.
        models = new ArrayList<BdDbDataModel>();
        for (BdDbDataModel model : ms) {
            models.add(model);
        }
    }

    public InsertOperation(ContentValues v) {
        values = v;
    }

    public InsertOperation setModelClass(Class<? extends BdDbDataModel> modelClass) {
        this.modelClass = modelClass;
        return this;
    }

    @Override
    public void setCallback(DbTask ret) {
        callback = ret;
        DbManager.getInstance().postOperation(this, modelClass);
    }

    @Override
    public long executeOnDb(SQLiteDatabase db) {
        long result = -1;
        boolean failed = false;
        String tableName = DbManager.getInstance().getTableName(modelClass);

        if (TextUtils.isEmpty(tableName)) {
            // An empty table name returns -1 without running any callback.
            return result;
        }

        if (callback != null) {
            callback.dispatchPreTask();
        }

        if (models != null) {
            for (BdDbDataModel model : models) {
                ContentValues values = model.toContentValues();
                try {
                    // Only the last insert's row id is kept; SQLiteDatabase.insert returns -1
                    // instead of throwing on a constraint error, so such rows don't set failed.
                    result = db.insert(tableName, null, values);
                } catch (Exception e) {
                    failed = true;
                    String excuteLog = "::excuteOnDb:" + e;

                    if (callback != null) {
                        callback.dispatchFailed(e);
                    }
                }
            }
            // After clearing, a second run still takes this branch, inserts nothing and returns
            // -1.
            models.clear();
        } else if (model != null) {
            try {
                result = db.insert(tableName, null, model.toContentValues());
            } catch (Exception e) {
                failed = true;
                String excuteLog = "::excuteOnDb:" + e;

                if (callback != null) {
                    callback.dispatchFailed(e);
                }
            }
        } else if (values != null) {
            try {
                result = db.insert(tableName, null, values);
            } catch (Exception e) {
                failed = true;
                String excuteLog = "::excuteOnDb:" + e;

                if (callback != null) {
                    callback.dispatchFailed(e);
                }
            }
        }

        // Any single failure suppresses the success callback, even if other list items were
        // inserted.
        if (callback != null && !failed) {
            callback.dispatchSucceed((int) result);
        }
        return result;
    }

    @Override
    public void execute() {
        // 空实现
    }
}
