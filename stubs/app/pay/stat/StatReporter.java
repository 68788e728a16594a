/*
 * Stand-in for the statistics of the cashier (poly) SDK of the maker, which is not rebuilt: the
 * events reported wait here until a flush would upload them; the stand-in uploads nowhere.
 */
package app.pay.stat;

import java.util.ArrayList;
import java.util.List;

public class StatReporter {
    private static final List<StatEvent> pending = new ArrayList<>();

    public static synchronized void report(StatEvent event) {
        pending.add(event);
    }

    /** Marks the end of a flow of the given type (pay, sign, auto sign): its events go out. */
    public static synchronized void mark(String type) {
        pending.clear();
    }

    public static synchronized void flush() {
        pending.clear();
    }
}
