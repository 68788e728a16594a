package com.baidu.swan.apps.swancore.model;

/**
 * The core version of an AppRuntime.
 */
public class SwanCoreVersion {
    /** The version name of the core, as the launch log reports it. */
    public String b;
}
