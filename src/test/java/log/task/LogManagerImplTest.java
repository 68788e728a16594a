package log.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.yalog.Logger;
import com.baidu.yalog.LoggerManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import albeza.core.LogConfig;
import albeza.core.LoggerHolder;
import app.core.service.runtime.locator.ServiceLocator;
import app.core.yalog.storage.LogConfigManager;

/**
 * The yalog manager as the host hands it out (LoggerHolder, its supplier LogManagerImpl): a
 * logger's lines reach the tag's file of the day once FlushTask runs, and the manager lists,
 * measures and cleans those files; the file log's config service turns writing off.
 */
@RunWith(RobolectricTestRunner.class)
public class LogManagerImplTest {

    @After
    public void tearDown() throws Exception {
        LoggerHolder.getLogger().c();
        LoggerHolder.setLogger(null);
        LogConfigManager.getInstance().updateConfig(new JSONObject().put(LogConfigManager.KEY_SWITCH, true));
    }

    @Test
    public void configWithSwitchOffStopsWriting() throws Exception {
        LoggerManager.Delegate manager = LoggerHolder.getLogger();
        LogConfig config = (LogConfig) ServiceLocator.getService(LogConfig.logConfigKey);
        config.updateConfig(new JSONObject().put(LogConfigManager.KEY_SWITCH, false));
        assertFalse(config.isSwitchOn());

        manager.b("net").d("net", "request sent");
        FlushTask.INSTANCE.run();

        assertTrue(manager.a(0, 0, null, null).isEmpty());
    }

    @Test
    public void loggedLinesReachTheTagFileAndAreCleaned() throws Exception {
        LoggerManager.Delegate manager = LoggerHolder.getLogger();
        assertTrue(manager instanceof LogManagerImpl);
        Logger logger = manager.b("net");
        logger.d("net", "request sent");
        manager.b("ui").d("ui", "page shown");

        FlushTask.INSTANCE.run();

        List<String> netFiles = manager.a(0, 0, null, null, false, false, "net");
        assertEquals(1, netFiles.size());
        File file = new File(netFiles.get(0));
        assertEquals(new File(manager.e(), "net"), file.getParentFile());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.endsWith(" D net: request sent\n"));
        assertEquals(2, manager.a(0, 0, null, null).size());
        assertTrue(manager.d() > 0);

        manager.a();
        assertEquals(0, manager.d());
        assertTrue(manager.a(0, 0, null, null).isEmpty());
    }
}
