package app.pay.session;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps for request parameters, which keep the order their entries were put in.
 */
public class MapFactory {
    public static <K, V> Map<K, V> newMap() {
        return new LinkedHashMap<>();
    }
}
