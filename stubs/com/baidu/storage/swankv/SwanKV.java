/*
 * Stand-in for the maker's SwanKV key-value store (a native library). The kept config only names
 * its library loader type.
 */
package com.baidu.storage.swankv;

public final class SwanKV {

    private SwanKV() {
    }

    /** Loads the store's native library. */
    public interface SoLoader {
    }
}
