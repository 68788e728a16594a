package log.task;

import com.baidu.yalog.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import albeza.core.LogConfig;
import albeza.core.LoggerHolder;
import app.core.service.runtime.locator.ServiceLocator;

/**
 * The file logger behind LogManagerImpl. Each logger holds its lines until {@link #execute} (run
 * on the writing thread through a TargetTask, or by FlushTask) appends them to the tag's file of
 * the day: {@code <log folder>/<tag>/<yyyyMMdd>.log}.
 */
public class LoggerImpl extends Logger {
    /** Days a log file is kept by cleanExpired. */
    public static final int KEEP_DAYS = 7;
    public static final String FILE_EXT = ".log";

    private static final List<LoggerImpl> LOGGERS = new CopyOnWriteArrayList<>();
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "yalog-writer");
        thread.setDaemon(true);
        return thread;
    });

    private final String tag;
    private final List<String> pending = new ArrayList<>();

    public LoggerImpl(String tag) {
        this.tag = tag;
        LOGGERS.add(this);
    }

    /** Holds a line while the file log's config (albeZa:albeZaConfig) has its switch on. */
    @Override
    public void d(String tag, String message) {
        LogConfig config = (LogConfig) ServiceLocator.getService(LogConfig.logConfigKey);
        if (config != null && !config.isSwitchOn()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (pending) {
            pending.add(time + " D " + tag + ": " + message);
        }
        WRITER.execute(new TargetTask(this));
    }

    /**
     * Appends the held lines to the file of the day.
     */
    public synchronized void execute() {
        List<String> lines;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            lines = new ArrayList<>(pending);
            pending.clear();
        }
        File file = new File(new File(logDir(), tag), day(System.currentTimeMillis()) + FILE_EXT);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File logDir() {
        return new File(LoggerHolder.getLogger().e());
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    public static void flushAll() {
        for (LoggerImpl logger : LOGGERS) {
            logger.execute();
        }
    }

    /** Writes what every logger holds; the files are closed after each write. */
    public static void closeAll() {
        flushAll();
    }

    public static void sync() {
        flushAll();
    }

    /** Writes what the loggers hold, then forgets them. */
    public static void release() {
        closeAll();
        LOGGERS.clear();
    }

    public static List<String> getLogFiles(long beginIndex, long endIndex, String beginDate, String endDate) {
        return getLogFiles(beginIndex, endIndex, beginDate, endDate, true, false, null);
    }

    /**
     * @param beginIndex earliest last-change time of a file, in ms
     * @param endIndex   latest last-change time of a file, in ms; 0 or less for no end
     * @param beginDate  first day (yyyyMMdd), or null
     * @param endDate    last day (yyyyMMdd), or null
     * @param searchAll  every tag's files, else only customTag's
     * @param returnZip  the files packed into one zip, whose path is returned alone
     */
    public static List<String> getLogFiles(long beginIndex, long endIndex, String beginDate, String endDate,
            boolean searchAll, boolean returnZip, String customTag) {
        flushAll();
        List<File> found = new ArrayList<>();
        for (File file : allFiles()) {
            String date = file.getName().substring(0, file.getName().length() - FILE_EXT.length());
            boolean tagMatches = searchAll || file.getParentFile().getName().equals(customTag);
            boolean inDays = (beginDate == null || date.compareTo(beginDate) >= 0)
                    && (endDate == null || date.compareTo(endDate) <= 0);
            long changed = file.lastModified();
            boolean inTimes = changed >= beginIndex && (endIndex <= 0 || changed <= endIndex);
            if (tagMatches && inDays && inTimes) {
                found.add(file);
            }
        }
        List<String> paths = new ArrayList<>();
        if (returnZip && !found.isEmpty()) {
            File zip = new File(logDir(), "logs_" + System.currentTimeMillis() + ".zip");
            if (zip(found, zip)) {
                paths.add(zip.getAbsolutePath());
            }
            return paths;
        }
        for (File file : found) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static boolean zip(List<File> files, File zip) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getParentFile().getName() + "/" + file.getName()));
                try (FileInputStream in = new FileInputStream(file)) {
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The day files of every tag. */
    private static List<File> allFiles() {
        List<File> files = new ArrayList<>();
        File[] tags = logDir().listFiles(File::isDirectory);
        if (tags != null) {
            for (File tagDir : tags) {
                File[] days = tagDir.listFiles((dir, name) -> name.endsWith(FILE_EXT));
                if (days != null) {
                    for (File day : days) {
                        files.add(day);
                    }
                }
            }
        }
        return files;
    }

    public static long getLogSize() {
        flushAll();
        long size = 0;
        for (File file : allFiles()) {
            size += file.length();
        }
        return size;
    }

    /** Deletes every log file, and the lines not yet written. */
    public static void cleanAll() {
        for (LoggerImpl logger : LOGGERS) {
            synchronized (logger.pending) {
                logger.pending.clear();
            }
        }
        for (File file : allFiles()) {
            file.delete();
        }
    }

    /** Deletes the day files older than {@link #KEEP_DAYS} days. */
    public static void cleanExpired() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -KEEP_DAYS);
        String oldest = day(calendar.getTimeInMillis());
        for (File file : allFiles()) {
            if (file.getName().compareTo(oldest + FILE_EXT) < 0) {
                file.delete();
            }
        }
    }
}
