/*
 * Mutable carrier of a score type string and an untyped params map; either may stay null.
 */
package app.evrorel;

import java.util.Map;

public class ScoreMetaData {
    public String type;
    public Map<String, Object> params;

    @Override
    public String toString() {
        return "ScoreMetaData{" +
                "type='" + type + '\'' +
                ", params=" + params +
                '}';
    }
}
