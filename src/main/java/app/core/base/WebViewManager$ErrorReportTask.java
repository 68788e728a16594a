/*
 * Holds one error report until it is run, then sends it to WebViewManager. The constructor takes a
 * manager, tag, message, detail, numeric code and exception. execute hands all six, in the same
 * order, to WebViewManager.reportError. Nothing here checks the values, so a null message or
 * exception reaches the report as null.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.task.TaskBase;

public class WebViewManager$ErrorReportTask extends TaskBase {
    // Titan hotfix interceptor; when present it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewManager webViewManager;
    public String tag;
    public String message;
    public String detail;
    public int code;
    public Exception error;

    public WebViewManager$ErrorReportTask(WebViewManager manager, String tagValue, String msg, String detailInfo, int errCode, Exception e) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[6];
            context.initArgs = args;
            args[0] = manager;
            args[1] = tagValue;
            args[2] = msg;
            args[3] = detailInfo;
            args[4] = errCode;
            args[5] = e;
            // The hotfix runtime first gets the six arguments in constructor order. If it sets bit
            // 1 of flag, it runs its own body with this as the receiver and returns early, so the
            // assignments below never run and every field stays null or zero.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        webViewManager = manager;
        tag = tagValue;
        message = msg;
        detail = detailInfo;
        code = errCode;
        error = e;
    }

    @Override
    public void execute() {
        Interceptable interceptable = $ic;
        // A non-null result means the interceptor has handled execute itself. The report is sent
        // only when there is no interceptor or it returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WebViewManager.reportError(webViewManager, tag, message, detail, code, error);
        }
    }
}
