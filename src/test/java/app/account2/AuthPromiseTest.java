package app.account2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.eureka.page.authentication.AuthPromiseViewModel;
import com.baidu.kc.network.HttpHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * The guarantee letter (the view model of AuthPromiseFragment, set up as the page does) signs on
 * the stand-in server for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthPromiseTest {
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
        StandInLogin.signIn("stand-in-user");
        AuthRequestManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
        server.stop();
    }

    /** Runs the main looper until the requests in flight have answered there. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The letter's view model as AuthPromiseFragment sets it up for a face check's key. */
    private AuthPromiseViewModel open() throws InterruptedException {
        AuthPromiseViewModel viewModel = new AuthPromiseViewModel(app);
        viewModel.initToolbar();
        viewModel.setMLetter("face-key-1");
        settle();
        return viewModel;
    }

    private JsonObject record() {
        return server.data().object("celebrities").getAsJsonObject("bduss-stand-in-user");
    }

    @Test
    public void aValidNameAndIdSignTheLetter() throws InterruptedException {
        AuthPromiseViewModel viewModel = open();
        assertEquals("签署保证函", viewModel.titleText.get());

        viewModel.getName().set("张三");
        viewModel.getId().set("11010519491231002X");
        viewModel.getSubmitClick().execute();
        settle();

        assertEquals(1, record().get("editProtocol").getAsInt());
    }

    @Test
    public void anIdNumberNotOfTheRegionsPatternIsRefusedBeforeAnyRequest() throws InterruptedException {
        AuthPromiseViewModel viewModel = open();
        viewModel.getName().set("张三");
        viewModel.getId().set("A123456");
        viewModel.getSubmitClick().execute();
        settle();

        assertEquals("请输入合法的证件号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, record().get("editProtocol").getAsInt());
    }
}
