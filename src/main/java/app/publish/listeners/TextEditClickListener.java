/*
 * Captures a TextView and an EditText, and on each click passes both, plus the clicked view, to
 * FetchUrlDialog.Companion.onErrorClicked. The Titan interceptor in $ic may claim construction or
 * the click first.
 */
package app.publish.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards view clicks to a static handler.
 */
public final class TextEditClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TextView textView;
    public EditText editText;

    public TextEditClickListener(TextView textView, EditText editText) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Both constructor arguments go to the interceptor in declaration order: textView at
            // index 0, editText at index 1.
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = textView;
            args[1] = editText;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, the patched body replaces both field assignments below.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The handler is reached through the companion object, so this listener holds only the
            // two views and no dialog instance.
            FetchUrlDialog.Companion.onErrorClicked(textView, editText, v);
            return;
        }
    }
}
