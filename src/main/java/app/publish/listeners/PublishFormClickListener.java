/*
 * Ties a FetchUrlDialog and the EditText and TextView it is given to a click, so the click calls
 * FetchUrlDialog.Companion.onOkClicked with all three plus the clicked View. The class-wide $ic
 * lets an installed Titan Interceptable take over construction or clicks.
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
 * Click listener that passes its helper, EditText and TextView to FetchUrlDialog.onOkClicked,
 * together with the clicked view.
 */
public final class PublishFormClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FetchUrlDialog helper;
    public EditText editText;
    public TextView textView;

    public PublishFormClickListener(FetchUrlDialog helper, EditText editText, TextView textView) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // initArgs holds the arguments in declaration order (helper, editText, textView) for
            // invokeUnInit and any init body.
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = helper;
            args[1] = editText;
            args[2] = textView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // An odd flag (1 or 3) skips all three assignments below and leaves the fields to the
            // init body. An even flag (0 or 2) assigns them.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.helper = helper;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // onOkClicked runs only when no handler is installed or invokeL returns null. A non-null
        // result ends the click with nothing forwarded.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            FetchUrlDialog.Companion.onOkClicked(this.helper, this.editText, this.textView, view);
            return;
        }
    }
}
