package app.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.titan.sdk.loader.LoaderManager;
import com.baidu.titan.sdk.pm.PatchManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Patches downloaded to a folder or named by path are installed through the Titan patch manager. */
@RunWith(RobolectricTestRunner.class)
public class HotfixManagerTest {

    @Test
    public void aDownloadedPatchIsInstalledOnceAndAMissingOneIsReported() throws Exception {
        HotfixManager manager = HotfixManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        assertEquals(false, LoaderManager.getInstance().load());

        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "aps_110");
        folder.mkdirs();
        File patch = new File(folder, "patch.apk");
        Files.write(patch.toPath(), new byte[]{1, 2, 3});
        manager.installFromDirectory(folder.getAbsolutePath());
        assertTrue(PatchManager.getInstance().getInstalledPatch().isFile());
        assertTrue(LoaderManager.getInstance().load());

        final List<Integer> results = new ArrayList<>();
        manager.installPatch2(patch.getAbsolutePath(), (folderName, code, extra) -> results.add(code));
        manager.installPatch2(new File(folder, "none.apk").getAbsolutePath(), (folderName, code, extra) -> results.add(code));
        assertEquals(List.of(PatchManager.ALREADY_INSTALLED, PatchManager.NO_PATCH), results);
    }
}
