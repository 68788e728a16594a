/*
 * Unwraps server responses in an RxJava pipeline: apply takes a BaseModel, records its server
 * time, logs it in debuggable builds, and then either returns the result payload or throws
 * ApiException. Before throwing, it reacts to some error codes: a signed-in account is logged out
 * on login-related codes, and anti-spam state is refreshed on ANTISPAM_ERROR. The untyped apply
 * from Function only casts its input and forwards it to the typed one.
 */
package com.baidu.kc.network;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.LoganSquare;

import com.baidu.kc.network.antispam.AntiSpamW;

import app.account3.AccountManager;
import app.globals.AppGlobals;
import app.log.AppLogger;

import com.elvishew.xlog.XLog;

import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public class ResponseTransform<T> implements Function {
    // Titan hot-fix interceptor; set by the runtime when a patch is loaded.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ResponseTransform() {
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

    /**
     * Runs only in debuggable builds: serializes the model back to JSON, indents it by four spaces
     * through JSONObject and logs it under the tag Response. A serialization or parsing failure is
     * reported to AppLogger instead of being thrown to the caller.
     */
    private void printResponseBody(BaseModel<T> baseModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65537, this, baseModel) != null) {
            return;
        }
        if (AppGlobals.isDebuggable) {
            try {
                String json = new JSONObject(LoganSquare.serialize(baseModel, new ResponseTransform$1(this))).toString(4);
                XLog.tag("Response").build().d(json);
            } catch (Exception e) {
                AppLogger.exception("ResponseTransform", "Error when serialize %s" + baseModel.toString(), e);
            }
        }
    }

    @Override
    public Object apply(Object input) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, input);
            if (result != null) {
                return result.objValue;
            }
        }
        // Input that is not a BaseModel fails here with ClassCastException.
        return apply((BaseModel) input);
    }

    public T apply(BaseModel<T> baseModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, baseModel);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // The time is recorded before the error check, so failed responses update it too.
        BaseModel.setLastRequestTimeStamp(baseModel.time);
        BaseModel.setTimeOffset(baseModel.time);
        printResponseBody(baseModel);
        if (baseModel.errorCode != ErrorCode.SUCCESS.getErrorNo()) {
            ErrorCode errorCode = ErrorCode.valueOf(baseModel.errorCode);
            // Logout happens only while someone is signed in, so a repeat of these codes after
            // logout does nothing more.
            if ((errorCode == ErrorCode.USER_NOT_LOGIN || errorCode == ErrorCode.USER_NOT_BIND || errorCode == ErrorCode.USER_NOT_VALIDATE) && AccountManager.getInstance().isLoggedIn()) {
                AccountManager.getInstance().logout();
            }
            // The device registration is renewed, so that HttpHelper's retry signs anew.
            if (errorCode == ErrorCode.ANTISPAM_ERROR) {
                AntiSpamW.antiSpamRefresh(AppGlobals.application);
            }
            // A null or empty errorInfo falls back to an ApiException built from the code alone;
            // otherwise the server's message is carried along.
            if (TextUtils.isEmpty(baseModel.errorInfo)) {
                throw new ApiException(errorCode);
            }
            throw new ApiException(errorCode, baseModel.errorInfo);
        }
        // On success the payload is returned as it is, which may be null.
        return baseModel.result;
    }
}
