package app.share2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.service.runtime.locator.ServiceLocator;
import app.swan.bridge.SocialShare;

/**
 * The mini-app share service as the host's registry hands it out: a share from an Activity runs
 * ShareDelegation, which keeps the params and reports success; without an Activity it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityInvokerTest {

    @Test
    public void aShareFromAnActivityKeepsTheParamsAndSucceeds() throws Exception {
        SocialShare share = ServiceLocator.getService(SocialShare.class);
        assertSame(share, ServiceLocator.getService(SocialShare.class));
        List<String> outcomes = new ArrayList<>();
        SocialShare.ShareCallback callback = new SocialShare.ShareCallback() {
            @Override
            public void onFail() {
                outcomes.add("failed");
            }

            @Override
            public void onSuccess() {
                outcomes.add("shared");
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        share.share(activity, new JSONObject().put("title", "黄河").put("linkUrl", "https://baike.example/item/1"), callback);
        share.share(RuntimeEnvironment.getApplication(), new JSONObject().put("title", "长江"), callback);

        assertEquals(List.of("shared", "failed"), outcomes);
        SharedPreferences kept = activity.getSharedPreferences("swan_share_params", Context.MODE_PRIVATE);
        assertEquals("黄河", kept.getString("title", null));
        assertEquals("https://baike.example/item/1", kept.getString("linkUrl", null));
        assertEquals("", kept.getString("content", null));
    }
}
