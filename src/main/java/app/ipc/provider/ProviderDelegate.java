/*
 * Mirrors the ContentProvider callbacks, adding an int code argument to the URI-based ones.
 * Subclasses register URI patterns through addUris and implement queryBasic, getType, insert,
 * update and delete, while the other callbacks have defaults that chain into these. The backing
 * provider is set once through attachProvider. getContext and applyBatch dereference it, so
 * calling them first throws NullPointerException, while getCallingPackage returns null instead.
 */
package app.ipc.provider;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public abstract class ProviderDelegate {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;

    /**
     * Stored as given and read back only through the final getters; this class gives them no
     * further meaning.
     */
    public int primaryCode;
    public int secondaryCode;
    public ContentProvider provider;

    public ProviderDelegate(int primaryCode, int secondaryCode) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
    }

    public void attachProvider(ContentProvider provider) {
        // The first provider attached wins and later calls are ignored, so a delegate stays bound
        // to one provider.
        if(this.provider == null) {
            this.provider = provider;
        }
    }

    public final int getPrimaryCode() {
        return primaryCode;
    }

    public final int getSecondaryCode() {
        return secondaryCode;
    }

    public final Context getContext() {
        // No null check: this throws NullPointerException until attachProvider has run.
        return provider.getContext();
    }

    public final String getCallingPackage() {
        if (provider != null) {
            // From KitKat on, the provider's own getCallingPackage answers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return provider.getCallingPackage();
            } else {
                // Before KitKat, the caller is found by matching Binder.getCallingPid against
                // running processes, and the last entry of that process's pkgList is returned. For
                // example, pkgList {"a", "b"} gives "b". A null list or no matching pid gives
                // null.
                ActivityManager am = (ActivityManager)getContext().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
                int callingPid = Binder.getCallingPid();
                if(procList != null) {
                    for(ActivityManager.RunningAppProcessInfo p : procList) {
                        if (p.pid ==  callingPid) {
                            return p.pkgList[p.pkgList.length - 1];
                        }
                    }
                }
            }
        }
        return null;
    }

    public String getProviderName() {
        // Defaults to the subclass's simple class name, so a class named FooDelegate gives
        // "FooDelegate".
        return getClass().getSimpleName();
    }

    /**
     * @see ContentProvider#onCreate()
     */
    public abstract boolean initialize();

    /**
     * @see ContentProvider#onTrimMemory(int)
     */
    public void onTrimMemory(int level) {

    }

    /**
     * @see ContentProvider#onConfigurationChanged(Configuration)
     */
    public void applyConfiguration(Configuration newConfig) {

    }

    /**
     * @see ContentProvider#onLowMemory()
     */
    public void releaseResources() {

    }

    /**
     * @see ContentProvider#query(Uri, String[], String, String[], String, CancellationSignal)
     */
    public Cursor query(int code, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        // The cancellation signal is dropped, so queryBasic always runs to completion.
        return queryBasic(code, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * @see ContentProvider#query(Uri, String[], String, String[], String)
     */
    public abstract Cursor queryBasic(int code, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    /**
     * @see ContentProvider#canonicalize(Uri)
     */
    public Uri canonicalizeUri(int code, Uri uri) {
        // As with ContentProvider.canonicalize, null means the URI has no canonical form.
        return null;
    }

    /**
     * @see ContentProvider#getType(Uri)
     */
    public abstract String getType(int code, Uri uri);

    /**
     * @see ContentProvider#insert(Uri, ContentValues)
     */
    public abstract Uri insert(int code, Uri uri, ContentValues values);

    /**
     * @see ContentProvider#bulkInsert(Uri, ContentValues[])
     */
    public int bulkInsert(int code, Uri uri, ContentValues[] values) {
        // Rows are inserted one at a time through insert. The count is always the array length,
        // whatever insert returns: three values give 3 even if an insert returns null.
        int count = values.length;
        for(int i = 0; i < count; i++) {
            insert(code, uri, values[i]);
        }
        return count;
    }

    /**
     * @see ContentProvider#call(String, String, Bundle)
     */
    public Bundle call(String method, String arg, Bundle extras) {
        // By default no provider-specific methods are handled and null is returned.
        return null;
    }

    /**
     * Rejects callers from other uids.
     */
    public void checkCallerUid(Uri uri, int mode) {
        // uri and mode play no part; only the uid comparison decides.
        if(Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException();
        }
    }

    /**
     * @see ContentProvider#applyBatch(ArrayList)
     */
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        int size = operations.size();
        ContentProviderResult[] resultArray = new ContentProviderResult[size];
        for(int i = 0; i < size; i++) {
            // Each operation receives the results filled in so far, so its back references can
            // resolve to earlier results. An exception ends the batch after the earlier operations
            // have already been applied.
            resultArray[i] = operations.get(i).apply(provider, resultArray, i);
        }
        return resultArray;
    }

    /**
     * @see ContentProvider#update(Uri, ContentValues, String, String[])
     */
    public abstract int update(int code, Uri uri, ContentValues values, String selection, String[] selectionArgs);

    /**
     * @see ContentProvider#delete(Uri, String, String[])
     */
    public abstract int delete(int code, Uri uri, String selection, String[] selectionArgs);

    /**
     * @see ContentProvider#openFile(Uri, String)
     */
    public ParcelFileDescriptor openFile(int code, Uri uri, String mode) throws FileNotFoundException {
        // Because openAssetFile and openAssetFileWithSignal chain into this method, they throw the
        // same exception unless it is overridden.
        throw new FileNotFoundException("No files supported by provider at " + uri);
    }

    /**
     * @see ContentProvider#openAssetFile(Uri, String)
     */
    public AssetFileDescriptor openAssetFile(int code, Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor fd = openFile(code, uri, mode);
        // Wraps the whole descriptor from offset 0 with unknown length, and passes a null from
        // openFile through as null.
        return fd != null ? new AssetFileDescriptor(fd, 0, AssetFileDescriptor.UNKNOWN_LENGTH) : null;
    }

    /**
     * @see ContentProvider#openAssetFile(Uri, String, CancellationSignal)
     */
    public AssetFileDescriptor openAssetFileWithSignal(int code, Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        // The signal is ignored.
        return openAssetFile(code, uri, mode);
    }

    /**
     * @see ContentProvider#uncanonicalize(Uri)
     */
    public Uri uncanonicalizeUri(int code, Uri uri) {
        // Returns the URI unchanged, which pairs with canonicalizeUri never producing a canonical
        // form by default.
        return uri;
    }

    public boolean checkCallAllowed(String method, String arg, Bundle extras) {
        // Denies every call by default.
        return false;
    }

    public abstract void addUris(UriMatcher matcher, String authority);
}
