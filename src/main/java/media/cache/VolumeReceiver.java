/*
 * Broadcast receiver attached by VolumeMonitor; on the volume-changed action it runs whatever
 * callback VolumeMonitor currently holds, if any.
 */
package media.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class VolumeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")
                && VolumeMonitor.getCallback() != null)
            VolumeMonitor.getCallback().run();
    }

}
