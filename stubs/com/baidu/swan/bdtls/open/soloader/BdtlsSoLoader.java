// Stand-in for the maker's bdtls native-library loader. The library is native to devices and not
// present here; the stand-in loads nothing.
package com.baidu.swan.bdtls.open.soloader;

import android.content.Context;

public final class BdtlsSoLoader {
    private BdtlsSoLoader() {
    }

    public static void load(Context context, String libName) {
    }
}
