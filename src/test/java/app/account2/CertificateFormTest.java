package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.eureka.page.authentication.AuthSubmitData;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.nlog.NLogConfig;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.log2.NLog;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * The certificate form after the overseas step: the lemma found through the lemma search, the
 * name type, then the submit that puts the user's certification under review on the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateFormTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        HttpHelper.init(app, true, o -> { }, false);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        StandInLogin.signIn("poet");
        AuthRequestManager.getInstance().clear();
        // the click statistics the submit sends, as the app's start sets them up
        NLog.init(app, new NLogConfig.Builder().build(), false);
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
        AuthRequestManager.getInstance().clear();
        server.stop();
        // NLog's state is static and outlives the test in Robolectric's sandbox
        NLog.initialized = false;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T> T shownFragment(Intent intent, Class<T> type) {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.hostRef.get());
    }

    @Test
    public void theLemmaFoundAndTheNameTypePutTheCertificationUnderReview() throws InterruptedException {
        AuthSubmitData.AuthIdentityMaterials materials = new AuthSubmitData.AuthIdentityMaterials();
        materials.lastName = "李";
        materials.firstName = "白";
        Bundle bundle = new Bundle();
        bundle.putInt("area", 12);
        bundle.putSerializable("identityMaterials", materials);
        Intent open = new Intent(app, ContainerActivity.class)
                .putExtra("fragment", AuthActionHandler.class.getCanonicalName()).putExtra("bundle", bundle);
        AuthActionHandler form = shownFragment(open, AuthActionHandler.class);
        settle();
        assertFalse(form.binding.title.isEnabled());
        form.viewModel.submitCommand.execute();
        assertEquals("请选择正确的个人词条", ShadowToast.getTextOfLatestToast());

        form.headerBinding.actionButton.performClick();
        Intent searchPage = shadowOf(form.getActivity()).getNextStartedActivity();
        assertEquals(CelebritySearchFragment.class.getCanonicalName(), searchPage.getStringExtra("fragment"));
        CelebritySearchFragment search = shownFragment(searchPage, CelebritySearchFragment.class);
        EditText box = search.getView().findViewById(com.baidu.baike.R.id.auth_search_bar_edittext);
        View noResult = search.getView().findViewById(com.baidu.baike.R.id.auth_search_empty);
        box.setText("杜甫");
        settle();
        assertEquals(View.VISIBLE, noResult.getVisibility());
        // clearing the box takes the no-result text away with the list
        box.setText("");
        assertEquals(View.GONE, noResult.getVisibility());
        // replies that come after their words left the box show nothing: no text, no rows
        box.setText("杜甫");
        box.setText("");
        settle();
        assertEquals(View.GONE, noResult.getVisibility());
        box.setText("李白");
        box.setText("");
        settle();
        assertNull(search.getView().findViewById(com.baidu.baike.R.id.recycler_view).findViewWithTag("binding_1"));
        assertEquals(View.GONE, noResult.getVisibility());
        // and a reply to words the box changed from
        box.setText("杜甫");
        box.setText("李白");
        settle();
        assertEquals(View.GONE, noResult.getVisibility());
        // the page's own layout gives the list its room: the rows of the server's answer are drawn
        RecyclerView results = search.getView().findViewById(com.baidu.baike.R.id.recycler_view);
        View entry = null;
        // a slow machine may take longer than one settle to answer
        for (int wait = 0; wait < 10 && entry == null; wait++) {
            for (int i = 0; i < results.getChildCount() && entry == null; i++) {
                View row = results.getChildAt(i).findViewWithTag("binding_1");
                entry = row != null && "李白".contentEquals(((TextView) row).getText()) ? results.getChildAt(i) : null;
            }
            if (entry == null) {
                settle();
            }
        }
        entry.performClick();
        Activity searchActivity = search.getActivity();
        assertTrue(searchActivity.isFinishing());
        shadowOf(form.getActivity()).receiveResult(searchPage, shadowOf(searchActivity).getResultCode(),
                shadowOf(searchActivity).getResultIntent());
        form.headerBinding.executePendingBindings();
        assertEquals("李白", form.headerBinding.hintText.getText().toString());

        new AuthActionHandler.SettingPopupListener(form).handleOption(AuthActionHandler.NAME_TYPE_REAL);
        assertTrue(form.binding.title.isEnabled());
        form.viewModel.submitCommand.execute();
        settle();

        JsonObject record = server.data().object("celebrities").getAsJsonObject("bduss-poet");
        assertEquals(4, record.getAsJsonObject("lemma").get("lemmaId").getAsInt());
        assertEquals(1, record.get("nameType").getAsInt());
        assertEquals(1, record.getAsJsonObject("audit").get("authStatus").getAsInt());
        assertEquals(12, record.getAsJsonObject("audit").get("userArea").getAsInt());
        assertEquals("李白", record.getAsJsonObject("celebrity").get("name").getAsString());
    }
}
