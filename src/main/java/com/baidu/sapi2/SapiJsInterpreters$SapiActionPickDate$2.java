/*
 * Cancel listener for the date-picker dialog that answers the interpreters' callback with an empty
 * string. The pending callback therefore gets a reply even when no date is chosen. Construction
 * keeps the SapiActionPickDate whose interpreters lead to that callback, unless the static
 * interceptor claims it.
 */
package com.baidu.sapi2;

import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiActionPickDate$2 implements DialogInterface.OnCancelListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.SapiActionPickDate date;

    public SapiJsInterpreters$SapiActionPickDate$2(SapiJsInterpreters.SapiActionPickDate sapiActionPickDate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{sapiActionPickDate};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // A Titan patch may take over initialization.
            if ((flag & 1) != 0) {
                int extraFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // The cancel handler reaches the callbacks through this reference, so it must be set
        // before the dialog can be cancelled.
        this.date = sapiActionPickDate;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
            // An empty string, rather than no call at all, is the reply for dismissal, which sets
            // it apart from the non-empty result of the date-set listener.
            SapiJsInterpreters.getCallbacks(this.date.interpreters).callback.confirm("");
        }
    }
}
