package com.baidu.ugc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The capture's publish draft: kept in a private file until the video is published. */
@RunWith(RobolectricTestRunner.class)
public class PublishDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void draftIsSavedLoadedAndCleared() {
        assertNull(PublishData.load(app));
        PublishData data = new PublishData();
        data.question = new Question(7, "how is a bridge built?", "Ask", "");
        data.videoId = 42L;
        data.save(app);

        PublishData loaded = PublishData.load(app);
        assertEquals(7, loaded.question.id);
        assertEquals("how is a bridge built?", loaded.question.question);
        assertEquals(Long.valueOf(42L), loaded.videoId);

        PublishData.clearData(app);
        assertNull(PublishData.load(app));
    }
}
