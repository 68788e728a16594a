/*
 * Builds a static table that maps each BaseAACLayoutManager.ViewType ordinal to a case number.
 * EMPTY maps to 1, ERROR to 2 and LOADING to 3, and any other constant keeps the array default of
 * 0. Class initialization first asks the stored class-init interceptor, if there is one, whether
 * to take over, and if it does the table stays null.
 */
package com.baidu.kc.framework.base;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$com$baidu$kc$framework$base$BaseAACLayoutManager$ViewType;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        l1: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(889763300,
                        "Lcom/baidu/kc/framework/base/BaseAACLayoutManager$f;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // When the result carries an interceptor, it becomes this class's $ic,
                        // even if the table is still built below.
                        $ic = interceptor;
                    }
                    // With bit 1 of the flags set, invokePostClinit is notified and break l1 skips
                    // building the table. The final array must still be assigned, so it gets null.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(889763300,
                                "Lcom/baidu/kc/framework/base/BaseAACLayoutManager$f;");
                        $SwitchMap$com$baidu$kc$framework$base$BaseAACLayoutManager$ViewType = null;
                        break l1;
                    }
                }
            }
            // The array is sized by the enum's current constant count, so every ordinal is a valid
            // index. For example, if EMPTY has ordinal 0, slot 0 is set to 1.
            $SwitchMap$com$baidu$kc$framework$base$BaseAACLayoutManager$ViewType = new int[BaseAACLayoutManager.ViewType.values().length];
            // Each constant may be missing at runtime, so every entry is set on its own.
            try {
                $SwitchMap$com$baidu$kc$framework$base$BaseAACLayoutManager$ViewType[BaseAACLayoutManager.ViewType.EMPTY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$baidu$kc$framework$base$BaseAACLayoutManager$ViewType[BaseAACLayoutManager.ViewType.ERROR.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$baidu$kc$framework$base$BaseAACLayoutManager$ViewType[BaseAACLayoutManager.ViewType.LOADING.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
        }
    }
}
