/*
 * Pairs a database name and version with the manager that creates or upgrades it.
 */
package app.database.helper;

import com.baidu.browser.core.database.IDbVersionManager;

/**
 * 数据库版本信息：名称、版本号及版本管理器。
 */
public class DbVersionEntry {
    public String name;
    public int version;
    public IDbVersionManager versionManager;
}
