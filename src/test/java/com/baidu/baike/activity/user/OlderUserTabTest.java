package com.baidu.baike.activity.user;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.draft.DraftActivity;
import com.baidu.baike.activity.user.setting.SettingActivity;
import com.baidu.baike.activity.user.video.MyVideoListActivity;
import com.baidu.sapi2.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import app.account2.StandInLogin;
import app.account3.AccountManager;
import app.account3.SapiInitializer;
import server.StandInServer;

/** The older me tab (activity/user/UserFragment) over the stand-in server, signed out and signed in. */
@RunWith(RobolectricTestRunner.class)
public class OlderUserTabTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(false);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
    }

    @After
    public void stopServer() {
        AccountManager.getInstance().logout();
        server.stop();
    }

    private FragmentActivity showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserFragment()).commitNow();
        return host;
    }

    /** A tap, then the main looper runs (ButterKnife's click listeners take one tap per turn of it). */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page the tab opened last, from the host or from the app (the sign-in page). */
    private static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void signedOutTheTabAsksToSignInBeforeTheUsersOwnPages() {
        FragmentActivity host = showTab();
        View root = host.getWindow().getDecorView();
        assertNotNull(withText(root, "未登录"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_login).getVisibility());

        click(root, R.id.btn_video_list);
        assertEquals(LoginActivity.class.getName(), next());
        click(root, R.id.btn_video_draft);
        assertEquals(DraftActivity.class.getName(), next());
    }

    @Test
    public void signedInTheTabShowsTheAccountOpensItsPagesAndFollowsASignOut() {
        StandInLogin.signIn("stand-in-user");
        await(() -> AccountManager.getInstance().isLoggedIn());
        FragmentActivity host = showTab();
        View root = host.getWindow().getDecorView();
        await(() -> withText(root, "百科小编") != null);
        assertNotNull(withText(root, "三级"));
        assertNotNull(withText(root, "四级"));
        assertNotNull(withText(root, "财富值 120"));
        assertEquals(View.GONE, root.findViewById(R.id.btn_login).getVisibility());

        click(root, R.id.btn_video_list);
        assertEquals(MyVideoListActivity.class.getName(), next());
        click(root, R.id.btn_setting);
        assertEquals(SettingActivity.class.getName(), next());

        AccountManager.getInstance().logout();
        await(() -> withText(root, "未登录") != null);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void signedInTheAvatarMenuPicksAPictureCropsItAndUploadsIt() throws Exception {
        StandInLogin.signIn("stand-in-user");
        await(() -> AccountManager.getInstance().isLoggedIn());
        FragmentActivity host = showTab();
        View root = host.getWindow().getDecorView();
        await(() -> withText(root, "百科小编") != null);

        int pictures = server.data().object("pictures").size();
        click(root, R.id.image_avatar);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        click(menu.getContentView(), R.id.btn_gallery);
        assertFalse(menu.isShowing());

        ShadowActivity shadow = shadowOf(host);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(host.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        // The crop screen (uCrop's, a stand-in here) writes its picture where the request names: the test does.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picture), crop.getData());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        await(() -> "头像已上传".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(pictures + 1, server.data().object("pictures").size());
    }
}
