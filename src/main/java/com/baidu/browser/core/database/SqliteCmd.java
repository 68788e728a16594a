package com.baidu.browser.core.database;

import app.database.listener.DbTask;

/**
 * A command on the table of one model class (mModule); Select is the query one.
 */
public abstract class SqliteCmd {
    public Class<? extends BdDbDataModel> mModule;

    public abstract void excute(DbTask callBack);

    public abstract void toSql();
}
