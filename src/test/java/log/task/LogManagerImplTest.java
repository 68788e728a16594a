package log.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.yalog.Logger;
import com.baidu.yalog.LoggerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import albeza.core.LoggerHolder;

/**
 * The yalog manager as the host hands it out (LoggerHolder, its supplier LogManagerImpl): a
 * logger's lines reach the tag's file of the day once FlushTask runs, and the manager lists,
 * measures and cleans those files.
 */
@RunWith(RobolectricTestRunner.class)
public class LogManagerImplTest {

    @After
    public void tearDown() {
        LoggerHolder.getLogger().c();
        LoggerHolder.setLogger(null);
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
