package app.host.api;

import android.content.Context;

/**
 * Gives the device's CUID, the id the host's cookies and requests carry.
 */
public interface CuidProvider {
    String getCuid(Context context);
}
