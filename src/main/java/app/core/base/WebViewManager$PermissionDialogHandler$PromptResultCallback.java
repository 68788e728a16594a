/*
 * Settles a JavaScript prompt's JsPromptResult from a page dialog. onResult confirms with the text
 * the user entered, and the page's prompt() returns that text. onCancel cancels, and prompt()
 * returns null. Since JsPromptResult carries text, this callback passes the text on, which the
 * alert and confirm callbacks do not.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.JsPromptResult;

import app.ui.ssl.PageDialogsHandler;

public class WebViewManager$PermissionDialogHandler$PromptResultCallback implements PageDialogsHandler.PromptCallback {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager.PermissionDialogHandler permissionDialogHandler;
    /**
     * The pending prompt outcome. It is used without a null check and must be resolved for the
     * page script to continue.
     */
    public JsPromptResult result;

    public WebViewManager$PermissionDialogHandler$PromptResultCallback(WebViewManager.PermissionDialogHandler handler,
                                                                       JsPromptResult result) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = handler;
            args[1] = result;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1, it builds the object itself and the fields below
            // remain null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.permissionDialogHandler = handler;
        this.result = result;
    }

    @Override
    public void onPositive() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            result.cancel();
        }
    }

    @Override
    public void onCancel() {
        Interceptable interceptable = $ic;
        // Cancelling ends the prompt with no value. The page's prompt() call then returns null.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            result.cancel();
        }
    }

    @Override
    public void onResult(String value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, value) == null) {
            // The entered text is passed on unchanged. For input 42, the page's prompt() returns
            // the string 42; an empty input returns an empty string, not null.
            result.confirm(value);
        }
    }
}
