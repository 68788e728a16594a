/*
 * Forwards each load request directly to the matching System method, so failures surface as that
 * method's unchecked errors.
 */
package app.loader;

import android.annotation.SuppressLint;

/**
 * 动态库的load
 */
public final class NativeLoader implements LibraryLoader {

    public static NativeLoader getInstance()
    {
        // Returns a new instance on each call, and no state is held.
        return new NativeLoader();
    }
    public NativeLoader() {
    }

    /**
     * 对应调用 System.load()
     */
    @Override
    @SuppressLint({"BDSoLoader", "UnsafeDynamicallyLoadedCode"})
    public void load(String path) {
        System.load(path);
    }

    /**
     * 对应调用 System.loadLibrary()
     */
    @SuppressLint("BDSoLoader")
    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }
}
