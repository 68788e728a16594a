// Stand-in for the multi-process runtime's DispatchableContentProvider of the maker's pyramid SDK
// (not served): a ContentProvider that hands each call to the delegates its subclass creates. Each
// delegate adds its URIs to a matcher of its own; a request goes to the first delegate whose
// matcher knows the URI, with the code it gave, after the delegate's caller check.
package com.baidu.pyramid.runtime.multiprocess.components;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.ipc.provider.ProviderDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class DispatchableContentProvider extends ContentProvider {
    private static final int MODE_READ = 0;
    private static final int MODE_WRITE = 1;

    private final List<ProviderDelegate> delegates = new ArrayList<>();
    private final List<UriMatcher> matchers = new ArrayList<>();

    public abstract String getAuthority();

    public abstract List<ProviderDelegate> createDelegates();

    @Override
    public boolean onCreate() {
        String authority = getAuthority();
        for (ProviderDelegate delegate : createDelegates()) {
            UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
            delegate.attachProvider(this);
            delegate.addUris(matcher, authority);
            delegate.initialize();
            delegates.add(delegate);
            matchers.add(matcher);
        }
        return true;
    }

    /** The delegate whose matcher knows the uri, after its caller check; null when none does. */
    private ProviderDelegate find(Uri uri, int mode, int[] code) {
        for (int i = 0; i < delegates.size(); i++) {
            int match = matchers.get(i).match(uri);
            if (match != UriMatcher.NO_MATCH) {
                ProviderDelegate delegate = delegates.get(i);
                delegate.checkCallerUid(uri, mode);
                code[0] = match;
                return delegate;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int[] code = new int[1];
        ProviderDelegate delegate = find(uri, MODE_READ, code);
        return delegate == null ? null : delegate.queryBasic(code[0], uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        int[] code = new int[1];
        ProviderDelegate delegate = find(uri, MODE_READ, code);
        return delegate == null ? null : delegate.getType(code[0], uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int[] code = new int[1];
        ProviderDelegate delegate = find(uri, MODE_WRITE, code);
        return delegate == null ? null : delegate.insert(code[0], uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int[] code = new int[1];
        ProviderDelegate delegate = find(uri, MODE_WRITE, code);
        return delegate == null ? 0 : delegate.delete(code[0], uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int[] code = new int[1];
        ProviderDelegate delegate = find(uri, MODE_WRITE, code);
        return delegate == null ? 0 : delegate.update(code[0], uri, values, selection, selectionArgs);
    }

    /**
     * A call goes to each delegate in turn until one answers; a delegate that does not allow the
     * call from any caller takes it only from this uid.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        for (ProviderDelegate delegate : delegates) {
            if (!delegate.checkCallAllowed(method, arg, extras)) {
                delegate.checkCallerUid(null, MODE_READ);
            }
            Bundle result = delegate.call(method, arg, extras);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
