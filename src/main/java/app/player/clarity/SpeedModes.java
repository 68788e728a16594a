/*
 * Builds the playback-speed menu as KsPlayerSpeedMode items and moves the selection mark between
 * them.
 */
package app.player.clarity;

import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel.KsPlayerSpeedMode;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * SpeedMode Class
 *
 */
public class SpeedModes {

    /**
     * Speeds are percentages, so 100 is the 1X entry.
     */
    public static final int NORMAL_SPEED = 100;

    public static List<KsPlayerSpeedMode> speedModes;

    public SpeedModes() {
    }

    /**
     * Builds one shared list lazily and without locking. markSelected changes these same objects,
     * so a selection made by one caller shows up for every other caller.
     */
    public static List<KsPlayerSpeedMode> getSpeedModes() {
        if (speedModes == null) {
            speedModes = createSpeedModes();
        }

        return speedModes;
    }

    public static List<KsPlayerSpeedMode> createSpeedModes() {
        List<KsPlayerSpeedMode> modes = new ArrayList<>();
        modes.add(createSpeedMode("0.75X", 75));
        modes.add(createSpeedMode("1X", NORMAL_SPEED));
        modes.add(createSpeedMode("1.25X", 125));
        modes.add(createSpeedMode("1.5X", 150));
        modes.add(createSpeedMode("2X", 200));

        return modes;
    }

    public static KsPlayerSpeedMode createSpeedMode(String title, int speed) {
        KsPlayerSpeedMode sm = new KsPlayerSpeedMode();
        sm.title = title;
        sm.value = speed;
        // A freshly built list has only the 1X entry selected.
        sm.selected = speed == NORMAL_SPEED;

        return sm;
    }

    /**
     * Example: speed 150 marks only "1.5X". A speed not in the list leaves every entry unselected.
     */
    public static List<KsPlayerSpeedMode> markSelected(List<KsPlayerSpeedMode> list, int speed) {
        for (int i = 0; i < list.size(); ++i) {
            KsPlayerSpeedMode mode = list.get(i);
            mode.selected = mode.value == speed;
        }
        return list;
    }

}
