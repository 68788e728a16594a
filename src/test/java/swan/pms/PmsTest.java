package swan.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.swan.apps.core.pms.PMSDownloadType;
import com.baidu.swan.apps.core.pms.PkgDownloadError;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.pms.download.subtask.PkgDownloadManager;
import app.pms.storage.AppInfoRegistry;
import app.sailor.SailorDownloadTask;
import app.sailor.SailorInfo;
import app.sailor.SailorSpec;
import app.swan.pms.PkgInstaller;
import app.swan.pms.model.AppInfo;
import app.ubc.config.UbcInfoManager;
import g.c.f0.download.DownloadCallback;
import g.c.f0.download.DownloadConfig;
import g.c.f0.download.DownloadManager;
import net.testing.NetServer;
import node.core.NodeManager;
import node.info.RequestContext;
import swan.pms.action.CoreUpdateAction;
import swan.pms.model.ActionResult;
import swan.smart.apps.host.node.config.MonitorSwitchManager;
import zeus.installer.ZeusPkgInstaller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The PMS requests against the stand-in PMS server: update core hands each node to its handler,
 * getpkg downloads and unzips a mini-app's packages, the Sailor kernel downloads and installs.
 */
@RunWith(RobolectricTestRunner.class)
public class PmsTest {
    private String baseUrl;

    @Before
    public void setUp() {
        baseUrl = NetServer.baseUrl();
    }

    @Test
    public void updateCoreSendsNodeVersionsAndStoresTheNewNodes() throws Exception {
        assertEquals("0", MonitorSwitchManager.getInstance().getVersion());
        CompletableFuture<Object> started = new CompletableFuture<>();
        new CoreUpdateAction(new AppInfo() {
            @Override
            public void onFetchStart() {
                started.complete(true);
            }

            @Override
            public void onFetchError(ActionResult result) {
                started.complete(result);
            }
        }, new RequestContext(0), null, null).request(null, NodeManager.collectNodeData(null, null));
        assertEquals(true, started.get(10, TimeUnit.SECONDS));
        for (int i = 0; i < 100 && !"5".equals(MonitorSwitchManager.getInstance().getVersion()); i++) {
            Thread.sleep(50);
        }
        assertEquals("5", MonitorSwitchManager.getInstance().getVersion());
        assertEquals(Integer.valueOf(2), MonitorSwitchManager.getInstance().getConfigs().get("request").get("sapp_shiwu"));
        assertEquals("2", UbcInfoManager.loadObject().loadArray());
    }

    private Object download(String appId) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        new PkgDownloadManager(appId, PMSDownloadType.LAUNCH, new PkgDownloadManager.Listener() {
            @Override
            public void onReady(PkgDownloadManager manager) {
                result.complete(manager);
            }

            @Override
            public void onFailed(Throwable error) {
                result.complete(error);
            }
        }).start();
        return result.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void getpkgDownloadsAndUnzipsTheMainPackageSubPackagesAndPlugins() throws Exception {
        Object result = download("sapp_shiwu");
        assertTrue(String.valueOf(result), result instanceof PkgDownloadManager);
        PkgDownloadManager manager = (PkgDownloadManager) result;
        File appDir = PkgDownloadManager.appDir("sapp_shiwu", 3);
        assertTrue(new File(appDir, "app.json").isFile());
        assertTrue(new File(appDir, "detail/pages/detail/detail.js").isFile());
        assertTrue(new File(PkgDownloadManager.pluginDir("plugin_card"), "1/plugin.js").isFile());
        assertEquals(3L, manager.mainPackage.versionCode);
        assertEquals(1, manager.subPackages.size());
        assertEquals("百科识物", AppInfoRegistry.getInstance().queryAppInfo("sapp_shiwu").getAppName());
    }

    @Test
    public void getpkgOfAnUnknownAppFailsWithTheServersError() throws Exception {
        Object result = download("no_such_app");
        assertTrue(String.valueOf(result), result instanceof PkgDownloadError);
        assertEquals(1L, ((PkgDownloadError) result).errorInfo.code);
    }

    @Test
    public void sailorKernelDownloadsAndTheZeusInstallerUnpacksIt() throws Exception {
        DownloadConfig.setServerUrl(baseUrl + "/pms/getSailor");
        CompletableFuture<Object> downloaded = new CompletableFuture<>();
        DownloadManager.sendRequest(new SailorSpec("1.0.0", 1), new SailorDownloadTask(new DownloadCallback<SailorInfo>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                downloaded.complete(errorCode + " " + errorMsg);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(SailorInfo info) {
                downloaded.complete(info);
            }
        }));
        Object result = downloaded.get(20, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), result instanceof SailorInfo);
        SailorInfo info = (SailorInfo) result;
        assertEquals(2L, info.versionCode);

        CompletableFuture<String> installed = new CompletableFuture<>();
        new ZeusPkgInstaller().requestInstall(info.filePath, new PkgInstaller.InstallCallback() {
            @Override
            public void onResult(int resultCode, String installDir) {
                installed.complete(resultCode + ":" + installDir);
            }
        });
        String[] answer = installed.get(10, TimeUnit.SECONDS).split(":", 2);
        assertEquals("1", answer[0]);
        assertTrue(new File(answer[1], "libzeuswebviewchromium.so").isFile());
    }
}
