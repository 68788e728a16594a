package app.ipc.dispatch;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.ipc.BinderService;
import app.ipc.provider.ProviderDelegate;

/**
 * The delegate that the IPC server provider puts ahead of all others: it serves the binders of
 * {@link BinderService} to other processes through the provider's call method. It matches no
 * URI.
 */
public class ConstructorMarker extends ProviderDelegate {
    public static final String METHOD_GET_SERVICE = "get_service";
    public static final String KEY_SERVICE = "service";

    public ConstructorMarker() {
        super(CODE_0, CODE_0);
    }

    @Override
    public boolean initialize() {
        BinderService.registerCatalog();
        return true;
    }

    /**
     * Any process may ask for a binder; BinderService checks the caller per service.
     */
    @Override
    public boolean checkCallAllowed(String method, String arg, Bundle extras) {
        return METHOD_GET_SERVICE.equals(method);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!METHOD_GET_SERVICE.equals(method)) {
            return null;
        }
        Bundle result = new Bundle();
        result.putBinder(KEY_SERVICE, BinderService.getService(arg));
        return result;
    }

    @Override
    public Cursor queryBasic(int code, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(int code, Uri uri) {
        return null;
    }

    @Override
    public Uri insert(int code, Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(int code, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(int code, Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public void addUris(UriMatcher matcher, String authority) {
    }
}
