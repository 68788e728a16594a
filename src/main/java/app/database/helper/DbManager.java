/*
 * Keeps one process-wide set of SQLite database helpers for model classes and sends synchronous,
 * asynchronous and queued database work to them. A model class's DbTable annotation names the
 * database it is stored in; getHelperForClass turns that name into a shared DatabaseHelper, opened
 * with the version read at construction from an XML asset, and caches it per class. Writes and
 * callbacks are posted as messages to one background HandlerThread, so they run one at a time in
 * the order posted. Reads run on the caller's thread, in the helper's own async methods, or on new
 * threads for Select queries. release stops that thread, drops the singleton and every cache, and
 * closes the helpers.
 */
package app.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.browser.core.BdCore;
import com.baidu.browser.core.database.BdDbDataModel;
import com.baidu.browser.core.database.IDbVersionManager;
import com.baidu.browser.core.database.Select;
import com.baidu.browser.core.database.callback.BdDbQueryCallBack;
import com.baidu.browser.core.database.callback.BdDbQueryCountCallBack;
import com.baidu.browser.core.util.BdLog;

import app.cache.AssetUtil;
import app.database.listener.CallbackTask;
import app.database.listener.DbListTask;
import app.database.table.DbTable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 数据库管理类
 * 管理和统一异步操作接口，负责提供每个业务创建的数据库
 */
public final class DbManager {
    
    /**
     * Returns the helper for a model class, or null when the class has no DbTable annotation or
     * the annotation names no database. The whole lookup holds the manager's lock, so two threads
     * asking for classes of the same database get the same helper; getHelper takes the same lock
     * again, which works because Java monitors are reentrant.
     */
    public DatabaseHelper getHelperForClass(Class<? extends BdDbDataModel> cls) {
        synchronized (this) {
            if (helpersByClass == null) {
                helpersByClass = new HashMap<Class<? extends BdDbDataModel>, DatabaseHelper>();
            }
            
            DatabaseHelper helper = helpersByClass.get(cls);
            if (helper == null) {
                final DbTable table = (DbTable)cls.getAnnotation(DbTable.class);
                if (table == null) {
                    return null;
                }
                
                final String dbName = table.storeddb();
                if (TextUtils.isEmpty(dbName)) {
                    return null;
                } else {
                    // Reuses the helper already opened for this database name, or has getHelper
                    // create and register one. Example: classes A and B both stored in database
                    // "notes" map to one helper, which is also kept under "notes".
                    DatabaseHelper parentHelper = getHelper(dbName);
                    if (parentHelper != null) {
                        helpersByClass.put(cls, parentHelper);
                        return parentHelper;
                    }
                }
                
                helper = new DatabaseHelper(dbName, context, getDbVersion(dbName));
                helpersByClass.put(cls, helper);
                helpers.put(dbName, helper);
            }
            
            return helper;
        }
    }
    
    /**
     * Returns the helper registered under a database name, creating it with the version from the
     * loaded map when absent; a null or empty name yields null and creates nothing.
     */
    private DatabaseHelper getHelper(String dbName) {
        synchronized (this) {
            if (helpers == null) {
                helpers = new HashMap<String, DatabaseHelper> ();
            }
            
            if (!TextUtils.isEmpty(dbName)) {
                DatabaseHelper helper = helpers.get(dbName);
                
                if (helper == null) {
                    // getDbVersion falls back to version 1 when the XML map had no item for this
                    // name.
                    helper = new DatabaseHelper(dbName, context, getDbVersion(dbName));
                    helpers.put(dbName, helper);
                }
                
                return helper;
            }
        }
        
        return null;
    }
    
    /**
     * 在对应的数据库上同步执行操作
     * @param operation 数据库操作
     * @return 操作结果，找不到数据库时返回-1
     */
    public long execute(DbOperation2 operation) {
        // Runs the operation on the calling thread against the database of the operation's own
        // model class and passes its long result through; -1 means no helper exists for that class
        // or the helper gave no database.
        final Class<? extends BdDbDataModel> cls = operation.getModelClass();
        final DatabaseHelper db = getHelperForClass(cls);
        if (db != null) {
            final SQLiteDatabase sdb= db.getDatabase();
            if (sdb != null && operation != null) {
                return operation.executeOnDb(sdb);
            }
        }
        
        return -1;
    }

    
    /**
     * Queues a write on the background thread: the helper is resolved now on the caller's thread
     * and carried in a DbOperation, and the write thread later calls the helper's dispatchCallback
     * with the operation. QueryBuilder operations are not queued, and nothing is sent when the
     * class has no helper or writeHandler is null.
     */
    public void postOperation(DbOperation2 operation, Class<? extends BdDbDataModel> cls) {
        final DatabaseHelper helper = getHelperForClass(cls);
        if (helper != null && !(operation instanceof QueryBuilder)) {
            if (writeHandler != null) {
                final Message m = writeHandler.obtainMessage();
                m.what = DbHandler.MSG_OPERATION;
                final DbOperation o = new DbOperation();
                o.operation = operation;
                o.helper = helper;
                m.obj = o;
                m.sendToTarget();
            }
        }
    }
    
    /**
     * Counts on the caller's thread through the helper's queryLong; -1 means the class has no
     * helper.
     */
    public long count(QueryBuilder builder, Class<? extends BdDbDataModel> dbClass) {
        final DatabaseHelper db = getHelperForClass(dbClass);
        if (db != null) {
            return db.queryLong(builder);
        }
        
        return -1;
    }
    
    /**
     * Returns the helper's queryList result on the caller's thread, or null when the class has no
     * helper, so callers must tell null apart from an empty list.
     */
    public <T extends BdDbDataModel> List<T> query(QueryBuilder builder, Class<? extends BdDbDataModel> dbClass) {
        
        final DatabaseHelper db = getHelperForClass(dbClass);
        if (db != null) {
            return db.queryList(builder);
        }
        
        return null;
    }
    
    /**
     * Hands the listener and builder to the helper's own asynchronous query; when the class has no
     * helper the listener is never called.
     */
    public void queryAsync(DbListTask listener, Class<? extends BdDbDataModel> dbClass, QueryBuilder builder) {
        final DatabaseHelper db = getHelperForClass(dbClass);
        if (db != null) {            
            db.queryAsync(listener, builder);
        }
    }
    
    /**
     * Passes the listener and builder on to the helper's queryAsyncList; as with queryAsync, no
     * helper means no callback.
     */
    public void countAsync(CallbackTask listener, Class<? extends BdDbDataModel> dbClass, QueryBuilder builder) {
        final DatabaseHelper db = getHelperForClass(dbClass);
        if (db != null) {            
            db.queryAsyncList(listener, builder);
        }
    }
    
    /**
     * Lazily builds the singleton under the class lock; the first call runs the constructor, which
     * starts the write thread and parses the version asset on the calling thread.
     */
    public static DbManager getInstance() {
        synchronized (DbManager.class) {
            if (instance == null) {
                instance = new DbManager();
            }
            
            return instance;
        }
    }
    
    /**
     * 关闭全部数据库，同时清缓存，并把instance置NULL
     */
    public static void release() {
        // Works on a local copy so the rest of the method keeps acting on this manager even if
        // getInstance builds a new one meanwhile.
        final DbManager manager = instance;
        if (manager == null) {
            return;
        }
        final HandlerThread pending = manager.writeThread;
        if (pending != null) {
            // Let write operations and callbacks already queued finish before the databases close.
            pending.quitSafely();
            try {
                // When release runs on the write thread itself, for example from a posted
                // callback, joining would wait for its own end forever, so the join is skipped.
                if (pending != Thread.currentThread()) {
                    pending.join();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than swallowing it; release then goes on to
                // close the databases without waiting further.
                Thread.currentThread().interrupt();
            }
        }
        synchronized (DbManager.class) {
            // Clears the singleton only if it still points at this manager, so a newer instance
            // created after the read above survives.
            if (instance == manager) {
                instance = null;
            }
        }

        // The caches are cleared under the manager's lock; the helpers close after it is let go,
        // since a helper opening its file asks the manager for its version and tables.
        final Collection<DatabaseHelper> open = new ArrayList<DatabaseHelper>();
        synchronized (manager) {
            if (manager.helpers != null) {
                open.addAll(manager.helpers.values());
                manager.helpers.clear();
                manager.helpers = null;
            }
            
            if (manager.versionEntries != null) {
                manager.versionEntries.clear();
                manager.versionEntries = null;
            }
            
            if (manager.tableAnnotations != null) {
                manager.tableAnnotations.clear();
                manager.tableAnnotations = null;
            }
            
            if (manager.tableNames != null) {
                manager.tableNames.clear();
                manager.tableNames = null;
            }
            
            if (manager.helpersByClass != null) {
                open.addAll(manager.helpersByClass.values());
                manager.helpersByClass.clear();
                manager.helpersByClass = null;
            }
            
            // With the handler nulled, postOperation on this released manager sends nothing.
            manager.context = null;
            manager.writeHandler = null;
            manager.writeThread = null;
        }

        // close all helpers; each close is guarded on its own, so one failing helper does not stop
        // the others from closing.
        for (DatabaseHelper helper : open) {
            try {
                helper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 释放某个表，目前只会获取该表对应的数据库帮助类
     * @param cls 表对应的数据模型类
     */
    public void releaseTable(Class<? extends BdDbDataModel> cls) {
        // The return value is discarded; the only effect is that the class's helper is looked up
        // and, if not yet cached, created and cached.
        getHelperForClass(cls);
    }
    
    /**
     * The context comes from BdCore's shared instance at construction time.
     */
    public DbManager() {
        init(BdCore.getInstance().getContext());
    }
    
    private void init(Context context) {
        this.context = context;
        
        // If starting the thread fails, writeHandler stays null so nothing can be queued, but the
        // version map below is still loaded.
        try {
            writeThread = new HandlerThread("Db writing thread");
            writeThread.start();
            // getLooper waits until the new thread's looper is ready; binding DbHandler to it
            // makes every message sent through writeHandler run on that one thread in the order
            // sent.
            writeHandler = new DbHandler(writeThread.getLooper());
        } catch (Exception e) {
            String message = "::BdDbOperator:" + e;
        }
        
        loadVersionMap(context);
    }
    
    /**
     * Reads database_version_control_map.xml from the assets; each item element gives a database
     * name, a version and the class name of an IDbVersionManager, which is created by reflection
     * through its no-argument constructor. One try covers the whole loop, so the first item that
     * fails (a non-numeric version, an unknown class, a class that is not an IDbVersionManager)
     * stops parsing and only the items before it are registered; if the asset cannot be parsed,
     * every database gets version 1.
     */
    private void loadVersionMap(Context c) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder;
            builder = factory.newDocumentBuilder();
            InputStream is = AssetUtil.openAsset(c, "database_version_control_map.xml");
            Document doc;
            try {
                doc = builder.parse(is);
            } finally {
                if (is != null) {
                    is.close();
                }
            }
            BdLog.debug("wgn_database: document = " + doc + ",  inputStream = " + is);
            
            Element root = doc.getDocumentElement();
            NodeList nodeList = root.getElementsByTagName("item");
            for (int j = 0; j < nodeList.getLength(); j++) {
                Element node = (Element) nodeList.item(j);
                String name = node.getAttribute("name");
                String className = node.getAttribute("class_name");
                String versionStr = node.getAttribute("version");
                int version = Integer.parseInt(versionStr);
                
                BdLog.debug("wgn_database: name = " + name + ",  class = " + className + ",  version = " + version);
                if (className != null) {
                    Class<?> cls = Class.forName(className);
                    if (cls != null) {
                        DbVersionEntry entry = new DbVersionEntry();
                        entry.version = version;
                        entry.name = name;
                        entry.versionManager = (IDbVersionManager) cls.newInstance();
                        this.registerVersionEntry(entry);
                    }
                }
            }
        } catch (Exception e) {
            String message = "open exception: error: " + e;
        }
    }
    
    /**
     * Stores an entry under its name; a later item with the same name replaces an earlier one, and
     * a null entry is ignored.
     */
    private void registerVersionEntry (DbVersionEntry entry) {
        synchronized (this) {
            if (entry != null) {
                if (versionEntries == null) {
                    versionEntries = new HashMap<String, DbVersionEntry>();
                }
                
                BdLog.debug("wgn_database: put name = " + entry.name + ",  manager = " + entry);
                versionEntries.put(entry.name, entry);
            }
        }
    }
    
    /**
     * Returns null both when the name has no entry and when no entry was ever registered.
     */
    public DbVersionEntry getVersionEntry(String dbName) {
        BdLog.debug("wgn_database: get name = " + dbName);
        if (versionEntries != null) {
            DbVersionEntry entry = versionEntries.get(dbName);
            return entry;
        }
        return null;
    }
    
    /**
     * Example: an item with name "notes" and version 3 makes this return 3 for "notes", while any
     * name without an item gets 1.
     */
    private int getDbVersion(String dbName) {
        int versionCode = 1;
        DbVersionEntry entry = getVersionEntry(dbName);
        if (entry != null) {
            versionCode = entry.version;
        }
        
        BdLog.debug("wgn_database: getversion name = " + dbName + ",  versionCode = " + versionCode + ",  manager = " + entry);
        return versionCode;
    }
    
    /**
     * Caches each class's DbTable annotation under the manager's lock; a class without the
     * annotation stores null, so its lookup repeats on each call and still returns null.
     */
    public DbTable getTableAnnotation(Class<? extends BdDbDataModel> cls) {
        synchronized (this) {
            if (tableAnnotations == null) {
                tableAnnotations = new HashMap<Class<? extends BdDbDataModel>, DbTable> ();
            }
            
            DbTable table = tableAnnotations.get(cls);
            if (table == null) {
                table = cls.getAnnotation(DbTable.class);
                tableAnnotations.put(cls, table);
            }
            
            return table;
        }
    }
    
    /**
     * Caches the table name from the DbTable annotation; a missing or empty cached name counts as
     * not cached, so the annotation is read again on the next call, and null comes back when the
     * class has no annotation.
     */
    public String getTableName(Class<? extends BdDbDataModel> cls) {
        synchronized (this) {
            if (tableNames == null) {
                tableNames = new HashMap<Class<? extends BdDbDataModel>, String>();
            }
            
            String name = tableNames.get(cls);
            if (TextUtils.isEmpty(name)) {
                DbTable table = cls.getAnnotation(DbTable.class);
                if (table != null) {
                    name = table.name();
                }
                
                try {
                    tableNames.put(cls, name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            return name;
        }
    }
    
    /**
     * Creates a model class's table on a database the caller already holds open, through the
     * helper owning that class; nothing happens when the class has no helper.
     */
    public void createTable(Class<? extends BdDbDataModel> cls, SQLiteDatabase db) {
        final DatabaseHelper helper = this.getHelperForClass(cls);
        if (helper != null) {
            helper.createTable(cls, db);
        }
    }
    
    /**
     * Runs the callback's performOperation on the write thread, after every operation and callback
     * already queued.
     */
    public void postCallback(DbCallback callback) {
        Message msg = writeHandler.obtainMessage();
        msg.what = DbHandler.MSG_CALLBACK;
        msg.obj = callback;
        msg.sendToTarget();
    }
    
    /**
     * Handles both message kinds on the write thread; because one thread drains the queue, a
     * queued write and a later callback never overlap.
     */
    public class DbHandler extends Handler {
        
        public DbHandler(Looper looper) {
            super(looper);
        }
        
        @Override
        public void handleMessage(Message msg) {
            // Messages with an unknown what are ignored, as are messages whose payload, helper or
            // operation is null.
            switch (msg.what) {
            case MSG_OPERATION:
                final DbOperation operation = (DbOperation) msg.obj;
                if (operation != null) {
                    final DatabaseHelper helper = operation.helper;
                    final DbOperation2 op = operation.operation;
                    if (helper != null && op != null) {
                        // The work of the queued operation is left to the helper's
                        // dispatchCallback, which runs here on the write thread.
                        helper.dispatchCallback(op);
                    }
                }
                
                break;

            case MSG_CALLBACK:
                final DbCallback callback = (DbCallback) msg.obj;
                if (callback != null) {
                    callback.performOperation();
                }
                
                break;
                
            default:
                break;
            }
        }
        
        
        
        /**
         * Values of Message.what sent by postOperation and postCallback respectively.
         */
        public static final int MSG_OPERATION = 1;
        public static final int MSG_CALLBACK = 2;
    }
    
    /**
     * Message payload pairing an operation with the helper resolved when it was posted, so the
     * write thread needs no further lookup.
     */
    public class DbOperation {
        
        public DbOperation2 operation;
        public DatabaseHelper helper;
    }
    
    /**
     * Both are set to null by release; the handler is also null if the thread could not be
     * started.
     */
    public HandlerThread writeThread;
    public Handler writeHandler;
    public Context context;
    
    /**
     * Database name to version entry, filled from the XML asset at construction; null until the
     * first entry is registered.
     */
    public HashMap<String, DbVersionEntry> versionEntries;
    /**
     * -------------------------------caches for annotations----------------------------------
     */
    public HashMap<Class<? extends BdDbDataModel>, DbTable> tableAnnotations;
    
    public HashMap<Class<? extends BdDbDataModel>, String> tableNames;
    
    /**
     * Model class to helper; several classes stored in the same database map to the same helper
     * object held in helpers.
     */
    public HashMap<Class<? extends BdDbDataModel>, DatabaseHelper> helpersByClass;
    
    /**
     * Database name to helper, one per name; like the other caches it is created lazily and set to
     * null by release.
     */
    public HashMap<String, DatabaseHelper> helpers;
    
    /**
     * 单例实例
     */
    public static DbManager instance;

    /* The browser core's Select runs its own query and count on the database of its model class. */

    public <T extends BdDbDataModel> List<T> doQuery(Select select, Class<? extends BdDbDataModel> dbClass) {
        // Lets the Select run its query on the class's database on the caller's thread; null when
        // the class has no helper.
        final DatabaseHelper db = getHelperForClass(dbClass);
        return db == null ? null : select.<T>queryOnDb(db.getDatabase());
    }

    /**
     * -1 when the class has no helper, otherwise the Select's own count on that database.
     */
    public long doQueryCount(Select select, Class<? extends BdDbDataModel> dbClass) {
        final DatabaseHelper db = getHelperForClass(dbClass);
        return db == null ? -1 : select.queryCountOnDb(db.getDatabase());
    }

    public void doAsyncQuery(final BdDbQueryCallBack callBack, Class<? extends BdDbDataModel> dbClass,
                             final Select select) {
        final DatabaseHelper db = getHelperForClass(dbClass);
        if (db != null) {
            // Each call starts a new thread outside the write queue, so this read is not ordered
            // against writes posted through postOperation; the database is also fetched on that
            // new thread.
            new Thread(() -> select.asyncQueryOnDb(db.getDatabase(), callBack)).start();
        }
    }

    public void doAsyncQueryCount(final BdDbQueryCountCallBack callBack, Class<? extends BdDbDataModel> dbClass,
                                  final Select select) {
        final DatabaseHelper db = getHelperForClass(dbClass);
        if (db != null) {
            // Same as doAsyncQuery but for counts; no helper means no thread and no callback.
            new Thread(() -> select.queryAsyncCountOnDb(db.getDatabase(), callBack)).start();
        }
    }
}
