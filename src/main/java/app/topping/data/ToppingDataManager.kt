/*
 * Keeps the list of pinned items in the ai_apps_topping table and answers queries about it. Adding
 * resolves each key into a SessionRecord, first from the history content URI and then from the
 * current pinned list. It then checks that every key resolved and that the merged set stays within
 * the cap, and writes all rows in one transaction. Reads, deletes and the membership check go
 * through the content resolver. Both insert paths write to the database directly and then notify
 * the topping URI so observers reload.
 */
package app.topping.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log
import app.AppConfig
import app.session.model.SessionRecord
import app.topping.contract.ToppingContract
import app.route.AppContextHolder
import com.baidu.swan.apps.database.SwanAppDbControl
import com.baidu.swan.apps.database.topping.SwanAppToppingHelper

/**
 * 置顶数据管理器
 *
 */
object ToppingDataManager {
    private const val TAG = "SwanAppToppingDataManager"
    /**
     * Errors below are logged only when this flag is set; otherwise they are swallowed silently
     * and each method falls back to its default result.
     */
    private val DEBUG = AppConfig.DEBUG
    /**
     * Newest pin first, so getToppingList returns rows in descending pin time.
     */
    private const val ORDER_BY_TOPPING_TIME = "topping_time DESC"
    /**
     * Cap on distinct ids across the current pinned list plus the new items. Only addTopping
     * checks it; addToppingItems skips it.
     */
    private const val MAX_TOPPING_COUNT = 9

    // 操作成功
    const val RESULT_OK = 0
    // 置顶失败，历史记录和当前置顶列表中没查到 AppId 对应的小程序
    const val ERROR_APP_NOT_FOUND = -1
    // 置顶失败，超过置顶上限数
    const val ERROR_LIMIT_EXCEEDED = -2

    /**
     * 新增置顶项目
     *
     * @param appKeys app key 数组
     * @param appTime app 置顶时间
     * @return 新增置顶成功的小程序数目，返回负数表示新增失败（具体失败原因见上方常量定义）
     */
    fun addTopping(appKeys: List<String>, appTime: Long): Int {
        // An empty request adds nothing and returns RESULT_OK, which is also 0, without touching
        // the database.
        if (appKeys.isEmpty()) {
            return RESULT_OK
        }
        //置顶前，先查一次现有的置顶列表，为了：
        //1、appKey 在历史记录中查不到时，可以由现有置顶列表中拿到数据（如 icon、名称等信息）
        //2、校验置顶上限数
        val toppingList = getToppingList()
        //转换 appKey 为 SessionRecord 对象，以便存入数据库（如 icon、名称等信息优先从历史记录表查）
        val itemInfoList: List<SessionRecord> = resolveItems(appKeys, toppingList)
        //数目不一致，说明部分 appKey 不能从 history 或者当前 toppingList 中找到对应的 item，校验不通过，返回
        if (itemInfoList.size != appKeys.size) {
            return ERROR_APP_NOT_FOUND
        }
        // Already pinned keys are counted once, so re-pinning is not blocked by the cap. For
        // example, 8 pinned plus 2 new ids gives 10 > 9 and fails, while 9 pinned plus one of
        // those same 9 gives 9 and passes.
        if (countUniqueIds(itemInfoList, toppingList) > MAX_TOPPING_COUNT) {
            return ERROR_LIMIT_EXCEEDED
        }
        val database = SwanAppDbControl.getInstance(AppContextHolder.getAppContext()).writableDatabase
        // All inserts share one transaction, so the batch either commits together or is rolled
        // back by endTransaction in finally.
        database.beginTransaction()
        try {
            var successCount = 0
            var index = 0
            for (swanAppToppingInfo in itemInfoList) {
                // Each item gets appTime plus its position: appTime 1000 with three keys gives
                // 1000, 1001 and 1002, so later keys sort first under topping_time DESC.
                // insertWithOnConflict returns the row id, or -1 on failure, hence the > 0 test; a
                // conflicting row is replaced instead of aborting the insert.
                val insertResult: Long = database.insertWithOnConflict(
                    "ai_apps_topping",
                    null, toContentValues(
                        swanAppToppingInfo, (appTime + index++)
                    ),
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                if (insertResult > 0) {
                    successCount++
                }
            }
            // Only a full batch is committed and announced. If any insert failed, the transaction
            // stays unmarked and is rolled back, though the partial count is still returned.
            if (successCount == appKeys.size) {
                database.setTransactionSuccessful()
                val uri = SwanAppToppingHelper.buildToppingDataUri()
                AppContextHolder.getAppContext().contentResolver.notifyChange(uri, null, false)
            }
            return successCount
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e(TAG, "addToppingToDatabase:$e")
            }
            // On an exception nothing is committed, so 0 reports that no rows were kept.
            return 0
        } finally {
            database.endTransaction()
        }
    }

    /**
     * 删除置顶项目
     *
     * @param appKeys app key 数组
     * @return 删除置顶成功的小程序数目
     */
    fun deleteTopping(appKeys: List<String>): Int {
        if (appKeys.isEmpty()) {
            return RESULT_OK
        }
        var deleteResult = 0
        val contentResolver = AppContextHolder.getAppContext().contentResolver
        val uri = SwanAppToppingHelper.buildToppingDataUri()
        // One placeholder per key, bound to appKeys in the same order, so the key values never
        // enter the SQL text.
        val selection = buildSelection(appKeys)
        try {
            // Returns the number of rows the provider reports as deleted; a failure leaves 0.
            deleteResult = contentResolver.delete(uri, selection, appKeys.toTypedArray())
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e(TAG, "deleteToppingFromDatabase:$e")
            }
        }
        return deleteResult
    }

    /**
     * 获取置顶项目列表
     *
     * @return SessionRecord 列表
     */
    fun getToppingList(): List<SessionRecord> {
        val toppingInfoList: MutableList<SessionRecord> =
            ArrayList<SessionRecord>()
        val contentResolver = AppContextHolder.getAppContext().contentResolver
        val uri = SwanAppToppingHelper.buildToppingDataUri()
        try {
            // With no selection every pinned row is read; a null cursor yields the empty list.
            val cursor = contentResolver.query(
                uri, null, null, null,
                ORDER_BY_TOPPING_TIME
            ) ?: return toppingInfoList
            cursor.use {
                if (cursor.moveToFirst()) {
                    do {
                        // Rows are mapped by the helper, unlike history rows, which go through
                        // cursorToItem.
                        toppingInfoList.add(SwanAppToppingHelper.getToppingDataFromDBCursor(cursor))
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e(TAG, "getToppingFromDatabase:$e")
            }
        }
        return toppingInfoList
    }

    /**
     * 添加置顶项目数据，且不做校验
     *
     * @param data 需要插入置顶表的 SessionRecord 集合
     */
    fun addToppingItems(data: List<SessionRecord>) {
        if (data.isEmpty()) {
            return
        }
        val database = SwanAppDbControl.getInstance(AppContextHolder.getAppContext()).writableDatabase
        database.beginTransaction()
        try {
            // No key resolution, cap check or per-row result check happens here. topping_time
            // comes from each record's expireTime because no appTime is passed.
            for (swanAppToppingInfo in data) {
                database.insertWithOnConflict(
                    "ai_apps_topping", null, toContentValues(
                        swanAppToppingInfo
                    ), SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            // Commit and notify only after the loop finishes; an exception skips both and
            // endTransaction rolls back every row.
            database.setTransactionSuccessful()
            val uri = SwanAppToppingHelper.buildToppingDataUri()
            AppContextHolder.getAppContext().contentResolver.notifyChange(uri, null, false)
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e(TAG, "addToppingToDatabase:$e")
            }
        } finally {
            database.endTransaction()
        }
    }

    /**
     * 检查某小程序 key 对应的小程序是否已经置顶
     *
     * @param appKey 对应小程序 key
     * @return true 表示已经置顶，需要反置顶（即删除该置顶项目）；false 表示未经置顶，需要置顶
     */
    fun isTopping(appKey: String): Boolean {
        val contentResolver = AppContextHolder.getAppContext().contentResolver
        val uri = SwanAppToppingHelper.buildToppingDataUri()
        val selection = "app_id = ? "
        var count = 0
        try {
            // Only the count of matching rows is used. A null cursor or a failed query leaves
            // count at 0, so the answer is false.
            val cursor = contentResolver.query(uri, null, selection, arrayOf(appKey), null)
            if (cursor != null) {
                cursor.use {
                    count = it.count
                }
            }
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e(TAG, "checkIsToppingFromDatabase:$e")
            }
        }
        return count > 0
    }

    /**
     * 删除当前所有置顶
     */
    fun clearTopping() {
        val contentResolver = AppContextHolder.getAppContext().contentResolver
        val uri = SwanAppToppingHelper.buildToppingDataUri()
        try {
            // Null selection and arguments ask the provider to delete all pinned rows.
            contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e(TAG, "clearToppingFromDatabase:$e")
            }
        }
    }

    /**
     * 转换 appKey 为 toppingInfoList，为插入数据库做准备
     *
     * @param appKeys     需要置顶的 app key 数组
     * @param toppingList 当前已经置顶的项目队列
     */
    private fun resolveItems(
        appKeys: List<String>, toppingList: List<SessionRecord>
    ): List<SessionRecord> {
        val items: MutableList<SessionRecord> = ArrayList<SessionRecord>()
        // History is queried once for all keys rather than once per key.
        val swanAppInfoList = queryHistoryItems(appKeys)
        // Keys that resolve nowhere are dropped, which is how addTopping detects missing apps by
        // comparing sizes; the output keeps the order of appKeys.
        for (appKey in appKeys) {
            val item: SessionRecord? = findItemByKey(appKey, toppingList, swanAppInfoList)
            if (item != null) {
                items.add(item)
            }
        }
        return items
    }

    /**
     * 根据 app key 数组得到 db provider 需要的查询 selection 语句
     *
     * @param appKeys app key 数组
     * @return 形如 "(app_id = ?  OR app_id = ? )" 的 selection 字符串
     */
    private fun buildSelection(appKeys: List<String>): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
        // Two keys give "(app_id = ?  OR app_id = ? )". An empty list would give "()", which
        // callers avoid by returning early on empty input.
        for (i in appKeys.indices) {
            if (i != 0) {
                stringBuilder.append(" OR ")
            }
            stringBuilder.append("app_id")
            stringBuilder.append(" = ? ")
        }
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

    /**
     * 查询历史记录中包含 appKey 的项目
     *
     * @param appKeys app key 组
     * @return 由历史记录转换而来的 list
     */
    private fun queryHistoryItems(appKeys: List<String>): ArrayList<SessionRecord> {
        val contentResolver = AppContextHolder.getAppContext().contentResolver
        val uri = ToppingContract.getContentUri()
        val selection = buildSelection(appKeys)
        val items = ArrayList<SessionRecord>()
        try {
            // Queries the history content URI with the same app_id selection, so only history rows
            // for the requested keys are read.
            val cursor = contentResolver.query(uri, null, selection, appKeys.toTypedArray(), null)
                ?: return items
            cursor.use {
                if (it.moveToFirst()) {
                    do {
                        items.add(cursorToItem(cursor))
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            if (DEBUG) {
                Log.e(TAG, "getSwanAppInfoFromHistoryTable:$e")
            }
        }
        return items
    }

    /**
     * 计算去除重复 Item 后的 item 数
     *
     * @param left  左边的列表
     * @param right 右边的列表
     * @return 去重后的类别数
     */
    private fun countUniqueIds(
        left: List<SessionRecord>, right: List<SessionRecord>
    ): Int {
        // token is what gets written to app_id, so equal tokens in both lists count once; a null
        // token also counts as a single entry.
        val ids: MutableSet<String?> = HashSet<String?>()
        for (info in left) {
            ids.add(info.token)
        }
        for (info in right) {
            ids.add(info.token)
        }
        return ids.size
    }

    /**
     * 构建 ContentValues 对象，以便插入数据库
     *
     * @param toppingInfo 需要构建 contentValues 的对象
     * @param appTime     需要更新到 ContentValues App 时间
     * @return 设置好的 contentValue 对象
     */
    private fun toContentValues(toppingInfo: SessionRecord, appTime: Long? = null): ContentValues {
        val contentValues = ContentValues()
        // The column mapping mirrors cursorToItem: token to app_id, userName to app_name, cookie
        // to app_icon, keyVersion to frame_type and version to pay_protected.
        contentValues.put("app_id", toppingInfo.token)
        contentValues.put("app_name", toppingInfo.userName)
        contentValues.put("app_icon", toppingInfo.cookie)
        contentValues.put("frame_type", toppingInfo.keyVersion)
        contentValues.put(
            "pay_protected", toppingInfo.version
        )
        // An explicit appTime wins; otherwise the record's own expireTime is stored, which is what
        // happens for addToppingItems.
        contentValues.put(
            "topping_time", appTime ?: toppingInfo.expireTime
        )
        return contentValues
    }

    /**
     * 先在数据库历史记录中查找指定的记录，找不到再在当前置顶项目队列中查找
     *
     * @param appKey      指定的 app Key
     * @param toppingList 当前置顶项目队列
     * @param historyList 由历史记录转换而来的列表
     */
    private fun findItemByKey(
        appKey: String, toppingList: List<SessionRecord>,
        historyList: List<SessionRecord>
    ): SessionRecord? {
        // History rows take precedence, so their icon and name data win over what the pinned list
        // holds; the first match in each list is used.
        for (info in historyList) {
            if (TextUtils.equals(info.token, appKey)) {
                return info
            }
        }
        for (info in toppingList) {
            if (TextUtils.equals(info.token, appKey)) {
                return info
            }
        }
        return null
    }

    /**
     * 根据数据库查询的 cursor 对象来设置数据
     *
     * @param cursor 数据库查询返回的 cursor
     * @return 设置好数据的 item
     */
    private fun cursorToItem(cursor: Cursor?): SessionRecord {
        // A null cursor gives an empty record rather than throwing.
        if (cursor == null) {
            return SessionRecord()
        }
        // topping_time is not read here, so expireTime is not set from history rows; addTopping
        // supplies the time explicitly instead.
        val item = SessionRecord()
        item.token = (
                cursor.getString(
                    cursor.getColumnIndex("app_id"))
                )
        item.userName = (
                cursor.getString(
                    cursor.getColumnIndex("app_name"))
                )
        item.cookie = (
                cursor.getString(
                    cursor.getColumnIndex("app_icon"))
                )
        item.keyVersion = (
                cursor.getInt(
                    cursor.getColumnIndex("frame_type"))
                )
        item.version = (
                cursor.getInt(
                    cursor.getColumnIndex("pay_protected"))
                )
        return item
    }
}
