/*
 * Abstract base for events, holding an integer type and an optional Bundle of extra data in public
 * fields.
 */
package com.baidu.browser.core.event;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BdAbsEvent {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Left null by the constructor; callers assign it directly.
     */
    public Bundle mExtraData;
    /**
     * Defaults to 0; nothing in this class assigns it.
     */
    public int mType;

    public BdAbsEvent() {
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
}
