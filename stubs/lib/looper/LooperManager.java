// Stand-in for the maker's looper monitoring SDK (aperf, not served): its printer reads the lines
// that Looper.loop prints around each message (">>>>> Dispatching to ..." and "<<<<< Finished to
// ...") and tells the observer how long each message ran; stopping the monitor or the binder
// silences it.
package lib.looper;

import android.os.SystemClock;
import android.util.Printer;

public final class LooperManager {
    private static volatile LooperManager instance;

    private volatile LooperObserver observer;
    private final Stage monitor = new Stage();
    private final Stage binder = new Stage();
    private long startMillis;
    private final Printer printer = new Printer() {
        @Override
        public void println(String line) {
            if (line == null || monitor.stopped || binder.stopped) {
                return;
            }
            if (line.startsWith(">>>>> Dispatching")) {
                startMillis = SystemClock.uptimeMillis();
            } else if (line.startsWith("<<<<< Finished") && startMillis > 0) {
                LooperObserver current = observer;
                if (current != null) {
                    current.onMessage(line.replace("<<<<< Finished to ", "").trim(), startMillis, SystemClock.uptimeMillis());
                }
                startMillis = 0;
            }
        }
    };

    public static final class Stage {
        volatile boolean stopped;

        public void stop() {
            stopped = true;
        }
    }

    public static void init(Object observer) {
        LooperManager manager = new LooperManager();
        if (observer instanceof LooperObserver) {
            manager.observer = (LooperObserver) observer;
        }
        instance = manager;
    }

    public static LooperManager getInstance() {
        return instance;
    }

    public Printer getPrinter() {
        return printer;
    }

    public void setObserver(LooperObserver observer) {
        this.observer = observer;
    }

    public Stage getMonitor() {
        return monitor;
    }

    public Stage getBinder() {
        return binder;
    }
}
