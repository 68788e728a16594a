/*
 * Abstract base for one database operation on a model class: it holds the model class and has
 * subclasses register a callback, execute, and run against an open SQLiteDatabase.
 */
package app.database.helper;

import android.database.sqlite.SQLiteDatabase;

import app.database.listener.DbTask;

import com.baidu.browser.core.database.BdDbDataModel;

/**
 * Base class of the database operations on a model class.
 */
public abstract class DbOperation2 {
    public Class<? extends BdDbDataModel> modelClass;

    public Class<? extends BdDbDataModel> getModelClass() {
        return modelClass;
    }

    public abstract void setCallback(DbTask task);

    public abstract void execute();

    public long executeOnDb(SQLiteDatabase database) {
        // Default result for subclasses that do not override this; SaveBuilder and UpdateBuilder
        // override it to return row counts.
        return -1;
    }

}
