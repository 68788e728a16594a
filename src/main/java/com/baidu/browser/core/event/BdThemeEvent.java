/*
 * Event that carries a theme name and a theme package name, with the package names of the default
 * and night themes as constants.
 */
package com.baidu.browser.core.event;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BdThemeEvent extends BdAbsEvent {
    public static Interceptable $ic;
    public static final String DEFAULT = "com.baidu.browser.theme.default";
    public static final String NIGHT_PKG = "com.baidu.browser.theme.night";
    public transient FieldHolder $fh;
    /**
     * Field initializers run right after the superclass constructor and before this constructor's
     * body, so both names are empty strings, never null, even when the interceptor returns early.
     */
    public String mThemename = "";
    public String mThemePkgname = "";

    public BdThemeEvent() {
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
