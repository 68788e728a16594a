package app.platform.swan.apps.performance.report;

/**
 * The paint times of the running mini-app's first page, as its web view reports them (epoch
 * milliseconds, 0: not yet).
 */
public final class PerfReporter {
    private static final PerfReporter INSTANCE = new PerfReporter();

    private final Reporter reporter = new Reporter();

    private PerfReporter() {
    }

    public static PerfReporter getInstance() {
        return INSTANCE;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * Keeps the last time reported of each paint.
     */
    public static final class Reporter {
        public volatile long firstScreenPaint;
        public volatile long firstContentfulPaint;
        public volatile long firstImagePaint;
        public volatile long firstTextPaint;

        public void recordFirstScreenPaint(long time) {
            firstScreenPaint = time;
        }

        public void recordFirstContentfulPaint(long time) {
            firstContentfulPaint = time;
        }

        public void recordFirstImagePaint(long time) {
            firstImagePaint = time;
        }

        public void recordFirstTextPaint(long time) {
            firstTextPaint = time;
        }
    }
}
