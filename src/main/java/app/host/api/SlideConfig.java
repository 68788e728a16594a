package app.host.api;

import com.baidu.searchbox.widget.SlideInterceptor;

/**
 * Interface for configuring slide interactions.
 * This interface provides methods to get the slide ratio.
 */
public interface SlideConfig extends SlideInterceptor {

    /**
     * Retrieves the slide ratio.
     *
     * @return The current slide ratio.
     */
    double getSlideRatio();

    /**
     * Slide ratio of 0.1.
     */
    double MIN_SLIDE_RATIO = 0.1;

    /**
     * Slide ratio of 1.0.
     */
    double MAX_SLIDE_RATIO = 1.0;

    /**
     * Slide ratio of 0.0.
     */
    double DEFAULT_SLIDE_RATIO = 0.0;

}
