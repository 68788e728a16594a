/*
 * Lookup table for switch statements over BaseLayoutManager.ViewType: the array is indexed by a
 * constant's ordinal and holds its case number, 1 for NORMAL up to 4 for LOADING, with 0 for any
 * unlisted constant. The static initializer fills the table once, when the class is first
 * initialized, unless the Titan class-init interceptor reports that a patch handled the
 * initialization instead.
 */
package com.baidu.kc.framework.base;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ViewTypeSwitchMap2 {

    /**
     * Stays null if a patch took over class initialization.
     */
    public static int[] $SwitchMap$com$baidu$kc$framework$base$BaseLayoutManager$ViewType;

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    // Maps BaseLayoutManager.ViewType ordinals to switch case indices.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        initSwitchMap: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-138506293,
                        "Lcom/baidu/kc/framework/base/BaseLayoutManager$f;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // A patch-supplied interceptor becomes this class's $ic.
                        $ic = interceptor;
                    }
                    // When bit 1 of the flags is set, the post-init callback runs and the local
                    // table is never built.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-138506293, "Lcom/baidu/kc/framework/base/BaseLayoutManager$f;");
                        break initSwitchMap;
                    }
                }
            }
            // Sized from values(), so every ordinal has a slot; slots for unlisted constants keep
            // the default 0.
            $SwitchMap$com$baidu$kc$framework$base$BaseLayoutManager$ViewType = new int[BaseLayoutManager.ViewType.values().length];
            // Each entry has its own try, so a constant missing at run time only leaves its slot
            // at 0 instead of failing class initialization.
            try {
                $SwitchMap$com$baidu$kc$framework$base$BaseLayoutManager$ViewType[BaseLayoutManager.ViewType.NORMAL.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$baidu$kc$framework$base$BaseLayoutManager$ViewType[BaseLayoutManager.ViewType.EMPTY.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$baidu$kc$framework$base$BaseLayoutManager$ViewType[BaseLayoutManager.ViewType.ERROR.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$baidu$kc$framework$base$BaseLayoutManager$ViewType[BaseLayoutManager.ViewType.LOADING.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
        }
    }
}
