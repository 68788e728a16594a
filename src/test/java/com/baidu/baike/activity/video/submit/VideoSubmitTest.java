package com.baidu.baike.activity.video.submit;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.draft.DraftActivity;
import com.baidu.baike.activity.user.video.MyVideoListActivity;
import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;
import com.baidu.sapi2.activity.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import server.StandInServer;

/** The old me tab's draft, edited and submitted on the video submit screen over the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VideoSubmitTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(false);
        // as the app's start does (BaikeAppInitializer.initApp)
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
    }

    @After
    public void stopServer() {
        AccountManager.getInstance().logout();
        server.stop();
    }

    /** A local video of 6 MiB: more than one BOS part. */
    private static String video() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "great_wall.mp4");
        byte[] bytes = new byte[6 * 1024 * 1024];
        Arrays.fill(bytes, (byte) 7);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file.getPath();
    }

    private JsonObject video(String title) {
        for (JsonElement video : server.data().object("older").getAsJsonObject("videos").getAsJsonArray("uk10001")) {
            if (title.equals(video.getAsJsonObject().get("secondTitle").getAsString())) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aDraftEditedFromTheDraftListIsUploadedAndSubmittedAfterSignIn() throws IOException {
        String path = video();
        DraftManager.getInstance().save(new Draft(null, "长城", "", "2026-12-16", 0, path,
                "{\"secondTitle\":\"长城\",\"createType\":1,\"sourceFrom\":3,"
                        + "\"lemmaList\":\"[{\\\"lemmaTitle\\\":\\\"长城\\\",\\\"lemmaDesc\\\":\\\"古代军事工程\\\"}]\"}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DraftActivity drafts = Robolectric.buildActivity(DraftActivity.class, DraftActivity.getStartIntent(host))
                .setup().visible().get();
        View list = drafts.getWindow().getDecorView();
        await(() -> withText(list, "长城") != null);
        row(withText(list, "长城")).findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(drafts).getNextStartedActivityForResult().intent;
        assertEquals(VideoSubmitActivity.class.getName(), edit.getComponent().getClassName());

        VideoSubmitActivity page = Robolectric.buildActivity(VideoSubmitActivity.class, edit).setup().visible().get();
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "古代军事工程") != null);
        assertEquals("长城", page.mVideoNameEt.getText().toString());
        assertTrue(page.mOriginalRb.isChecked());

        // Signed out, submit opens the sign-in page; signed in, a title under 6 characters is refused.
        page.mSubmitTv.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginPage.findViewById(android.R.id.edit)).setText("stand-in-user");
        loginPage.findViewById(android.R.id.button1).performClick();
        await(() -> AccountManager.getInstance().isLoggedIn());
        page.mSubmitTv.performClick();
        assertEquals(page.getString(R.string.submit_title_min), ShadowToast.getTextOfLatestToast());

        page.mVideoNameEt.setText("长城的冬天航拍");
        shadowOf(Looper.getMainLooper()).idle();
        page.mSubmitTv.performClick();
        await(() -> page.isFinishing());
        assertEquals(page.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        JsonObject submitted = video("长城的冬天航拍");
        assertNotNull(submitted);
        assertEquals(2, submitted.get("status").getAsInt());
        assertEquals("长城", submitted.getAsJsonArray("lemmaList").get(0).getAsJsonObject().get("lemmaTitle").getAsString());
        assertEquals(1, submitted.get("createType").getAsInt());
        // The draft now names the submitted video, and my videos opens.
        Draft draft = DraftManager.getInstance().getDraftByPath(path);
        assertEquals(submitted.get("secondId").getAsLong(), draft.getSecondId());
        assertEquals("长城的冬天航拍", draft.getTitle());
        assertEquals(MyVideoListActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
