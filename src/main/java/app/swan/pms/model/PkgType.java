package app.swan.pms.model;

/**
 * 包的类型
 */
public enum PkgType {
    MAIN, SUB, PLUGIN, SO_LIB, EXTENSION, FRAMEWORK
}
