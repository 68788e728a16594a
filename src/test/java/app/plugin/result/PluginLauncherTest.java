package app.plugin.result;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.launch.callback.ResultCallback;
import app.mini.module.account.impl.SwanAccountFactory;

/**
 * The Alipay and WeChat sign-in plugins, started as a mini-app's open-id API starts them: in the
 * main process directly, elsewhere through a delegation whose result comes back under "result".
 * The sign-in stand-in refuses, and the refusal reaches the caller as errCode and failMsg.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginLauncherTest {

    @Test
    public void theRefusedSignInReachesTheCallerByEitherRoute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Bundle> results = new ArrayList<>();
        ResultCallback<Bundle> callback = results::add;

        PluginLauncher.startPlugin(activity, callback);
        PluginLauncher.startDelegateActivity(activity, callback);

        assertEquals(2, results.size());
        assertEquals(SwanAccountFactory.ERROR_UNAVAILABLE, results.get(0).getInt(PluginLauncher.ERR_CODE_KEY));
        assertEquals("Alipay sign-in is not available", results.get(0).getString(PluginLauncher.FAIL_MSG_KEY));
        assertEquals("WeChat sign-in is not available", results.get(1).getString(PluginLauncher.FAIL_MSG_KEY));
    }
}
