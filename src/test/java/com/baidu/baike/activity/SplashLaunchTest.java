package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.OfflineDialog;
import com.baidu.baike.activity.user.ProtocolDialog;
import com.baidu.baike.app.BaiKeApplication;
import com.baidu.baike.app.BaiKePreference;
import com.baidu.kc.titan.HotfixDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.hotfix.HotfixCrashHandler;
import app.sp.SpHelper;
import app.tools.dialog.CommonDialog;
import net.testing.NetServer;

/**
 * The program's start: BaiKeApplication, then the launcher's SplashActivity with the agreement
 * dialog, its second dialog, the migration notice and the way on to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {

    @Before
    public void setUp() {
        NetServer.baseUrl();
        AppStart.freshStore();
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher);
        return controller.setup().get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunRefusedTwiceClosesTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaiKeApplication);
        SplashActivity activity = launch();

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof ProtocolDialog);
        assertTrue(agreement.isShowing());

        click(agreement, R.id.btn_dialog_left);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof CommonDialog);
        assertTrue(hint.isShowing());
        assertFalse(activity.isFinishing());

        ((CommonDialog) hint).leftButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SpHelper.getInstance().getBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT));
    }

    @Test
    public void acceptStoresTheFlagAndContinueOpensMain() throws Exception {
        SplashActivity activity = launch();
        click(ShadowDialog.getLatestDialog(), R.id.btn_dialog_right);

        assertTrue(SpHelper.getInstance().getBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT));
        assertTrue(((BaiKeApplication) activity.getApplication()).bootstrapHandler != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof OfflineDialog);
        assertTrue(notice.isShowing());

        click(notice, R.id.btn_dialog_left);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunSkipsTheAgreement() {
        SpHelper.getInstance().putBooleanForKey(BaiKePreference.HAS_ACCEPT_AGREEMENT, true);
        launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OfflineDialog);
    }

    /** Once the agreement is accepted, the start installs the hot-fix crash handler, which starts the download. */
    @Test
    public void theStartAfterTheAgreementStartsTheHotfixDownload() {
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        AppStart.acceptAgreement();

        boolean started = false;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started |= HotfixDownloadService.class.getName().equals(intent.getComponent().getClassName());
        }
        assertTrue(started);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof HotfixCrashHandler);
    }
}
