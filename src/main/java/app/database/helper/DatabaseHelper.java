/*
 * Opens one named SQLite file through SQLiteOpenHelper and runs work on it. dispatchCallback
 * applies delete, insert, update and replace operations on a writable handle that getDatabase
 * caches after its first successful open. The query methods read through getReadableDatabase,
 * either inline or on a new thread via QueryTask and ListQueryTask. Schema creation and upgrades
 * go to the version manager that DbManager returns for this helper's name. createTable turns a
 * model class's annotations into CREATE TABLE and CREATE INDEX statements. Failures are mostly
 * swallowed, so callers see null, -1 or simply no effect.
 */
package app.database.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import app.database.listener.CallbackTask;
import app.database.listener.DbListTask;
import app.database.table.DbTable;

import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.browser.core.database.annotation.BdDbColumn;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 管理一个数据库文件，并在这个Database上进行建表、Query等操作。
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Kept as given to the constructor; the version SQLiteOpenHelper compares against is the one
     * passed to super.
     */
    public int version = 0;
    /**
     * Writable handle cached by getDatabase; it stays null until an open succeeds, so a failed
     * open is retried on the next call.
     */
    public SQLiteDatabase database = null;
    public Context context;
    /**
     * Key used to look up this database's DbVersionEntry in DbManager during onCreate and
     * onUpgrade.
     */
    public String name;

    public DatabaseHelper(String name, Context context, int version) {
        super(context, name, null, version);
        // WAL is switched on before any handle is opened, so the first open already uses
        // write-ahead logging.
        enableWal();
        this.version = version;
        this.name = name;
        this.context = context;
    }

    /**
     * Runs one write operation on the cached writable handle. Only the four listed types are
     * executed. Any other DbOperation2, a null operation, an unavailable database or a thrown
     * exception ends silently with no result.
     */
    public void dispatchCallback(DbOperation2 operation) {
        if (operation == null) {
            return;
        }
        try {
            SQLiteDatabase db = getDatabase();
            if (db == null) {
                return;
            }
            if (operation instanceof DeleteOperation) {
                ((DeleteOperation) operation).executeOnDb(db);
            } else if (operation instanceof InsertOperation) {
                ((InsertOperation) operation).executeOnDb(db);
            } else if (operation instanceof UpdateBuilder) {
                ((UpdateBuilder) operation).executeOnDb(db);
            } else if (operation instanceof ReplaceOperation) {
                ((ReplaceOperation) operation).executeOnDb(db);
            }
        } catch (Exception e) {
            // 执行失败时忽略
        }
    }

    /**
     * Returns null, not an empty list, when opening or querying throws, including for a null
     * operation, so callers must tell null apart from an empty result.
     */
    public <T extends BdDbDataModel> List<T> queryList(QueryBuilder operation) {
        try {
            return operation.queryOnDb(getReadableDatabase());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns -1 on any failure, including a null operation, so a real count of 0 stays
     * distinguishable from an error.
     */
    public long queryLong(QueryBuilder operation) {
        try {
            return operation.countOnDb(getReadableDatabase());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Starts a new unpooled thread per call; QueryTask opens the readable handle there and
     * swallows any failure.
     */
    public void queryAsync(DbListTask listener, QueryBuilder operation) {
        Thread thread = new Thread(new QueryTask(this, operation, listener));
        thread.start();
    }

    /**
     * Same pattern with ListQueryTask, which hands the CallbackTask to countAsyncOnDb on the new
     * thread.
     */
    public void queryAsyncList(CallbackTask listener, QueryBuilder operation) {
        Thread thread = new Thread(new ListQueryTask(this, operation, listener));
        thread.start();
    }

    /**
     * 在Jelly Bean及以上开启WAL
     */
    @SuppressLint("NewApi")
    public void enableWal() {
        // setWriteAheadLoggingEnabled exists only from API 16, so older devices keep the default
        // journal mode; the SuppressLint covers this guarded call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setWriteAheadLoggingEnabled(true);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With no registered entry nothing runs, and the file is created empty at the requested
        // version.
        DbVersionEntry entry = DbManager.getInstance().getVersionEntry(name);
        if (entry != null) {
            try {
                // A failure is rethrown, so SQLiteOpenHelper rolls back and does not store the new
                // version, and onCreate runs again on the next open.
                entry.versionManager.onCreate(entry.version, db, name);
            } catch (Exception e) {
                // 建库失败时抛出，下次打开时重试
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Opening with a lower version than the stored one fails here; getDatabase catches this
        // and returns null, and the query methods turn it into null or -1.
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Without an entry the stored version number is still raised, but no schema change runs.
        DbVersionEntry entry = DbManager.getInstance().getVersionEntry(name);
        if (entry != null) {
            try {
                // As in onCreate, a failure is rethrown, so newVersion is not recorded and the
                // same upgrade is retried on the next open.
                entry.versionManager.onUpgrade(oldVersion, newVersion, db, name);
            } catch (Exception e) {
                // 升级失败时抛出，下次打开时重试
                throw new RuntimeException(e);
            }
        }
    }

    public SQLiteDatabase getDatabase() {
        // Locking on the helper stops two threads from both seeing null and opening the writable
        // handle twice.
        synchronized (this) {
            // Errors as well as exceptions are caught, so callers get the cached handle or null
            // instead of a throw.
            try {
                if (database == null) {
                    database = getWritableDatabase();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
            return database;
        }
    }

    public void createTable(Class<? extends BdDbDataModel> target, SQLiteDatabase db) {
        try {
            StringBuilder builder = new StringBuilder();

            // A class without a DbTable annotation, or with an empty table name, is skipped and no
            // statement runs.
            DbTable table = DbManager.getInstance().getTableAnnotation(target);
            if (table == null || TextUtils.isEmpty(table.name())) {
                return;
            }

            Vector<Pair<String, String>> uniqueIndex = new Vector<Pair<String, String>>();
            Vector<String> primaryKey = new Vector<String>();
            String primaryKeyName = null;
            HashMap<String, Vector<String>> indexGroups = new HashMap<String, Vector<String>>();
            builder.append("CREATE TABLE IF NOT EXISTS ");
            builder.append(table.name());
            builder.append(" (");

            // Only fields declared on the class itself are read, so superclass fields add no
            // columns; column order follows what getDeclaredFields returns.
            Field[] fields = target.getDeclaredFields();
            if (fields != null) {
                for (int i = 0; i < fields.length; i++) {
                    BdDbColumn column = fields[i].getAnnotation(BdDbColumn.class);
                    if (column != null && !TextUtils.isEmpty(column.name()) &&
                            column.type() != null) {
                        String type = sqlTypeOf(column.type());
                        builder.append(column.name());
                        builder.append(" ");
                        builder.append(type);
                        builder.append(" ");

                        // Builds a single-column key; autoIncrement has no effect unless
                        // primaryKey is also set.
                        if (column.primaryKey()) {
                            builder.append("PRIMARY KEY ");
                            if (column.autoIncrement()) {
                                builder.append("AUTOINCREMENT ");
                            }
                        }
                        if (column.notNull()) {
                            builder.append("NOT NULL ");
                        }
                        if (column.unique()) {
                            builder.append("UNIQUE ");
                        }
                        if (column.hasDefault()) {
                            // defaultText is appended as is, so it must already be a SQL literal
                            // such as 'abc'; SHORT and BLOB columns get no default even when
                            // hasDefault is set.
                            if (type.equals("TEXT")) {
                                if (column.defaultText() != null) {
                                    builder.append("DEFAULT ");
                                    builder.append(column.defaultText());
                                    builder.append(" ");
                                }
                            } else if (type.equals("INTEGER") || type.equals("LONG")
                                    || type.equals("FLOAT")) {
                                builder.append("DEFAULT ");
                                builder.append(column.defaultValue());
                                builder.append(" ");
                            }
                        }
                        // Each column ends with ", "; after the loop, delete(len-2, len-1) removes
                        // only the comma, so "a TEXT , " ends as "a TEXT  ".
                        builder.append(", ");
                        // Each such column gets its own plain single-column index, named indexName
                        // and built after the table.
                        if (column.index() && !TextUtils.isEmpty(column.indexName())) {
                            uniqueIndex.add(new Pair(column.name(), column.indexName()));
                        }
                        Vector<String> vector;
                        // Each group key collects its columns in field order, and a column may
                        // join several groups; each group becomes one composite index named by the
                        // key.
                        if (column.indexGroups() != null) {
                            for (int j = 0; j < column.indexGroups().length; j++) {
                                vector = indexGroups.get(column.indexGroups()[j]);
                                if (vector != null) {
                                    vector.add(column.name());
                                } else {
                                    vector = new Vector<String>();
                                    vector.add(column.name());
                                    indexGroups.put(column.indexGroups()[j], vector);
                                }
                            }
                        }
                        // Every column with any non-empty group joins one composite key, and the
                        // last such column's group names the constraint: pk on a and pk2 on b give
                        // CONSTRAINT pk2 PRIMARY KEY (a, b).
                        if (column.primaryKeyGroup() != null &&
                                !column.primaryKeyGroup().equals("")) {
                            primaryKey.add(column.name());
                            primaryKeyName = column.primaryKeyGroup();
                        }
                    }
                }
                // 去掉最后一列后面的逗号
                builder.delete(builder.length() - 2, builder.length() - 1);

                // uniqueGroup entries are column names joined into one table-level constraint,
                // e.g. UNIQUE (a, b).
                if (table.uniqueGroup() != null && table.uniqueGroup().length > 0) {
                    String[] unique = table.uniqueGroup();
                    builder.append(", UNIQUE (");
                    for (int i = 0; i < unique.length; i++) {
                        builder.append(unique[i]);
                        if (i < unique.length - 1) {
                            builder.append(", ");
                        }
                    }
                    builder.append(")");
                }
                if (primaryKeyName != null && !primaryKeyName.equals("") && primaryKey.size() > 0) {
                    builder.append(", CONSTRAINT ");
                    builder.append(primaryKeyName);
                    builder.append(" PRIMARY KEY (");
                    for (int i = 0; i < primaryKey.size(); i++) {
                        builder.append(primaryKey.get(i));
                        if (i < primaryKey.size() - 1) {
                            builder.append(", ");
                        }
                    }
                    builder.append(")");
                }
                builder.append(");");
            }

            String sql = builder.toString();

            SQLiteDatabase data = null;
            // A caller-supplied db is used directly; null falls back to the cached writable handle
            // from getDatabase, and nothing is created if that is unavailable.
            if (db == null) {
                data = getDatabase();
            } else {
                data = db;
            }
            if (data == null) {
                return;
            }

            data.execSQL(sql);

            // Indexes are created after the table exists; each index statement fails on its own,
            // so one bad index neither stops the others nor undoes the table.
            createIndexes(uniqueIndex, table.name(), data);
            createIndexGroups(indexGroups, table.name(), data);
        } catch (Exception exception) {
            // 建表失败时忽略
        }
    }

    private void createIndexes(Vector<Pair<String, String>> uniques, String tableName,
            SQLiteDatabase db) {
        for (Pair<String, String> pair : uniques) {
            // Yields, for example, CREATE INDEX IF NOT EXISTS idx_a ON t (a);
            String indexSql = "CREATE INDEX IF NOT EXISTS " + pair.second + " ON " + tableName +
                    " (" + pair.first + ");";
            try {
                db.execSQL(indexSql);
            } catch (Exception e) {
                // 建索引失败时忽略
            }
        }
    }

    private void createIndexGroups(HashMap<String, Vector<String>> indexGroups, String tableName,
            SQLiteDatabase db) {
        // HashMap order is unspecified, so composite indexes are created in no fixed order.
        for (String key : indexGroups.keySet()) {
            Vector<String> value = indexGroups.get(key);
            if (key != null && value != null) {
                StringBuilder builder = new StringBuilder();
                builder.append("CREATE INDEX IF NOT EXISTS ");
                builder.append(key);
                builder.append(" ON ");
                builder.append(tableName);
                builder.append(" (");
                for (int i = 0; i < value.size(); i++) {
                    builder.append(value.elementAt(i));
                    if (i < value.size() - 1) {
                        builder.append(", ");
                    }
                }
                builder.append(");");
                try {
                    db.execSQL(builder.toString());
                } catch (Exception e) {
                    // 建组合索引失败时忽略
                }
            }
        }
    }

    private String sqlTypeOf(BdDbColumn.TYPE type) {
        // Types not matched by a case fall back to TEXT.
        String data = "TEXT";
        switch (type) {
            case INTEGER:
                data = "INTEGER";
                break;
            case LONG:
                data = "LONG";
                break;
            case SHORT:
                data = "SHORT";
                break;
            case FLOAT:
                data = "FLOAT";
                break;
            case BLOB:
                data = "BLOB";
                break;
            default:
                break;
        }
        return data;
    }
}
