/*
 * Settles a JavaScript confirm dialog's JsResult from the user's choice in a page dialog. onResult
 * confirms the result, so the page's confirm() sees acceptance. onCancel cancels it, so the page
 * sees refusal.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.JsResult;

import app.ui.ssl.PageDialogsHandler;

public class WebViewManager$PermissionDialogHandler$ConfirmResultCallback implements PageDialogsHandler.PromptCallback {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager.PermissionDialogHandler permissionDialogHandler;
    /**
     * This result is resolved exactly once per callback invoked, and it is used without a null
     * check.
     */
    public JsResult result;

    public WebViewManager$PermissionDialogHandler$ConfirmResultCallback(WebViewManager.PermissionDialogHandler handler,
                                                                        JsResult result) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = handler;
            args[1] = result;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of flag means the interceptor has built the object; handler and result are
            // then left unset.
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
        // Cancel is the path taken when the dialog is dismissed without an answer. The page's
        // confirm() then returns false.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            result.cancel();
        }
    }

    @Override
    public void onResult(String value) {
        Interceptable interceptable = $ic;
        // Any text passed in is ignored, because a confirm dialog carries only accept or reject.
        if (interceptable == null || interceptable.invokeL(1048577, this, value) == null) {
            result.confirm();
        }
    }
}
