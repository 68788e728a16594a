package com.baidu.baike.activity.video.recommend;

import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.material.ShowMaterialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.robolectric.shadows.ShadowToast;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.StandInServer;

/**
 * The recommend screen as its createIntent starts it: the stand-in's recommended words in the grid,
 * a word's tap opens the material screen searching pictures of it; skip opens it without a word.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // The older API's requests run on the io scheduler: run them on the test thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = serveOlderApi(false);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        RxJavaHooks.reset();
    }

    @Test
    public void theWordsComeFromTheServerAndAPickOpensTheMaterialScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class,
                RecommendActivity.createIntent(host)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        assertNotNull(withText(root, "长城"));
        assertNotNull(withText(root, "李白"));

        withText(root, "熊猫").performClick();
        Intent material = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowMaterialActivity.class.getName(), material.getComponent().getClassName());
        assertEquals(3, material.getIntExtra(ShowMaterialActivity.EXTRA_NUM, 0));
        assertEquals("熊猫", material.getStringExtra(ShowMaterialActivity.EXTRA_RECOMMEND_WORD));
        assertEquals("中国特有的熊科动物", material.getStringExtra(ShowMaterialActivity.EXTRA_RECOMMEND_DESC));

        screen.findViewById(R.id.btn_skip).performClick();
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra(ShowMaterialActivity.EXTRA_NUM, 0));
    }

    @Test
    public void aFailedLoadShowsTheWordsKeptFromTheLastOne() {
        // The words are kept off the main thread (rx 3 io): run that on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.rxjava3.schedulers.Schedulers.trampoline());
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Robolectric.buildActivity(RecommendActivity.class, RecommendActivity.createIntent(host)).setup().destroy();
            server.stop();
            server = null;

            RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class,
                    RecommendActivity.createIntent(host)).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            assertNotNull(withText(screen.getWindow().getDecorView(), "黄河"));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
