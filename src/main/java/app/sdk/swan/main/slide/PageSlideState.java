package app.sdk.swan.main.slide;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import app.mini.swan.core.message.model.FavorChangeEvent;
import app.runtime.SwanAppRuntime;

/**
 * The page shown at one moment of a drag of its container: where a drag was taken over and where
 * it came to rest make the "pageSlide" message the app hears.
 */
public class PageSlideState {
    public static final String MESSAGE_TYPE = "pageSlide";

    public final String pageId;
    public final long time;

    public PageSlideState(String pageId, long time) {
        this.pageId = pageId;
        this.time = time;
    }

    public static PageSlideState create() {
        return new PageSlideState(SwanAppRuntime.getInstance().getCurrentPageId(), SystemClock.uptimeMillis());
    }

    /**
     * @param start the state when the drag was taken over, null when none was
     * @param end   the state now
     */
    public static FavorChangeEvent merge(PageSlideState start, PageSlideState end) {
        Map<String, String> params = new HashMap<>();
        params.put("wvID", end.pageId);
        params.put("startTime", String.valueOf(start != null ? start.time : end.time));
        params.put("endTime", String.valueOf(end.time));
        return new FavorChangeEvent(MESSAGE_TYPE, params);
    }
}
