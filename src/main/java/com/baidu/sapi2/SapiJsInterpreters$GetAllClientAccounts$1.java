/*
 * Receives the shared-storage account models and answers the interpreters' callback with the text
 * of a JSON object given at construction. When the list has entries, the object is first given a
 * source tag and a JSON array of the models, the result is logged, and statistics are recorded
 * with the config's extras. When the body runs, each branch (empty list, success or JSONException)
 * ends with a single confirm, so the callback gets an answer on every path shown.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.ShareModelCallback;
import com.baidu.sapi2.share.ShareStorage;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.SapiStatUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SapiJsInterpreters$GetAllClientAccounts$1 implements ShareModelCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.GetAllClientAccounts accounts;
    /**
     * The constructor keeps this reference rather than a copy, so the puts below change the
     * caller's object in place before its text is sent.
     */
    public JSONObject object;

    public SapiJsInterpreters$GetAllClientAccounts$1(SapiJsInterpreters.GetAllClientAccounts getAllClientAccounts, JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{getAllClientAccounts, jSONObject};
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
        this.accounts = getAllClientAccounts;
        this.object = jSONObject;
    }

    @Override
    public void onReceiveShareModels(List<ShareStorage.StorageModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, list) == null) {
            // A null or empty list confirms the object exactly as it was passed in, without the
            // from and canshare2Accounts keys.
            if (list == null || list.size() == 0) {
                SapiJsInterpreters.getCallbacks(this.accounts.interpreters).callback.confirm(this.object.toString());
                return;
            }
            try {
                // With two models, for example, the object gains from set to shareV2 and
                // canshare2Accounts holding a two-element array, and that whole text is confirmed.
                JSONArray jSONArray = ShareStorage.StorageModel.toJSONArray(list);
                this.object.put("from", "shareV2");
                this.object.put("canshare2Accounts", jSONArray);
                Log.d("pass_share_login", new Object[]{"shareV2 value=" + this.object.toString()});
                // Runs before confirm, so the statistic for the opened share list is recorded even
                // though the reply has not yet been sent.
                SapiStatUtil.statShareV2Open(list, null, SapiJsInterpreters.getConfig(this.accounts.interpreters).extras);
                SapiJsInterpreters.getCallbacks(this.accounts.interpreters).callback.confirm(this.object.toString());
            } catch (JSONException e) {
                // The puts are not undone, so the confirmed text may already carry from=shareV2 if
                // the failure came from the second put.
                SapiJsInterpreters.getCallbacks(this.accounts.interpreters).callback.confirm(this.object.toString());
                e.printStackTrace();
            }
        }
    }
}
