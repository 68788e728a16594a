// Stand-in for the Titan hot-fix SDK's patch loader (com.baidu.titan.sdk.loader). A patch holds
// dex code for a device; this JVM runs none, so load() only reports whether an installed patch
// is present, and every Titan hook in the code stays skipped.
package com.baidu.titan.sdk.loader;

import com.baidu.titan.sdk.pm.PatchManager;

public final class LoaderManager {
    private static final LoaderManager INSTANCE = new LoaderManager();

    public static LoaderManager getInstance() {
        return INSTANCE;
    }

    /** Whether an installed patch was found; none is ever applied. */
    public boolean load() {
        return PatchManager.getInstance().getInstalledPatch().isFile();
    }
}
