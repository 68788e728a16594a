/*
 * Runs sendPlugin from the delegate side with itself as the callback, then ends the delegation and
 * returns the Bundle under "result".
 */
package app.plugin.result;

import android.os.Bundle;

import app.home.base.BaseActivity2;
import app.home.launch.callback.ResultCallback;

public class ResultDelegateActivity extends BaseActivity2 implements ResultCallback {

    @Override
    public void onResult(Object result) {
        Bundle bundle = (Bundle) result;
        finishWithResult(bundle);
    }

    @Override
    public boolean onBackPressed(){
        // If the activity is not ready, this returns true and starts nothing.
        if(!isReady()){
            return true;
        }
        params.putBoolean("enable_resume_fallback_finish_key",false);
        PluginLauncher.sendPlugin(getActivity(),this);
        return  false;
    }

    public void finishWithResult(Bundle result) {
        // DelegateResultForwarder reads this key back.
        resultData.putBundle("result",result);
        finishDelegation();
    }
}
