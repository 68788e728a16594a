/*
 * Implements UploadStateHandler with local bodies that ignore their inputs: the five void methods
 * do nothing, isSupported answers false for any string, and getSource returns null. Each method
 * first hands its arguments to the static $ic interceptor under a distinct id, and only a non-null
 * InterceptResult changes what the value methods return. There are no fields besides the
 * interceptor hooks, so configure, setListener and reportError record nothing for later calls to
 * see.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.stats.error.ErrorInfo;
import app.stats.event.EventPayload;
import app.fileupload.UploadStateHandler;

import org.json.JSONObject;

public class MessageHandlerImpl implements UploadStateHandler {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MessageHandlerImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }

    @Override
    public void configure(EventPayload eventPayload) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, eventPayload) == null) {
            return;
        }
    }

    @Override
    public void setListener(ErrorInfo errorInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, errorInfo) == null) {
            return;
        }
    }

    @Override
    public void reportError(String s, String s1) {
        Interceptable interceptable = $ic;
        // The two strings go to invokeLL in order, s first and then s1. Nothing is logged or kept
        // locally.
        if (interceptable == null || interceptable.invokeLL(1048579, this, s, s1) == null) {
            return;
        }
    }

    @Override
    public void handleResult(JSONObject result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, result) == null) {
            return;
        }
    }

    @Override
    public boolean isSupported(String s) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, s);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // False for every input, null included, since s is never read locally.
        return false;
    }

    @Override
    public String getSource() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Callers must handle null. There is no empty-string default.
        return null;
    }
}
