package com.baidu.baike.activity.user.draft;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.common.db.DraftManager;
import com.baidu.baike.common.db.entity.Draft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.globals.AppGlobals;

/** The old me tab's draft page over the drafts kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {

    @Test
    public void listsTheNewestDraftsCountsThemAndDeletesOne() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        DraftManager drafts = DraftManager.getInstance();
        for (int i = 1; i <= 12; i++) {
            drafts.save(new Draft(null, "草稿" + i, "", "2026-12-" + (i + 10), 600 + i, "/sdcard/v" + i + ".mp4", "{}"));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DraftActivity page = Robolectric.buildActivity(DraftActivity.class, DraftActivity.getStartIntent(host))
                .setup().visible().get();
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "草稿12") != null && withText(root, "(12)") != null);
        assertNotNull(withText(root, "草稿箱"));
        assertEquals(10, page.mAdapter.getItems().size());

        row(withText(root, "草稿12")).findViewById(R.id.btn_delete).performClick();
        await(() -> withText(root, "(11)") != null);
        assertEquals(11, drafts.count());
        assertEquals("草稿11", page.mAdapter.getItem(0).getTitle());

        page.onLoadMore();
        await(() -> page.mAdapter.getItems().size() == 10);
        assertEquals("草稿1", page.mAdapter.getItem(9).getTitle());
    }
}
