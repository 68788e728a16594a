package app.screenshot.longpage;

import com.baidu.swan.apps.screenshot.capturelongscreen.SwanAppShareItem;

/**
 * Told when a share target of the long screenshot's share bar is tapped.
 */
public interface ShareItemClickListener {
    /** @return whether the tap was handled */
    boolean onShareItemClick(SwanAppShareItem item);
}
