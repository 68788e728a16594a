package com.baidu.kc.videoclip.publish;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.baidu.baike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The publish screen's lemma search over the stand-in server: typed words search, a tap returns the lemma. */
@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typedWordsListTheLemmasAndATapReturnsOne() {
        WordSearchActivity page = Robolectric.buildActivity(WordSearchActivity.class).setup().visible().get();
        View root = page.getWindow().getDecorView();
        EditText search = page.findViewById(R.id.edit_search);

        search.setText("不存在");
        await(() -> withText(root, "没有找到相关词条") != null);

        search.setText("长城");
        await(() -> withText(root, "(中国古代的军事防御工程)") != null);
        row(withText(page.findViewById(R.id.recycler_view), "长城")).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        WordItem word = (WordItem) shadowOf(page).getResultIntent().getSerializableExtra(WordItem.WORD_ITEM);
        assertNotNull(word);
        assertEquals("长城", word.getTitle());
        assertEquals(WordItem.TYPE_LEMMA, word.getType());
    }
}
