package account.quicklogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.searchbox.process.ipc.agent.activity.PluginDelegateActivity;
import com.baidu.swan.bdprivate.extensions.quicklogin.QuickLoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.account3.SapiInitializer;
import app.core.base.process.ipc.delegate.PluginDelegate;
import app.globals.AppGlobals;
import app.home.base.BaseActivity2;

/**
 * Quick login's two delegations, run the way the host runs a delegation: the info lookup tells the
 * SIM's carrier (whose agreement the protocol then names), the gate tells the carrier's result code.
 * The carrier is a stand-in: no SIM card unless the test puts one in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        OneKeyLoginSdkCall.setSim(null, null);
    }

    private Bundle run(Class<? extends BaseActivity2> delegation, Bundle params) {
        AtomicReference<Bundle> answer = new AtomicReference<>();
        PluginDelegate.startForResult(activity, PluginDelegateActivity.class, delegation, params,
                result -> answer.set(result.data));
        return answer.get();
    }

    @Test
    public void theLookupTellsTheSimsCarrierAndItsAgreement() {
        assertFalse(run(QuickLoginFetcher.class, null).containsKey("quick_login_info"));

        OneKeyLoginSdkCall.setSim("carrier-token-1", QuickLoginProtocol.CARRIER_CU);
        QuickLoginInfo info = run(QuickLoginFetcher.class, null).getParcelable("quick_login_info");
        QuickLoginProtocol protocol = new QuickLoginProtocol();
        protocol.setCarrier(info.operator);
        assertEquals(QuickLoginProtocol.CU_PROTOCOL_URL, protocol.resolveProtocolUrl());
        assertEquals("《中国联通认证服务协议》", protocol.resolveAgreeText());
        assertEquals("quicklogin_lt", protocol.getQuickLoginTag());
    }

    @Test
    public void theGateHandsOnTheCarriersResultCode() {
        Bundle params = new Bundle();
        params.putInt("quick_login_mode", 1);
        assertEquals(OneKeyLoginSdkCall.CODE_UNAVAILABLE, run(QuickLoginGate.class, params).getInt("quick_login"));

        OneKeyLoginSdkCall.setSim("carrier-token-1", QuickLoginProtocol.CARRIER_CM);
        assertEquals(0, run(QuickLoginGate.class, params).getInt("quick_login", -1));
    }
}
