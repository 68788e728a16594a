/*
 * Stand-in for the maker's location SDK: the settings of a LocationClient (mode, coordinate
 * system, interval and switches), kept as given; the stand-in device has no position to apply
 * them to. The member names are those the app calls.
 */
package com.baidu.location;

import java.util.HashMap;
import java.util.Map;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Device_Sensors, Battery_Saving
    }

    private LocationMode mode = LocationMode.Battery_Saving;
    private String coordinates;
    private int interval;
    /** The switches by the name of their setter. */
    private final Map<String, Boolean> switches = new HashMap<>();

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    /** The coordinate system, e.g. "gcj02". */
    public void a(String coordinates) {
        this.coordinates = coordinates;
    }

    /** The interval of the answers, ms (0: once). */
    public void a(int interval) {
        this.interval = interval;
    }

    public void a(boolean on) {
        switches.put("a", on);
    }

    public void b(boolean on) {
        switches.put("b", on);
    }

    public void c(boolean on) {
        switches.put("c", on);
    }

    public void e(boolean on) {
        switches.put("e", on);
    }

    public void g(boolean on) {
        switches.put("g", on);
    }

    public void j(boolean on) {
        switches.put("j", on);
    }

    public void k(boolean on) {
        switches.put("k", on);
    }
}
