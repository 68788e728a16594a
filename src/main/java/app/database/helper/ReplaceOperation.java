/*
 * Inserts or replaces rows in the table that DbManager maps to the model class through SQLite's
 * replace, using a list of models, a single model or raw ContentValues, in that order of
 * preference. The only constructor fills the list, so model and values are used only when set
 * directly through the public fields while the list is null. setCallback stores the callback and
 * posts the operation to DbManager, so the model class must be set first.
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
 * 替换操作
 */
public class ReplaceOperation extends DbOperation2 {

    public List<BdDbDataModel> models = null;

    public ContentValues values = null;

    public BdDbDataModel model = null;

    public DbTask callback;

    /**
     * Copies the caller's list, so later changes to that list don't affect this operation.
     */
    public ReplaceOperation(List<? extends BdDbDataModel> ms) {
        models = new ArrayList<BdDbDataModel>();
        for (BdDbDataModel model : ms) {
            models.add(model);
        }
    }

    public ReplaceOperation setModelClass(Class<? extends BdDbDataModel> modelClass) {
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
            // An empty table name returns -1 and no callback runs.
            return result;
        }

        if (callback != null) {
            callback.dispatchPreTask();
        }

        if (models != null) {
            for (BdDbDataModel model : models) {
                ContentValues values = model.toContentValues();
                try {
                    // A row that conflicts on a unique key is deleted and the new one inserted;
                    // result keeps only the last row id, or -1 from SQLiteDatabase.replace on
                    // error.
                    result = db.replace(tableName, null, values);
                } catch (Exception e) {
                    String excuteLog = "::excuteOnDb:" + e;
                    failed = true;

                    if (callback != null) {
                        callback.dispatchFailed(e);
                    }
                }
            }

        } else if (model != null) {
            try {
                result = db.replace(tableName, null, model.toContentValues());
            } catch (Exception e) {
                String excuteLog = "::excuteOnDb:" + e;
                failed = true;

                if (callback != null) {
                    callback.dispatchFailed(e);
                }
            }
        } else if (values != null) {
            try {
                result = db.replace(tableName, null, values);
            } catch (Exception e) {
                String excuteLog = "::excuteOnDb:" + e;
                failed = true;

                if (callback != null) {
                    callback.dispatchFailed(e);
                }
            }
        }

        // A failure on any item suppresses the success callback; otherwise the callback gets the
        // row id cast to int.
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
