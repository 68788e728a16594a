/*
 * Implements the share sender as a call that does nothing by default; only an interceptor
 * installed in $ic can give send any effect. The constructor runs the same hook check and the
 * class keeps no state.
 */
package app.host.impl;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.ShareSender;
import app.core.page.PageConfig;

public class EmptyUrlHandler implements ShareSender {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public EmptyUrlHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // app.host.api.ShareSender
    public void send(String text, PageConfig pageConfig, Context context) {
        Interceptable interceptable = $ic;
        // With the empty body, the text, page config and context are all ignored when the
        // interceptor is absent or returns null.
        if (interceptable == null || interceptable.invokeLLL(1048576, this, text, pageConfig, context) == null) {
        }
    }
}
