package app.swan.host.ui;

import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.baidu.swan.apps.favordata.SwanFavorItemData;

import java.util.List;

/**
 * 小程序收藏管理接口
 *
 */
public interface FavorManager {
    /**
     * 根据游标解析收藏项数据
     *
     * @param cursor 数据库游标
     * @return 收藏项数据对象
     */
    SwanFavorItemData parseItem(Cursor cursor);

    /**
     * 同步收藏数据
     */
    void sync();

    /**
     * 显示收藏管理对话框
     *
     * @param activity Activity实例
     */
    void showDialog(FragmentActivity activity);

    /**
     * 设置收藏加载回调
     *
     * @param callback 加载回调接口
     */
    void setLoadCallback(FavorLoadCallback callback);

    /**
     * 获取收藏项
     *
     * @param appId    小程序ID
     * @param callback 结果回调接口
     */
    void fetchItem(String appId, FavorResultCallback callback);

    /**
     * 判断小程序是否已收藏
     *
     * @param appId 小程序ID
     * @return 是否已收藏
     */
    boolean isFavor(String appId);

    /**
     * 获取收藏数据URI
     *
     * @return URI
     */
    Uri getUri();

    /**
     * 移除收藏
     *
     * @param appId 小程序ID
     */
    void removeFavor(String appId);

    /**
     * 更新收藏项
     *
     * @param appId    小程序ID
     * @param callback 结果回调接口
     */
    void updateItem(String appId, FavorResultCallback callback);

    /**
     * 关闭收藏管理器
     */
    void close();

    /**
     * 添加收藏
     *
     * @param appId 小程序ID
     */
    void addFavor(String appId);

    /**
     * 刷新收藏数据
     */
    void refresh();

    /**
     * 删除收藏
     *
     * @param appId 小程序ID
     */
    void deleteFavor(String appId);

    /**
     * 收藏加载回调接口
     */
    interface FavorLoadCallback {
        /**
         * 加载成功回调
         *
         * @param dataList 收藏数据列表
         */
        void onLoaded(List<SwanFavorItemData> dataList);

        /**
         * 加载失败回调
         */
        void onFailed();
    }

    /**
     * 收藏结果回调接口
     */
    interface FavorResultCallback {
        /**
         * 操作结果回调
         *
         * @param success 是否成功
         */
        void onResult(boolean success);
    }

    /**
     * 收藏排序配置
     */
    interface FavorSortConfig {
        /**
         * This constant is a string key, so the compiler cannot check its uses. A renamed value
         * silently stops matching wherever the old text is still read.
         */
        String SORT_INDEX = "sort_index";
        /**
         * Default sort value, an int. It has no compile-time tie to SORT_INDEX.
         */
        int DEFAULT_SORT = 1;
    }

    /**
     * 收藏查询配置
     */
    interface FavorQueryConfig {
        /**
         * String fields in an interface are compile-time constants and are inlined into callers.
         * After changing a value, every caller must be rebuilt, or it keeps the old text.
         */
        String QUERY_WORD = "query_word";
        /**
         * Limit key; any limit passed under this key is carried as a separate value.
         */
        String QUERY_LIMIT = "query_limit";
    }
}
