/*
 * Implements a BindingConsumer whose call(Object) casts its argument to String and passes it to
 * setLimit on the view model given at construction. A non-String argument fails the cast with
 * ClassCastException, while null passes the cast and reaches setLimit unchanged.
 */
package app.profile.editor;

import com.baidu.eureka.page.profile.editor.EditorViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.kc.framework.binding.command.BindingConsumer;

/**
 * Passes the entered text to the editor view model.
 * A Titan patch may take over construction and the call.
 */
public final class EditorTextCallback implements BindingConsumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public EditorViewModel viewModel;

    public EditorTextCallback(EditorViewModel editorViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = editorViewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 in the flag from invokeUnInit diverts construction to invokeInitBody and
            // returns before editorViewModel is stored.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = editorViewModel;
    }

    @Override
    public final void call(Object obj) {
        Interceptable interceptable = $ic;
        // setLimit is reached when no hook exists or invokeL returns null; a non-null result ends
        // the call here.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            this.viewModel.setLimit((String) obj);
            return;
        }
    }
}
