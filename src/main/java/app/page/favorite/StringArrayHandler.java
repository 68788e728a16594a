/*
 * Declares the step that SparseArrayHelper.dispatchArray applies to a string SparseArray, together
 * with a default implementation. The default's handle only offers the call to the Titan hook and,
 * whatever the hook returns, leaves the array as it was passed in.
 */
package app.page.favorite;

import android.util.SparseArray;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public interface StringArrayHandler {
    void handle(SparseArray<String> sparseArray);

    public class DefaultStringArrayHandler implements StringArrayHandler {
        // Titan hot-patch hook
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public DefaultStringArrayHandler() {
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

        /**
         * Both branches return at once, so any processing of the array has to come from the hook.
         */
        @Override
        public void handle(SparseArray<String> sparseArray) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, sparseArray) == null) {
                return;
            }
        }
    }
}
