/*
 * ResourceLoader that the registry binds to its default host key. Its getName returns an empty
 * cookie and its load discards both arguments, so that host neither reads nor writes cookies.
 */
package veltevel.impl;

import android.annotation.SuppressLint;

import app.provider.ResourceLoader;

import java.util.List;

/**
 * 默认情况下获取Cookie为空
 */
public class DefaultHostWebViewRefAdapter implements ResourceLoader {

    public static final String TAG = "DefaultHostWebViewRefAdapterImpl";
    public static final String DOMAIN = ".webapp.example";

    @Override
    @SuppressLint("LongLogTag")
    public String getName() {
        return "";
    }

    @Override
    public void load(String url, List<String> list) {

    }
}
