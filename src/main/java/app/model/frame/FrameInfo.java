package app.model.frame;

/**
 * What a frame shows: the app's id and kind (0 a mini-app, 1 a mini-game).
 */
public class FrameInfo {

    public final String appId;
    public final int frameType;

    public FrameInfo(String appId, int frameType) {
        this.appId = appId;
        this.frameType = frameType;
    }
}
