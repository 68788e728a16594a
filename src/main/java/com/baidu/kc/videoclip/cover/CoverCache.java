package com.baidu.kc.videoclip.cover;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cover strip of the last video the cover screen opened: the frame files saved in its folder,
 * in the order they were taken, and whether the whole strip has been taken.
 */
public class CoverCache {
    private static final CoverCache INSTANCE = new CoverCache();
    private final List<String> mKeys = new ArrayList<>();
    private String mCacheDir;
    private boolean mLoaded;

    public static CoverCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setCacheDir(String cacheDir) {
        mCacheDir = cacheDir;
    }

    public synchronized void put(String key) {
        mKeys.add(key);
    }

    public synchronized List<String> getKeys() {
        return new ArrayList<>(mKeys);
    }

    public synchronized boolean isLoaded() {
        return mLoaded;
    }

    public synchronized void setLoaded(boolean loaded) {
        mLoaded = loaded;
    }

    /** Drops the strip and deletes its frame files from the cache folder. */
    public synchronized void clear() {
        for (String key : mKeys) {
            if (mCacheDir != null && key.startsWith(mCacheDir)) {
                new File(key).delete();
            }
        }
        mKeys.clear();
        mLoaded = false;
    }
}
