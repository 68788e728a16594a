/*
 * Implements SettingsCallback with an onSettingChanged that only offers the key and EventData to
 * the static $ic interceptor; it has no effect of its own and discards the interceptor's result.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.SettingsCallback;
import app.platform.mini.core.setting.event.EventData;

public class EventListenerStub implements SettingsCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public void onSettingChanged(String key, EventData eventData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, key, eventData) == null) {
            return;
        }
    }

    public EventListenerStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag & 1;
            // When the lowest flag bit is off the init body is skipped and the object stays as if
            // no interceptor existed.
            if (i != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
