package com.baidu.baike.activity.video.search;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.baike.activity.video.production.VideoProductionActivity;
import com.baidu.baike.common.net.RecommendWordList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/**
 * The lemma word search of the older video tab: a word with one lemma is picked at once, a title
 * of several lemmas is picked from their list, and the pick goes back to the screen that asked.
 * Also the video tab's production screen, which only shows its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private VideoSearchActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(VideoSearchActivity.class, VideoSearchActivity.createIntent(host))
                .setup().visible().get();
    }

    private static RecommendWordList.RecommendWordModel picked(Intent data) {
        return (RecommendWordList.RecommendWordModel) data.getSerializableExtra(VideoSearchActivity.EXTRA_WORD);
    }

    @Test
    public void aWordOfOneLemmaIsPickedAtOnce() {
        VideoSearchActivity page = open();
        View root = page.getWindow().getDecorView();
        page.mEditSearch.setText("黄");
        await(() -> withText(root, "黄河") != null);
        row(withText(root, "黄河")).performClick();
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(3, picked(shadow.getResultIntent()).lemmaId);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTitleOfSeveralLemmasIsPickedFromTheirList() {
        VideoSearchActivity page = open();
        View root = page.getWindow().getDecorView();
        page.mEditSearch.setText("长");
        await(() -> withText(root, "长城") != null);
        row(withText(root, "长城")).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1100, asked.requestCode);

        VideoSearchMultiResultsActivity list = Robolectric.buildActivity(VideoSearchMultiResultsActivity.class,
                asked.intent).setup().visible().get();
        View lemmas = list.getWindow().getDecorView();
        await(() -> withText(lemmas, "2016年上映的电影") != null);
        row(withText(lemmas, "2016年上映的电影")).performClick();
        assertTrue(list.isFinishing());

        shadowOf(page).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(9, picked(shadowOf(page).getResultIntent()).lemmaId);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWordNoTitleHoldsShowsTheNoResultPanel() {
        VideoSearchActivity page = open();
        page.mEditSearch.setText("火星");
        await(() -> page.mNoResult.getVisibility() == View.VISIBLE);
        assertEquals("火星", page.mSearchText.getText().toString());
        assertEquals(View.GONE, page.mRecyclerView.getVisibility());
    }

    @Test
    public void theProductionScreenShowsItsLayoutUnderTheTitleBar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoProductionActivity page = Robolectric.buildActivity(VideoProductionActivity.class,
                new Intent(host, VideoProductionActivity.class)).setup().visible().get();
        View content = page.findViewById(com.baidu.baike.R.id.layout_video_production);
        while (content != null && content != page.getContentContainer()) {
            content = (View) content.getParent();
        }
        assertEquals(page.getContentContainer(), content);
    }
}
