package app.core.base.common.config.keys;

import app.core.base.common.runtime.serial.ConfigWriterBase;
import app.core.base.common.runtime.serial.ResponseCallback;

/**
 * 列表配置的元素（字符串）的读写
 */
public final class DbManager {
    public static final ResponseCallback<String> READER = ConfigKeys.READ_KEYS;
    public static final ConfigWriterBase WRITER = ConfigKeys.WRITE_KEYS;

    private DbManager() {
    }
}
