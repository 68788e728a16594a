package com.baidu.swan.apps.extcore.cores;

/**
 * The framework cores a mini-app runs on. The host ships none of its own, so a runtime reports
 * none.
 */
public class SwanAppCores {
}
