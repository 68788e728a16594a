package com.baidu.swan.apps.swancore.model;

/**
 * The core version of an AppRuntime.
 */
public class SwanCoreVersion {
}
