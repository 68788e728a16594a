package com.baidu.kc.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The loading dialog and its moving spots: they keep looping while the dialog is on screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void spotsKeepLoopingAfterTheScreenComesBack() {
        ShadowChoreographer.setPaused(true); // frames follow the clock, as the endless loop needs
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        LoadingDialog dialog = new LoadingDialog.Builder().build();
        dialog.showDialog(controller.get().getSupportFragmentManager(), LoadingDialog.STATE.LOADING);
        idle(100);
        View firstSpot = dialog.loadingView.getChildAt(0);
        assertEquals(View.VISIBLE, firstSpot.getVisibility());
        idle(2_500); // the second pass is playing
        assertEquals(View.VISIBLE, firstSpot.getVisibility());

        controller.pause().stop();
        idle(3_000);
        controller.restart().start().resume();
        idle(100);
        assertEquals(View.VISIBLE, firstSpot.getVisibility());
        idle(2_500); // the pass after the return is playing too
        assertEquals(View.VISIBLE, firstSpot.getVisibility());
    }

    @Test
    public void aNewSpotCountIsShownFromTheNextPass() {
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        LoadingDialog dialog = new LoadingDialog.Builder().build();
        dialog.showDialog(controller.get().getSupportFragmentManager(), LoadingDialog.STATE.LOADING);
        idle(100);
        dialog.loadingView.setSpotCount(3);
        for (int i = 0; i < 25; i++) {
            idle(100); // frame by frame, the pass under way ends and the next plays the new spots
        }
        assertEquals(3, dialog.loadingView.getChildCount());
        assertEquals(View.VISIBLE, dialog.loadingView.getChildAt(0).getVisibility());
    }

    @Test
    public void dialogRecreatedByRotationCloses() {
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        new LoadingDialog.Builder().setLoadingText("Saving").build()
                .showDialog(controller.get().getSupportFragmentManager(), LoadingDialog.STATE.LOADING);
        idle(100);
        Bundle saved = new Bundle();
        controller.pause().stop().saveInstanceState(saved).destroy(); // the screen turns
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup(saved).get();
        idle(100);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }
}
