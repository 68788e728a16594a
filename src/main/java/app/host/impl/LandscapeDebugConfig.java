package app.host.impl;

import com.baidu.swan.apps.adaptation.interfaces.ILandscapeDeviceConfig;

/**
 * The host's own ILandscapeDeviceConfig: off, all columns, no width ratio of its own, until the
 * debug API (/swanAPI/debugLandscapeConfig) sets them on the one instance.
 */
public class LandscapeDebugConfig implements ILandscapeDeviceConfig {
    public static final LandscapeDebugConfig INSTANCE = new LandscapeDebugConfig();

    private volatile boolean enabled;
    private volatile float contentRatio = -1f;
    private volatile AdaptationType adaptationType = AdaptationType.SHOW_ALL;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setContentRatio(float contentRatio) {
        this.contentRatio = contentRatio;
    }

    /**
     * @param type the ordinal of an AdaptationType; others leave the type as it is
     */
    public void setAdaptationType(int type) {
        if (type >= 0 && type < AdaptationType.values().length) {
            adaptationType = AdaptationType.values()[type];
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public AdaptationType getAdaptationType() {
        return adaptationType;
    }

    @Override
    public float getWidthRatio() {
        return contentRatio;
    }
}
