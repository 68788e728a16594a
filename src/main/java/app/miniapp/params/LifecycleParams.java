/*
 * Lifecycle message whose type is "lifecycle". Its query string is built only from the map entries
 * passed to the constructor and held in the inherited params.
 */
package app.miniapp.params;

import androidx.annotation.Nullable;

import app.mini.swan.core.message.QueryFormatter;
import app.mini.swan.core.message.model.FavorChangeEvent;

import java.util.Map;

public class LifecycleParams extends FavorChangeEvent {
    public static final String LC_TYPE_KEY = "lcType";
    public static final String PAGE_HIDE = "pageHide";
    public static final String PAGE_SHOW = "pageShow";
    public static final String TYPE_LIFECYCLE = "lifecycle";
    public String lifecycleType;

    public LifecycleParams(@Nullable Map<String, String> map) {
        super(TYPE_LIFECYCLE, map);
    }

    /**
     * Appends one QueryFormatter fragment per entry, in the map's iteration order, so an empty map
     * yields an empty string.
     */
    @Override
    public String toQueryString(String str) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(QueryFormatter.format(str, entry.getKey(), entry.getValue()));
        }
        return sb.toString();
    }
}
