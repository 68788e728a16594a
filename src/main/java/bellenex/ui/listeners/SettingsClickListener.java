/*
 * A stateless click listener, kept as one shared INSTANCE, that sends every click to the static
 * SettingsExtraView.consumeClick. During class initialization it asks
 * ClassClinitInterceptorStorage for an interceptor, which can install $ic and can stop INSTANCE
 * from being created. onClick then checks $ic before forwarding.
 */
package bellenex.ui.listeners;

import android.view.View;

import com.baidu.kc.library.bellenex.extraview.SettingsExtraView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 将点击事件转交给 SettingsExtraView
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * This is the only instance made here, because the constructor is private. It is left null if
     * the class initializer returns early.
     */
    public static SettingsClickListener INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan 热修复拦截：被拦截时不创建单例
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit: {
            if (interceptable != null) {
                InterceptResult clinitResult = interceptable.invokeClinit(-762022886, "Lg/c/r/g/a/y/j;");
                if (clinitResult != null) {
                    Interceptable clinitInterceptor = clinitResult.interceptor;
                    if (clinitInterceptor != null) {
                        // $ic is set from the result before the flag is tested, so the hook
                        // affects onClick even when INSTANCE is still created.
                        $ic = clinitInterceptor;
                    }
                    if ((clinitResult.flags & 0x01) != 0) {
                        interceptable.invokePostClinit(-762022886, "Lg/c/r/g/a/y/j;");
                        // break clinit jumps past the singleton creation after invokePostClinit,
                        // leaving INSTANCE null.
                        break clinit;
                    }
                }
            }
            INSTANCE = new SettingsClickListener();
        }
    }

    private SettingsClickListener() {
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Only the view is passed on, since this listener keeps no state of its own.
            SettingsExtraView.consumeClick(view);
        }
    }
}
