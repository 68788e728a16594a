package com.baidu.swan.apps.runtime.config;

/**
 * 自定义菜单项：名称、值与类型（类型也是排序的优先级）
 */
public class SwanCustomMenuConfig {
    public String name;
    public String value;
    public int type;
}
