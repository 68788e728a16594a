package app.host.component;

import app.delegate.route.time.PageTimeInfo;

/**
 * A route event of the mini-app host: a page shown, with the times it was painted at.
 */
public interface RouteEvent {

    /**
     * @return the route shown before this one in the same page, null for none
     */
    default RouteEvent getPrevious() {
        return null;
    }

    /**
     * @return when the route's page was shown and painted
     */
    default PageTimeInfo getTimeInfo() {
        return null;
    }

    /**
     * @return whether the route's page decides itself which edge swipes slide it away
     */
    default boolean isSlideEnabled() {
        return false;
    }

    /**
     * @return whether this swipe may slide the page away
     */
    default boolean isSlidable(android.view.MotionEvent event) {
        return true;
    }
}
