// Stand-in for the maker's manager of the mini-app runtime's native libraries (not served): those
// libraries are built for devices, not this JVM, so none is ready here (as SoLoader loads none).
package com.baidu.swan.soloader;

public final class SoLibManager {
    public static final SoLibManager INSTANCE = new SoLibManager();

    private SoLibManager() {
    }

    public boolean isSoReady() {
        return false;
    }
}
