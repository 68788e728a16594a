package com.baidu.kc.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.titan.sdk.pm.PatchManager;

import net.testing.NetServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import download.pms.DownloadInfoStore;

/**
 * Started, the hot-fix download service reports the patch channel to the PMS server at the app's
 * base URL; the patch the server offers is downloaded into the channel's folder and installed
 * through the hot-fix manager, and the service stops itself. The download's stored record (its
 * version, against which the next patch is compared) reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class HotfixDownloadServiceTest {

    @Test
    public void theOfferedPatchIsDownloadedAndInstalled() throws Exception {
        NetServer.baseUrl();
        File installed = PatchManager.getInstance().getInstalledPatch();
        installed.delete();

        HotfixDownloadService service = Robolectric.buildService(HotfixDownloadService.class).create().startCommand(0, 1).get();
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("titan patch 2", new String(Files.readAllBytes(installed.toPath()), "UTF-8"));
        assertEquals("2", DownloadInfoStore.INSTANCE.getDownloadInfo(service, "com.baidu.titan.patch").getUpdateVersion());
    }
}
