package com.baidu.baike.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.baike.activity.web.WebInternalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import app.globals.AppGlobals;
import com.baidu.baike.activity.user.favorite.FavoriteActivity;
import com.baidu.baike.activity.user.history.LookHistoryActivity;
import com.baidu.baike.activity.user.message.MessageDetailActivity;
import com.baidu.baike.activity.user.message.MessageListActivity;
import server.StandInServer;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.serveOlderApi;
import static com.baidu.baike.testing.Screens.row;
import static com.baidu.baike.testing.Screens.withText;

/**
 * The old me tab's screens as the app starts them, over the stand-in server behind the app's
 * base-URL setting, with the stand-in user signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMeTabTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApi(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }




    @Test
    public void favoritesListTheUsersFavoritesAndALongPressRemovesOne() {
        FavoriteActivity page = start(FavoriteActivity.class, FavoriteActivity.getStartIntent(host()));
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "长城") != null);
        assertNotNull(withText(root, "我的收藏"));
        assertNotNull(withText(root, "历史上的今天"));
        assertOpensItsPage(page, withText(root, "长城"), "https://baike.example/item/长城");

        row(withText(root, "长城")).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        withText(menu.getWindow().getDecorView(), "取消收藏").performClick();
        await(() -> withText(root, "长城") == null);
        assertEquals(2, server.data().object("older").getAsJsonObject("favorites").getAsJsonArray("u1").size());
        assertNotNull(withText(root, "1月1日"));
    }

    /** A tap on the row opens its url in the older internal web page. */
    private static void assertOpensItsPage(Activity page, View title, String url) {
        row(title).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(WebInternalActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("url_key"));
    }

    private int olderList(String name) {
        return server.data().object("older").getAsJsonObject(name).getAsJsonArray("u1").size();
    }

    private static void pick(String entry) {
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).performClick();
    }

    @Test
    public void historyDeletesARecordThenAll() {
        LookHistoryActivity page = start(LookHistoryActivity.class, LookHistoryActivity.getStartIntent(host()));
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "熊猫") != null);
        assertNotNull(withText(root, "历史上的今天"));
        assertOpensItsPage(page, withText(root, "熊猫"), "https://baike.example/item/熊猫");

        row(withText(root, "熊猫")).performLongClick();
        pick("删除");
        await(() -> withText(root, "熊猫") == null);
        assertEquals(2, olderList("history"));

        withText(root, "清空").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> withText(root, "长城") == null);
        assertEquals(0, olderList("history"));
    }

    @Test
    public void messagesOpenOneAndDeleteAnother() {
        MessageListActivity list = start(MessageListActivity.class, MessageListActivity.newIntent(host()));
        View root = list.getWindow().getDecorView();
        await(() -> withText(root, "你的视频已通过审核") != null);

        row(withText(root, "你的视频已通过审核")).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        MessageDetailActivity detail = start(MessageDetailActivity.class, opened);
        View page = detail.getWindow().getDecorView();
        await(() -> withText(page, "视频《长城》已通过审核，现已展示在词条页。") != null);
        assertEquals(1, server.data().object("older").getAsJsonObject("messages").getAsJsonArray("u1")
                .get(0).getAsJsonObject().get("status").getAsInt());

        row(withText(root, "欢迎来到百科")).performLongClick();
        pick("删除");
        await(() -> withText(root, "欢迎来到百科") == null);
        assertEquals(1, olderList("messages"));
        assertNotNull(withText(root, "你的视频已通过审核"));
    }

    @Test
    public void signedOutFavoritesShowTheErrorRowWhoseRetryLoadsAgain() {
        AppGlobals.appDataDir = "";
        FavoriteActivity page = start(FavoriteActivity.class, FavoriteActivity.getStartIntent(host()));
        View root = page.getWindow().getDecorView();
        await(() -> root.findViewById(com.baidu.baike.R.id.btn_reload) != null);
        assertNull(withText(root, "长城"));

        AppGlobals.appDataDir = "bduss-stand-in-user";
        root.findViewById(com.baidu.baike.R.id.btn_reload).performClick();
        await(() -> withText(root, "长城") != null);
    }
}
