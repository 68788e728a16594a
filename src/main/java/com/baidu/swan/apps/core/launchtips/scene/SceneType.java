package com.baidu.swan.apps.core.launchtips.scene;

/**
 * The launch scenes that give a tip: getDescription() names the scene in the launch-tips log, getType() is its type in
 * the launch-tips statistics.
 */
public enum SceneType {
    SCENE_DOWNLOAD_PKG_TIMEOUT("download package timeout: ", "download_pkg_timeout"),
    SCENE_INIT_DATA_ERROR("init data error: ", "init_data_error");

    private final String description;
    private final String type;

    SceneType(String description, String type) {
        this.description = description;
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
}
