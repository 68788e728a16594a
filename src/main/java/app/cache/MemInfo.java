package app.cache;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the device's memory figures from /proc/meminfo.
 */
public final class MemInfo {
    private MemInfo() {
    }

    /**
     * @return each line's label, colon included ("MemTotal:"), with its number (kB); null when the
     * file cannot be read
     */
    public static Map<String, Long> readMemInfo() {
        Map<String, Long> info = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 2) {
                    try {
                        info.put(parts[0], Long.parseLong(parts[1]));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        } catch (IOException e) {
            return null;
        }
        return info;
    }
}
