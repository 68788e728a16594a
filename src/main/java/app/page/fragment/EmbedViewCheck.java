/*
 * Serves as an event filter that answers whether the current frame is a live embedded view,
 * ignoring the event it is passed. apply returns that answer boxed as a Boolean.
 */
package app.page.fragment;

import com.baidu.swan.apps.embed.SwanFrameContainerType;

import app.frame.ActivityListener;
import app.runtime.SwanAppController;
import app.runtime.SwanAppEvent;
import app.home.launch.callback.EventFilter;

/**
 * 是否是 Embed View 的确认
 */
public class EmbedViewCheck implements EventFilter {//检查事件过滤器
    private final PageContext pageContext;

    public EmbedViewCheck(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public Object apply(Object result) {
        return isEmbedView((SwanAppEvent.Basic) result);
    }

    public Boolean isEmbedView(SwanAppEvent.Basic result) {
        ActivityListener activity = SwanAppController.getInstance().getFrame();

        // A missing, finishing or destroyed frame counts as not embedded, whatever its container
        // type.
        if (activity == null ||
                activity.isFinishing() ||
                activity.isDestroyed()
                || activity.getFrameContainerType() != SwanFrameContainerType.EMBED_VIEW) {
            return false;
        }
        return true;
    }
}
