package app.model.frame;

/**
 * Whatever shows a frame and can tell what it shows.
 */
public interface FrameInfoProvider {

    /**
     * @return what the frame shows, null without a frame
     */
    FrameInfo getFrameInfo();
}
