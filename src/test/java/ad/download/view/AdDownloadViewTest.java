package ad.download.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import com.baidu.swan.game.ad.downloader.model.DownloadState;
import com.baidu.swan.game.ad.downloader.view.SwanAdDownloadButtonView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.client.game.platform.ad.download.api.AdDownloadCallback;
import app.game.ad.AdConfig;

/** An ad's download button: its label and progress per download state, and what a click asks. */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadViewTest {
    private static final String PACKAGE = "com.example.adgame";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    private AdDownloadView bind() {
        DownloadParams params = new DownloadParams("http://127.0.0.1/game.apk", PACKAGE);
        AdDownloadView view = new AdDownloadView().bind(app, params, new AdDownloadCallback() {
            @Override
            public void onInstall() {
                events.add("install");
            }

            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        });
        view.setTag(params);
        return view;
    }

    private static String label(AdDownloadView view) {
        return ((SwanAdDownloadButtonView) view.getView()).getText();
    }

    @After
    public void tearDown() {
        AdConfig.downloadHandler = null;
    }

    @Test
    public void labelsFollowTheDownload() {
        AdDownloadView view = bind();
        assertEquals("立即下载", label(view));
        view.setState(DownloadState.DOWNLOADING);
        view.setProgress(40);
        assertEquals("下载中 40%", label(view));
        assertEquals(40, ((SwanAdDownloadButtonView) view.getView()).getProgress());
        view.setProgress(100);
        assertEquals("立即安装", label(view));
        view.setState(DownloadState.DOWNLOAD_PAUSED);
        assertEquals("继续下载", label(view));
        view.setState(DownloadState.DOWNLOAD_FAILED);
        assertEquals("下载失败，重试", label(view));
        // a package found on the device overrides the reported state
        PackageInfo installed = new PackageInfo();
        installed.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(installed);
        view.setState(DownloadState.DOWNLOADED);
        assertEquals("打开应用", label(view));
        // half the screen wide, as the width resource says
        assertEquals(app.getResources().getDisplayMetrics().widthPixels / 2, view.getView().getLayoutParams().width);
    }

    @Test
    public void clicksAskTheHostHandler() {
        AdDownloadView view = bind();
        view.getView().performClick();
        assertTrue(events.isEmpty());
        AdConfig.downloadHandler = (context, params, type, callback) ->
                events.add(type + " " + params.optString("url"));
        view.getView().performClick();
        view.setState(DownloadState.DOWNLOADING);
        view.getView().performClick();
        view.setState(DownloadState.DOWNLOADED);
        view.getView().performClick();
        assertEquals("[TYPE_START_DOWNLOAD http://127.0.0.1/game.apk, TYPE_PAUSE_DOWNLOAD http://127.0.0.1/game.apk,"
                + " install, TYPE_INSTALL_APP http://127.0.0.1/game.apk]", events.toString());
    }
}
