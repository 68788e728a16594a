/*
 * Implements FavorDataProvider, which turns a Cursor into a SessionRecord, reloads, and supplies a
 * content Uri, all through the Interceptable in $ic. With no interceptor, or with a null
 * InterceptResult, parseCursor builds a fresh SessionRecord and getContentUri returns Uri.EMPTY,
 * so both @NonNull results stay non-null. In that case reload does nothing.
 */
package app.bridge;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.host.ui.FavorDataProvider;
import app.session.model.SessionRecord;

public class ContentUriResolver implements FavorDataProvider {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ContentUriResolver() {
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
    public SessionRecord parseCursor(@NonNull Cursor cursor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The cursor is handed over as is: this method neither moves, reads nor closes it, so
            // its position and lifetime stay with the caller.
            InterceptResult result = interceptable.invokeL(1048576, this, cursor);
            if (result != null) {
                return (SessionRecord) result.objValue;
            }
        }
        // A new SessionRecord is created on each call, so callers never share one default
        // instance.
        return new SessionRecord();
    }

    @Override
    public void reload() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048577, this);
        }
    }

    @NonNull
    @Override
    public Uri getContentUri() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (Uri) result.objValue;
            }
        }
        return Uri.EMPTY;
    }

}
