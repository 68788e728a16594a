package com.baidu.swan.apps.extcore.model;

/**
 * The extension core of an AppRuntime.
 */
public class ExtensionCore {
}
