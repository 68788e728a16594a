/*
 * Implements RecordSource with no records of its own: getRecords yields null unless the static $ic
 * interceptor returns a result. The constructor runs the same interceptor init handshake as the
 * other classes in this package, and the class keeps no state.
 */
package app.host.impl;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.RecordSource;

import java.util.List;

public class DbRecordProviderImpl implements RecordSource {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DbRecordProviderImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Nullable
    @Override
    public List<ContentValues> getRecords() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // This is an unchecked cast to a raw List, and the element types are not verified
                // here. A wrong element type fails only later, where a ContentValues is read.
                return (List) result.objValue;
            }
        }
        // Callers must handle null, as @Nullable marks. There is no empty-list fallback.
        return null;
    }
}
