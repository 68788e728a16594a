package app.publish.listeners;

import android.widget.EditText;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Runnable that passes the stored EditText to FetchUrlDialog.focusInput each time it runs.
 * It holds no other state.
 */
public final class EditTextRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public EditText editText;

    public EditTextRunnable(EditText editText) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = editText;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, the patch runs in place of this constructor and editText is left
            // null unless the patch assigns it.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.editText = editText;
    }

    @Override
    public final void run() {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // invokeV passes no argument, since run takes none. A null result means the default body
        // runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            FetchUrlDialog.Companion.focusInput(this.editText);
            return;
        }
    }
}
