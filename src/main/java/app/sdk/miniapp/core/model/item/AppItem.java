package app.sdk.miniapp.core.model.item;

/**
 * A mini-app to look at: its id and frame type (the kind of runtime it opens in).
 */
public class AppItem {
    protected String appId;
    protected int frameType;

    public String getAppId() {
        return appId;
    }

    public int getFrameType() {
        return frameType;
    }

    /**
     * Fills an item in place: the builder is the item itself.
     */
    public static class Builder extends AppItem {
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setFrameType(int frameType) {
            this.frameType = frameType;
            return this;
        }
    }
}
