package com.baidu.kc.library.bellenex.controller;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.player.model.PlayerInfo;

/** The player's top bar as a loaded video model fills it. */
@RunWith(RobolectricTestRunner.class)
public class ControllerTopViewTest {

    @Test
    public void sourceLineShowsTheVideoSourceNotTheCover() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ControllerTopView topView = new ControllerTopView(activity);
        PlayerInfo model = new PlayerInfo(8, "http://video.example/a.mp4");
        model.title = "Lesson one";
        model.cover = "http://img.example/a.jpg";
        model.media = new PlayerInfo.ExtraInfo();
        model.media.source = "Baike video";

        topView.setVideoModel(model);

        assertEquals("Lesson one", topView.titleView.getText().toString());
        assertEquals(View.VISIBLE, topView.sourceView.getVisibility());
        assertEquals("Baike video", topView.sourceView.getText().toString());
    }
}
