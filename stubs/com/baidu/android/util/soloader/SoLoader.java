// Stand-in for the maker's native-library loader (not served): the maker's native libraries are
// built for devices, not this JVM, so none is loaded.
package com.baidu.android.util.soloader;

import android.content.Context;

public final class SoLoader {
    public static boolean load(Context context, String libraryName) {
        return false;
    }
}
