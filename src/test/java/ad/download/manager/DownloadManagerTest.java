package ad.download.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.baidu.swan.game.ad.downloader.core.AdDownloadService;
import com.baidu.swan.game.ad.downloader.model.DownloadInfo;
import com.baidu.swan.game.ad.downloader.model.DownloadState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.route.AppContextHolder;

/** The ad APK downloader as mini-game ads reach it, through AdDownloadService's binder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private CountDownLatch release;
    private AdDownloadService service;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.appContext = app;
        release = new CountDownLatch(1);
        byte[] apk = new byte[50000];
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                release.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200,
                    exchange.getRequestURI().getPath().startsWith("/missing") ? -1 : apk.length);
            if (!exchange.getRequestURI().getPath().startsWith("/missing")) {
                exchange.getResponseBody().write(apk);
            }
            exchange.close();
        });
        server.start();
        service = Robolectric.setupService(AdDownloadService.class);
    }

    @After
    public void tearDown() {
        service.onDestroy();
        server.stop(0);
    }

    private DownloadInfo info(String name) {
        return new DownloadInfo("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name,
                new File(app.getCacheDir(), name + ".apk").getPath(), "com.example." + name);
    }

    private static void waitFor(DownloadInfo info, DownloadState state) throws InterruptedException {
        for (int i = 0; i < 250 && info.getStatus() != state.value(); i++) {
            Thread.sleep(20);
        }
        assertEquals(state.value(), info.getStatus());
    }

    @Test
    public void queuesBeyondThreeDownloadsAndStoresEachResult() throws Exception {
        AdDownloadService.DownloadBinder binder = (AdDownloadService.DownloadBinder) service.onBind(new Intent());
        List<DownloadInfo> infos = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c", "d"}) {
            DownloadInfo info = info(name);
            infos.add(info);
            binder.addTask(info);
        }
        // Three run at once; the fourth waits for a free slot.
        assertEquals(DownloadState.WAIT.value(), infos.get(3).getStatus());
        DownloadInfo missing = info("missing");
        binder.addTask(missing);
        release.countDown();

        for (DownloadInfo info : infos) {
            waitFor(info, DownloadState.DOWNLOADED);
            assertEquals(50000, new File(info.getPath()).length());
        }
        waitFor(missing, DownloadState.DOWNLOAD_FAILED);

        DownloadManager manager = DownloadManager.instance;
        // The finished task leaves the queue just after its state is set.
        for (int i = 0; i < 250 && !manager.getDownloads().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(manager.getDownloads().isEmpty());
        DownloadInfo stored = binder.getDownloadInfo(infos.get(3).getUri());
        assertNotNull(stored);
        assertEquals(DownloadState.DOWNLOADED.value(), stored.getStatus());
        assertEquals(50000, stored.size);
        assertEquals(5, manager.getAllDownloads().size());

        manager.deleteDownload(stored);
        assertNull(binder.getDownloadInfo(stored.getUri()));
        assertFalse(new File(stored.getPath()).exists());
    }

    @Test
    public void deletingARunningDownloadStartsAWaitingOne() throws Exception {
        DownloadManager manager = DownloadManager.instance;
        List<DownloadInfo> infos = new ArrayList<>();
        for (String name : new String[]{"e", "f", "g", "h"}) {
            infos.add(info(name));
            manager.addDownload(infos.get(infos.size() - 1));
        }
        assertEquals(DownloadState.WAIT.value(), infos.get(3).getStatus());
        manager.deleteDownload(infos.get(0));
        // The freed slot goes to the waiting download at once.
        assertEquals(DownloadState.PREPARE_DOWNLOAD.value(), infos.get(3).getStatus());
        release.countDown();
        waitFor(infos.get(3), DownloadState.DOWNLOADED);
    }

    @Test
    public void pauseAndResumeAreThrottledAndAnInstallIsWatched() throws Exception {
        DownloadManager manager = DownloadManager.instance;
        DownloadInfo info = info("p");
        manager.addDownload(info);
        manager.pause(info);
        assertEquals(DownloadState.DOWNLOAD_PAUSED.value(), info.getStatus());
        // Within 500 ms of the pause, a resume is dropped.
        manager.resume(info);
        assertEquals(DownloadState.DOWNLOAD_PAUSED.value(), info.getStatus());
        manager.lastCheckTime = 0;
        release.countDown();
        manager.resume(info);
        waitFor(info, DownloadState.DOWNLOADED);

        List<Boolean> results = new ArrayList<>();
        Uri uri = Uri.parse(info.getUri());
        manager.watchPackage("com.example.p", uri, new DownloadManager.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                results.add(result);
            }
        });
        app.sendBroadcast(new Intent(DownloadManager.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.p")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), results);
        assertTrue(manager.receivers.isEmpty());
        assertTrue(manager.timers.isEmpty());
    }

    @Test
    public void anInstalledPackageIsAnsweredOnceAndNotWatched() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        DownloadManager manager = DownloadManager.instance;
        List<Boolean> results = new ArrayList<>();
        manager.watchPackage("com.example.installed", Uri.parse(info("installed").getUri()),
                new DownloadManager.ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        results.add(result);
                    }
                });
        assertEquals(List.of(true), results);
        assertTrue(manager.receivers.isEmpty());
        assertTrue(manager.timers.isEmpty());
    }
}
