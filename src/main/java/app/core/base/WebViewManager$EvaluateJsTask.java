/*
 * Runs a stored JavaScript snippet in the web view of a WebViewManager when the Runnable is
 * executed. A javascript: prefix is added first if the snippet lacks one. Construction only stores
 * the manager and script; all the work happens in run.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WebViewManager$EvaluateJsTask implements Runnable {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager webViewManager;
    public String script;

    public WebViewManager$EvaluateJsTask(WebViewManager wm, String js) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = wm;
            args[1] = js;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        webViewManager = wm;
        script = js;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            String js = this.script;
            // The check is case-sensitive. The script alert(1) becomes javascript:alert(1), while
            // javascript:x stays as it is. A null script throws a NullPointerException here.
            if (!js.startsWith("javascript:")) {
                js = "javascript:" + js;
            }

            if (WebViewManager.isDebug()) {
                String debugInfo = "webview load js:" + js;
            }

            // The callback passed is null, so whatever the script returns is discarded.
            webViewManager.webView.evaluateJavascript(js, null);
        }
    }
}
