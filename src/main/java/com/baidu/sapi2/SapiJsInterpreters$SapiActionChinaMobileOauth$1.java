/*
 * Token listener for one-key login. When a token result arrives, it logs the result and asks a new
 * OneKeyLoginSdkCall for the mobile operator type. It records a matching last-login type in
 * SapiContext and then confirms the raw result JSON to the interpreters' callback. The static
 * interceptor can take over both construction and the token handler.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.enums.Enums;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SapiJsInterpreters$SapiActionChinaMobileOauth$1 implements OneKeyLoginSdkCall.TokenListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.SapiActionChinaMobileOauth oauth;

    public SapiJsInterpreters$SapiActionChinaMobileOauth$1(SapiJsInterpreters.SapiActionChinaMobileOauth sapiActionChinaMobileOauth) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{sapiActionChinaMobileOauth};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // A Titan patch may take over initialization.
            if ((flag & 1) != 0) {
                int extraFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.oauth = sapiActionChinaMobileOauth;
    }

    @Override
    public void onGetTokenComplete(JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, jSONObject) == null) {
            // String concatenation prints null without failing, but the toString call in the
            // confirm below needs a non-null result object.
            Log.d("OneKeyLogin", new Object[]{"SapiActionChinaMobileOauth onGetTokenComplete result=" + jSONObject});
            // Only CM, CU and CT map to a login type; any other value, including null (equals is
            // called on the literal), leaves the stored pre-login type unchanged.
            String operatorType = new OneKeyLoginSdkCall().getOperatorType();
            if ("CM".equals(operatorType)) {
                SapiContext.getInstance().setPreLoginType(Enums.LastLoginType.ONEKEYLOGIN_CM.getName());
            } else if ("CU".equals(operatorType)) {
                SapiContext.getInstance().setPreLoginType(Enums.LastLoginType.ONEKEYLOGIN_CU.getName());
            } else if ("CT".equals(operatorType)) {
                SapiContext.getInstance().setPreLoginType(Enums.LastLoginType.ONEKEYLOGIN_CT.getName());
            }
            // The result is confirmed whether or not the operator type was recognised, so the
            // login-type update is a side effect that never blocks the reply.
            SapiJsInterpreters.getCallbacks(this.oauth.interpreters).callback.confirm(jSONObject.toString());
        }
    }
}
