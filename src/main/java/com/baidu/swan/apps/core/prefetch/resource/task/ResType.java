package com.baidu.swan.apps.core.prefetch.resource.task;

/**
 * Kinds of resources a mini-app may fetch ahead of its pages.
 */
public enum ResType {
    NONE,
    TEST;

    /**
     * @return the kind of that name, {@link #NONE} for an unknown or missing name
     */
    public static ResType fromName(String name) {
        if (name != null) {
            for (ResType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return NONE;
    }
}
