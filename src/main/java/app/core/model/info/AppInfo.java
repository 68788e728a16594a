package app.core.model.info;

import android.os.Bundle;

import app.bundle.codec.AbstractBundleBuilder;
import app.runtime.LaunchParams;

/**
 * What a mini-app was launched with, read from its launch bundle: where it came from and how it
 * looks in the host.
 *
 * @param <SelfT> the concrete info type
 */
public abstract class AppInfo<SelfT extends AppInfo<SelfT>> extends AbstractBundleBuilder<SelfT> {

    public AppInfo() {
        super();
    }

    public AppInfo(Bundle bundle) {
        super(bundle);
    }

    /**
     * @return where the launch came from
     */
    public String getSourceName() {
        return getString(LaunchParams.M_FROM);
    }

    /**
     * @return the numeric launch source, 0 when the source is no number
     */
    public long getSourceId() {
        try {
            return Long.parseLong(getSourceName());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getIconUrl() {
        return getString(LaunchParams.APP_ICON_URL);
    }
}
