/*
 * NameProvider whose getName returns an empty string on every call, giving callers a non-null
 * value that holds no cookie.
 */
package veltevel.impl;

import android.annotation.SuppressLint;

import app.provider.NameProvider;

/**
 * 默认实现
 */
public class DefaultHostWebViewAdapter implements NameProvider {

    public static final String TAG = "DefaultHostWebViewAdapterImpl";
    public static final String DOMAIN = ".webapp.example";

    @SuppressLint("LongLogTag")
    @Override
    public String getName() {
        return "";
    }
}
