package app.host.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * Feature-switch queries with typed getSwitch overloads. The overload is picked by the static type
 * of defValue: getSwitch(key, 0) uses the int version, getSwitch(key, 0L) the long one,
 * getSwitch(key, 0.0) the double one, and getSwitch(key, null) the String one, since null fits no
 * primitive. refresh and loadSwitches are the only methods here that return nothing.
 */
public interface SwitchConfig {
    /**
     * 检查功能是否启用
     * @return true-启用，false-未启用
     */
    boolean isEnabled();

    /**
     * 检查功能是否打开
     * @return true-打开，false-未打开
     */
    boolean isOpen();

    /**
     * 检查功能是否有效
     * @return true-有效，false-无效
     */
    boolean isValid();

    /**
     * 检查功能是否阻塞
     * @return true-阻塞，false-未阻塞
     */
    boolean isBlocked();

    /**
     * 检查功能是否强制
     * @return true-强制，false-非强制
     */
    boolean isForced();

    /**
     * 检查功能是否 Legacy
     * @return true-Legacy，false-非Legacy
     */
    boolean isLegacy();

    /**
     * 检查功能是否激活
     * @return true-激活，false-未激活
     */
    boolean isActive();

    /**
     * 检查功能是否准备
     * @return true-准备，false-未准备
     */
    boolean isReady();

    /**
     * 检查功能是否已同步
     * @return true-已同步，false-未同步
     */
    boolean isSynced();

    /**
     * 检查功能是否本地
     * @return true-本地，false-非本地
     */
    boolean isLocal();

    /**
     * 检查功能是否远程
     * @return true-远程，false-非远程
     */
    boolean isRemote();

    /**
     * 检查功能是否持久化
     * @return true-持久化，false-非持久化
     */
    boolean isPersistent();

    /**
     * 检查功能是否安全模式
     * @return true-安全模式，false-非安全模式
     */
    boolean isSafeMode();

    /**
     * 检查功能是否已更新
     * @return true-已更新，false-未更新
     */
    boolean isUpdated();

    /**
     * 获取功能级别
     * @return 功能级别
     */
    int getLevel();

    /**
     * 获取功能优先级
     * @return 功能优先级
     */
    int getPriority();

    /**
     * 获取上次更新时间
     * @return 上次更新时间
     */
    long getLastUpdate();

    /**
     * 获取过期时间
     * @return 过期时间
     */
    long getExpireTime();

    /**
     * 获取功能版本
     * @return 功能版本
     */
    String getVersion();

    /**
     * 获取功能源
     * @return 功能源
     */
    String getSource();

    /**
     * 获取功能计数
     * @return 功能计数
     */
    int getCount();

    /**
     * 获取功能配置
     * @return 功能配置
     */
    JSONObject getConfig();

    /**
     * 获取功能值
     * @param key 功能键
     * @param defValue 默认值
     * @return 功能值
     */
    boolean getSwitch(String key, boolean defValue);

    /**
     * 获取功能值
     * @param key 功能键
     * @param defValue 默认值
     * @return 功能值
     */
    int getSwitch(String key, int defValue);

    /**
     * 获取功能值
     * @param key 功能键
     * @param defValue 默认值
     * @return 功能值
     */
    long getSwitch(String key, long defValue);

    /**
     * 获取功能值
     * @param key 功能键
     * @param defValue 默认值
     * @return 功能值
     */
    double getSwitch(String key, double defValue);

    /**
     * 获取功能值
     * @param key 功能键
     * @param defValue 默认值
     * @return 功能值
     */
    String getSwitch(String key, String defValue);

    /**
     * 获取功能原始值
     * @return 功能原始值
     */
    JSONObject getRawSwitch();

    /**
     * 获取功能原始值
     * @param key 功能键
     * @return 功能原始值
     */
    Object getRawValue(String key);

    /**
     * 刷新功能
     */
    void refresh();

    /**
     * 加载功能开关
     * @param context 上下文
     */
    void loadSwitches(Context context);
}
