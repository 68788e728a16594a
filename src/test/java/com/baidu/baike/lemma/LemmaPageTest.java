package com.baidu.baike.lemma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.database.Cursor;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.R;
import com.baidu.baike.common.Cache;
import com.baidu.baike.home.BookmarkActivity;
import com.baidu.baike.home.HistoryActivity;
import com.baidu.baike.home.SettingActivity;
import com.baidu.baike.lemma.widget.LemmaToolbarRelative;
import com.baidu.baike.search.SearchResultActivity;
import com.baidu.baike.search.widget.SearchBar;
import com.baidu.baike.testing.Screens;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/**
 * The oldest version's lemma page: opened through DetailActivity.openLemma, as every G1 screen
 * opens lemmas, it gets the lemma's info from the server's /client/info path and records the
 * lemma under its title in the history, whose screen lists it and reopens it; bookmarks keep
 * the lemma for offline reading, which the settings' offline-first choice opens.
 * The G1 hosts reach the stand-in server through the JVM's HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LemmaPageTest {
    private StandInServer server;

    @Before
    public void serve() {
        server = Screens.serveOldestClient();
    }

    @After
    public void stop() {
        Screens.stopOldestClient(server);
    }

    private static String column(Activity screen, Uri table, int lemmaId, String column) {
        try (Cursor c = screen.getContentResolver().query(table, null, "id=" + lemmaId, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow(column)) : null;
        }
    }

    private static String historyTitle(Activity screen, int lemmaId) {
        return column(screen, Cache.uriDetail_History, lemmaId, "title");
    }

    /** The lemma page as the screen opens it, once its info has come. */
    private static DetailActivity open(Activity from, int lemmaId, String title) {
        DetailActivity.openLemma(from, lemmaId, 0, "test");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        assertEquals(lemmaId, detail.getLemmaId());
        Screens.await(() -> title.equals(historyTitle(detail, lemmaId)));
        return detail;
    }

    @Test
    public void lemmaOpensAndJoinsTheHistory() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        open(history, 1, "长城");

        HistoryActivity again = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ExpandableListView list = again.findViewById(R.id.list);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        list.performItemClick(null, 1, 0);
        Intent reopen = shadowOf(again).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(1, reopen.getIntExtra("lemmaid", -1));
    }

    /**
     * A lemma the server does not know: the first client fails on the server's 404, and the
     * fallback client (httpclient's DefaultHttpClient, through the same proxy setting) reads its
     * empty answer, so the page keeps no lemma info.
     */
    @Test
    public void unknownLemmaFallsBackToTheSecondClient() {
        assertEquals("", CommonUtil.getAsString("http://baike.baidu.com/client/info/99.htm"));
    }

    @Test
    public void bookmarkedLemmaIsKeptAndListed() {
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        DetailActivity detail = open(bookmarks, 2, "熊猫");
        detail.findViewById(R.id.lemma_add_baike_button).performClick();
        assertEquals("熊猫", column(detail, Cache.uriDetail_Bookmark, 2, "title"));
        Screens.await(() -> !DownloadLemmaTask.hasRunningTask());
        assertTrue(column(detail, Cache.uriDetail_Content, 2, "contents").contains("\"lemmaTitle\":\"熊猫\""));

        BookmarkActivity again = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        ListView list = again.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));
        Intent reopen = shadowOf(again).getNextStartedActivity();
        assertEquals(2, reopen.getIntExtra("lemmaid", -1));
    }

    /** Back on the bookmarks asks whether to leave; yes closes the screen, and the bookmarks stay. */
    @Test
    public void leavingTheBookmarksByBackKeepsThem() {
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        ContentValues row = new ContentValues();
        row.put("id", 2);
        row.put("id_sub", 0);
        row.put("title", "熊猫");
        bookmarks.getContentResolver().insert(Cache.uriDetail_Bookmark, row);

        bookmarks.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bookmarks.isFinishing());
        assertEquals("熊猫", column(bookmarks, Cache.uriDetail_Bookmark, 2, "title"));
    }

    @Test
    public void searchListsResultsAndOpensOne() {
        DetailActivity detail = open(Robolectric.buildActivity(HistoryActivity.class).setup().get(), 3, "黄河");
        SearchBar bar = detail.findViewById(R.id.search_bar);
        ((TextView) bar.findViewById(R.id.input)).setText("中国");
        bar.findViewById(R.id.search).performClick();
        Screens.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent results = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());

        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        ListView list = screen.findViewById(R.id.list);
        Screens.await(() -> list.getAdapter().getCount() > 1);
        assertEquals(3, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Intent lemma = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), lemma.getComponent().getClassName());
        assertEquals(2, lemma.getIntExtra("lemmaid", -1));
    }

    @Test
    public void offlineFirstSettingOpensAKeptLemmaFromTheDevice() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((CheckBox) settings.findViewById(R.id.offline_first_checkbox)).setChecked(true);

        DetailActivity online = open(settings, 4, "李白");
        online.findViewById(R.id.lemma_add_baike_button).performClick();
        Screens.await(() -> !DownloadLemmaTask.hasRunningTask());
        assertTrue(column(online, Cache.uriDetail_Content, 4, "contents").contains("李白"));

        DetailActivity.openLemma(settings, 4, 4, "setting");
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("offline", false));
        DetailActivity offline = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        Screens.await(() -> shadowOf(offline.mWeb).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(offline.mWeb).getLastLoadDataWithBaseURL().data.contains("唐代浪漫主义诗人"));
    }

    /**
     * Opening the bookmarks reports the visit with the device's ids; the report goes over an
     * encrypted connection (a CONNECT through the proxy), never as plain text.
     */
    @Test
    public void openingTheBookmarksReportsTheDeviceIdsEncrypted() throws IOException {
        try (ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            List<String> requestLines = new CopyOnWriteArrayList<>();
            Thread listener = new Thread(() -> {
                while (!proxy.isClosed()) {
                    try (Socket connection = proxy.accept()) {
                        requestLines.add(String.valueOf(new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine()));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            listener.setDaemon(true);
            listener.start();
            for (String scheme : new String[] {"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", proxy.getInetAddress().getHostAddress());
                System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.getLocalPort()));
            }
            Robolectric.buildActivity(BookmarkActivity.class).setup();
            Screens.await(() -> requestLines.stream().anyMatch(line -> line.contains("encyclopedia.example")));
            for (String line : requestLines) {
                assertTrue(line, !line.contains("encyclopedia.example") || line.startsWith("CONNECT encyclopedia.example:443 "));
            }
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** The toolbar's bookmark button shows the bookmark state; the options button keeps its own look. */
    @Test
    public void toolbarShowsTheBookmarkStateOnItsBookmarkButton() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LemmaToolbarRelative toolbar = new LemmaToolbarRelative(host, Robolectric.buildAttributeSet().build());
        toolbar.setMyBaikeAdded(true);
        // btn_more_operate is grey 0xFF707070, btn_added_mybaike amber 0xFFE0A020.
        assertEquals(0xFF707070, ((GradientDrawable) toolbar.findViewById(R.id.lemma_options_button).getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFE0A020, ((GradientDrawable) toolbar.findViewById(R.id.lemma_operate_button).getBackground()).getColor().getDefaultColor());
    }
}
