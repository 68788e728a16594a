package com.baidu.kc.videoclip.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The draft box: lists the saved drafts, selects some in edit mode and deletes them with their files. */
@RunWith(RobolectricTestRunner.class)
public class LocalDraftActivityTest {

    @Before
    public void setUp() {
        // The drafts are read on the io scheduler; here that read runs on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private File saveDraft(String title) throws IOException {
        File video = File.createTempFile(title, ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("time", "16/12/2026 19:00:00");
        values.put("video_path", video.getPath());
        DraftManager.getInstance().getWritableDatabase().insert("draft", null, values);
        return video;
    }

    private View rowOf(LocalDraftActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(R.id.draft_title);
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private void confirmDelete(LocalDraftActivity activity) {
        activity.findViewById(R.id.text_btn_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectedDraftsAreDeletedWithTheirVideos() throws IOException {
        File bridge = saveDraft("bridge");
        File river = saveDraft("river");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocalDraftActivity.launch(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LocalDraftActivity activity = Robolectric.buildActivity(LocalDraftActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.drafts.size());
        assertEquals("river", activity.drafts.get(0).getRecord().getTitle());

        // The first tap on the right text enters edit mode; a row tap then selects that draft.
        activity.findViewById(R.id.text_btn_right).performClick();
        assertTrue(activity.isEditMode());
        assertEquals(View.VISIBLE, activity.leftButton.getVisibility());
        activity.findViewById(R.id.recyclerView).measure(1080, 1920);
        activity.findViewById(R.id.recyclerView).layout(0, 0, 1080, 1920);
        rowOf(activity, "bridge").performClick();
        assertEquals("删除", ((TextView) activity.findViewById(R.id.text_btn_right)).getText().toString());

        confirmDelete(activity);
        assertFalse(activity.isEditMode());
        assertFalse(bridge.exists());
        assertTrue(river.exists());
        List<DraftRecord> left = DraftManager.getInstance().queryDrafts(true);
        assertEquals(1, left.size());
        assertEquals("river", left.get(0).getTitle());
        assertFalse(activity.isFinishing());

        // Deleting the last draft leaves nothing to show: the box closes.
        activity.findViewById(R.id.text_btn_right).performClick();
        activity.drafts.get(0).setSelected(true);
        confirmDelete(activity);
        assertFalse(river.exists());
        assertTrue(activity.isFinishing());
    }
}
