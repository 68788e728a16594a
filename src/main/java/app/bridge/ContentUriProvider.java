/*
 * Implements RecentAppStore by routing URI building, cursor queries and clearing to the
 * Interceptable in $ic; no method holds data of its own. Each method uses a distinct constant, and
 * the constants do not follow declaration order: buildUriWithType sends 1048578 while buildUri
 * sends 1048577, so a moved or copied method must keep its own number. With no interceptor, or
 * when it returns null, the URI builders give Uri.EMPTY and the queries give null.
 */
package app.bridge;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.host.ui.RecentAppStore;

public class ContentUriProvider implements RecentAppStore {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ContentUriProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @NonNull
    @Override
    public Uri buildUriWithType(int type, @Nullable String id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // type goes in an int slot and the nullable id in an object slot. The objValue is cast
            // to Uri unchecked, so a value of any other type from the interceptor throws
            // ClassCastException.
            InterceptResult result = interceptable.invokeIL(1048578, this, type, id);
            if (result != null) {
                return (Uri) result.objValue;
            }
        }
        // Returning Uri.EMPTY instead of null keeps the @NonNull contract when nothing handles the
        // call.
        return Uri.EMPTY;
    }

    @NonNull
    @Override
    public Uri buildUri(int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, type);
            if (result != null) {
                return (Uri) result.objValue;
            }
        }
        return Uri.EMPTY;
    }

    @Override
    public Cursor queryByAppId(String appId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, appId);
            if (result != null) {
                return (Cursor) result.objValue;
            }
        }
        // Callers must handle a null Cursor, which is what they get whenever no interceptor
        // answers.
        return null;
    }

    @Override
    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048579, this);
        }
    }

    @Override
    public Cursor queryAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (Cursor) result.objValue;
            }
        }
        return null;
    }

}
