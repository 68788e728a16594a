package com.baidu.baike.lemma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.base.widget.pulltorefresh.PullToRefreshListView;
import com.baidu.baike.home.HistoryActivity;
import com.baidu.baike.lemma.album.AlbumActivity;
import com.baidu.baike.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * A lemma's picture, as the lemma page shows it (PictureActivity.show): the picture page gets it
 * with its album from /client/image through the Volley request layer, and opens the album, whose
 * list (/client/album) opens a picture again. The G1 hosts reach the stand-in server through the
 * JVM's HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureAlbumTest {
    private StandInServer server;

    @Before
    public void serve() {
        server = Screens.serveOldestClient();
    }

    @After
    public void stop() {
        Screens.stopOldestClient(server);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void pictureOpensItsAlbumWhichOpensAPicture() {
        HistoryActivity from = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        PictureActivity.show(from, "a1c0ffee0000000000000002");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), next.getComponent().getClassName());

        PictureActivity picture = Robolectric.buildActivity(PictureActivity.class, next).setup().get();
        TextView title = picture.findViewById(R.id.pic_title);
        Screens.await(() -> "慕田峪长城".equals(text(title)));
        assertEquals("长城图册(2/3)", text(picture.findViewById(R.id.pic_content)));

        picture.findViewById(R.id.btn_view_album).performClick();
        Intent albumIntent = shadowOf(picture).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        assertEquals("11", albumIntent.getStringExtra("albumid"));

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        Screens.await(() -> "长城图册".equals(text(album.findViewById(R.id.txtTitle))));
        assertEquals("共3张", text(album.findViewById(R.id.pageNum)));
        ListView list = ((PullToRefreshListView) album.findViewById(R.id.album_list)).getRefreshableView();
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        Intent again = shadowOf(album).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("a1c0ffee0000000000000003", again.getStringExtra("img"));
    }
}
