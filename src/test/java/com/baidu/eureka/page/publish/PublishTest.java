package com.baidu.eureka.page.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account2.ImagePickAdapter;
import app.publish.listeners.FetchUrlDialog;
import com.baidu.baike.R;
import com.baidu.eureka.page.EurekaTest;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.LessonContentTag;

/**
 * Publishing a lesson: the tag page's recommended tags from the server, the publish page's checks
 * and its submit for review, and a pasted document link read for its title.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends EurekaTest {

    @Test
    public void anArticleNeedsATagAndThenGoesToTheServerForReview() {
        LessonTagViewModel tags = new LessonTagViewModel(app);
        tags.fetchData();
        await(() -> tags.getUc().getTagEvent().getValue() != null);
        assertEquals(ErrorCode.SUCCESS, tags.getUc().getTagEvent().getValue().getErrorCode());
        LessonContentTag history = tags.getAllTagList().get(0);
        assertEquals("历史", history.name);

        CommonPublishViewModel publish = new CommonPublishViewModel(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(page, "publish").commitNow();
        publish.imagePickAdapter = new ImagePickAdapter(page, new RecyclerView(activity), false);
        publish.setMinTextSize(CommonPublishFragment.MIN_ITEM_COUNT);
        publish.setMaxTextSize(CommonPublishFragment.MAX_TEXT_LENGTH);
        publish.setInputText("长城修了两千多年");
        publish.submit();
        assertEquals(app.getString(R.string.common_publish_tag_less), publish.getUiEvents().getToastEvent().getValue());

        AtomicBoolean finished = new AtomicBoolean();
        publish.getUiEvents().getFinishEvent().observeForever(v -> finished.set(true));
        publish.getTagList().add(history);
        publish.submit();
        await(() -> server.data().list("lessons").size() == 1);
        await(finished::get);
        JsonObject lesson = server.data().list("lessons").get(0).getAsJsonObject();
        assertEquals("tplLessonArticleV1", lesson.get("_subType").getAsString());
        JsonObject article = lesson.getAsJsonObject("tplLessonArticleV1");
        assertEquals("长城修了两千多年", article.get("articleContent").getAsString());
        assertEquals("[\"历史\"]", article.get("tags").toString());
        assertEquals(0, article.get("status").getAsInt());

        LessonTagViewModel again = new LessonTagViewModel(app);
        again.fetchData();
        await(() -> again.getUc().getTagEvent().getValue() != null);
        assertEquals("历史", again.getUsedTagList().get(0).name);
    }

    @Test
    public void aPastedLinkOpensTheDocumentPublishPageWithThePageTitle() {
        Activity activity = host();
        FetchUrlDialog dialog = new FetchUrlDialog(activity);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.fetch_url_dialog_edittext)).setText(server.baseUrl() + "static/doc.html");
        dialog.findViewById(R.id.fetch_url_dialog_ok).performClick();
        await(() -> !dialog.isShowing());
        Intent started = startedIntent();
        assertNotNull(started);
        assertEquals(CommonPublishFragment.class.getCanonicalName(), started.getStringExtra("fragment"));
        assertEquals("长城的历史", started.getBundleExtra("bundle").getString("title"));
        assertEquals(server.baseUrl() + "static/doc.html", started.getBundleExtra("bundle").getString("uri"));

        FetchUrlDialog broken = new FetchUrlDialog(activity);
        broken.show();
        ((EditText) broken.findViewById(R.id.fetch_url_dialog_edittext)).setText(server.baseUrl() + "static/none.html");
        broken.findViewById(R.id.fetch_url_dialog_ok).performClick();
        await(() -> broken.findViewById(R.id.fetch_url_error).getVisibility() == android.view.View.VISIBLE);
        assertTrue(broken.isShowing());
    }

    @Test
    public void aLinkCancelledWhileItIsReadOpensNothing() {
        // the page is read at once; its result waits on the main thread until the cancel
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            FetchUrlDialog dialog = new FetchUrlDialog(host());
            dialog.show();
            ((EditText) dialog.findViewById(R.id.fetch_url_dialog_edittext)).setText(server.baseUrl() + "static/doc.html");
            dialog.findViewById(R.id.fetch_url_dialog_ok).performClick();
            dialog.findViewById(R.id.fetch_url_dialog_cancel).performClick();
            idle();
            assertNull(startedIntent());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }
}
