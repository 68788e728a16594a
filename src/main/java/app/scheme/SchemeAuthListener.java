/*
 * Bridges the result of an SMS login back into scheme handling. On success it runs the manager's
 * current parsed model through the manager's routing step and passes the returned model to the
 * caller's callback. On failure it only reports failure. The SapiResult overrides cast to the
 * WebAuthResult overloads, so both kinds of result share one body.
 */
package app.scheme;

import android.app.Activity;

import com.baidu.baike.activity.scheme.SchemeModel;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SchemeAuthListener extends WebAuthListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * These three fields are captured at construction so the login outcome can be routed later;
     * the callback may be null, and each path checks it before calling.
     */
    public Activity activity;
    public SchemeManager.SchemeCallback callback;
    public SchemeManager manager;

    /**
     * When the Titan interceptable is set and its init context comes back with bit 1 of flag set,
     * the interceptor runs the constructor body itself and the assignments below are skipped.
     */
    public SchemeAuthListener(SchemeManager schemeManager, Activity activity, SchemeManager.SchemeCallback schemeCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {schemeManager, activity, schemeCallback};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.manager = schemeManager;
        this.activity = activity;
        this.callback = schemeCallback;
    }

    public void onFailure(WebAuthResult webAuthResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, webAuthResult) == null) {
            SchemeManager.SchemeCallback schemeCallback = this.callback;
            if (schemeCallback != null) {
                schemeCallback.onFailure();
            }
        }
    }

    public void onSuccess(WebAuthResult webAuthResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, webAuthResult) == null) {
            SchemeManager schemeManager = this.manager;
            // Reads the manager's currentModel when login finishes, not when it started, so a
            // handleUrl call on the same manager in between changes which model gets routed.
            SchemeModel executeModel = SchemeManager.callExecuteModel(schemeManager, this.activity, SchemeManager.getCurrentModel(schemeManager));
            SchemeManager.SchemeCallback schemeCallback = this.callback;
            if (schemeCallback != null) {
                schemeCallback.onSuccess(executeModel);
            }
        }
    }

    @Override
    public void onFailure(SapiResult sapiResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, sapiResult) == null) {
            // Delegates to the WebAuthResult overload through a cast, so the framework callback
            // and the direct overload run the same code.
            onFailure((WebAuthResult) sapiResult);
        }
    }

    @Override
    public void onSuccess(SapiResult sapiResult) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, sapiResult) == null) {
            onSuccess((WebAuthResult) sapiResult);
        }
    }
}
