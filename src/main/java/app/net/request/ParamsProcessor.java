/*
 * Callback type whose one method takes a string-to-string parameter map and returns nothing.
 */
package app.net.request;

import java.util.Map;

public interface ParamsProcessor {
    void process(Map<String, String> map);
}
