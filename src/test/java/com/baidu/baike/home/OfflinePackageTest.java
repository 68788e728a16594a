package com.baidu.baike.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import com.baidu.baike.R;
import com.baidu.baike.common.FolderSettings;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.widget.PackageItem;
import com.baidu.baike.more.TabBarActivity;
import com.baidu.baike.search.SQLiteOfflineSearcher;
import com.baidu.baike.testing.Screens;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import server.StandInServer;

/**
 * The oldest version's offline packages: the tab screen asks the server's /client/package for the
 * packages' names, sizes and addresses; the offline screen shows them, and the base package
 * downloads (index and data, made from the server's data file), unzips and installs, after which
 * the offline searcher finds its lemmas, one added to the data file included, and reads their
 * pages. The G1 hosts reach the stand-in server through the JVM's HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageTest {
    private StandInServer server;

    @Before
    public void serve() {
        server = Screens.serveOldestClient();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
    }

    @After
    public void stop() {
        Screens.stopOldestClient(server);
    }

    @Test
    public void basePackageDownloadsAndInstalls() throws Exception {
        server.data().list("lemmas").add(com.google.gson.JsonParser.parseString(
                "{\"_id\":\"l9\",\"title\":\"泰山\",\"desc\":\"五岳之首\",\"hotScore\":99999}"));
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        PreferenceHelper preferences = PreferenceHelper.getInstance(tabs);
        Screens.await(() -> !preferences.getString("offline_package_url_1", "").isEmpty());

        OfflineManageActivity screen = Robolectric.buildActivity(OfflineManageActivity.class).setup().get();
        PackageItem base = screen.findViewById(R.id.base_package_item);
        assertEquals("基础版", base.getName());
        assertEquals(PackageItem.STATE_CAN_DOWNLOAD, base.getState());
        base.findViewById(R.id.download_imagebutton).performClick();
        AlertDialog askMobileData = ShadowAlertDialog.getLatestAlertDialog();
        if (askMobileData != null && askMobileData.isShowing()) {
            askMobileData.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        OfflineManageActivity.mDownloadTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageItem.STATE_ALREADY_DOWNLOAD, base.getState());
        assertEquals(1, preferences.getInt("offline_package_id", 0));
        assertTrue(SQLiteOfflineSearcher.getInstance(screen).hasLemmaItem(1));
        assertTrue(SQLiteOfflineSearcher.getInstance(screen).search("泰山", 1, true).get(0).getContent().contains("五岳之首"));
    }

    @Test
    public void aPartlyDownloadedIndexIsResumed() throws Exception {
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        PreferenceHelper preferences = PreferenceHelper.getInstance(tabs);
        Screens.await(() -> !preferences.getString("offline_package_index_url_1", "").isEmpty());
        OfflineManageActivity screen = Robolectric.buildActivity(OfflineManageActivity.class).setup().get();
        screen.deletePackage(1);
        // An earlier download stopped half way through the index; this server sends it whole again.
        byte[] index;
        try (InputStream in = new URL(preferences.getString("offline_package_index_url_1", "")).openStream()) {
            index = in.readAllBytes();
        }
        File part = new File(FolderSettings.OFFLINE_PACKAGE_TEMP_NAME + 1);
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), Arrays.copyOf(index, index.length / 2));
        screen.resetPackageItemState();
        PackageItem base = screen.findViewById(R.id.base_package_item);
        assertEquals(PackageItem.STATE_DOWNLOAD_PAUSE, base.getState());
        base.findViewById(R.id.download_control_imagebutton).performClick();
        AlertDialog askMobileData = ShadowAlertDialog.getLatestAlertDialog();
        if (askMobileData != null && askMobileData.isShowing()) {
            askMobileData.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PackageItem.STATE_DOWNLOADING, base.getState());
        OfflineManageActivity.mDownloadTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageItem.STATE_ALREADY_DOWNLOAD, base.getState());
        assertTrue(SQLiteOfflineSearcher.getInstance(screen).hasLemmaItem(1));
        screen.deletePackage(1);
    }
}
