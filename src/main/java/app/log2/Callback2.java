/*
 * Listener that a Tracker creates for itself and adds to the record dispatcher while sending. Each
 * dispatched event is cast to RequestOptions and passed to sendIfOnline, which reads the active
 * network from the system connectivity service.
 */
package app.log2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.logging.core.payload.RequestOptions;

public class Callback2 implements EventDispatcher.Listener {
    public final Tracker tracker;

    public Callback2(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEvent(Object object) {
        // Any event that is not a RequestOptions makes this cast throw ClassCastException.
        sendIfOnline((RequestOptions) object);
    }

    public void sendIfOnline(RequestOptions options) {
        ConnectivityManager cm = (ConnectivityManager) NLog.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeInfo = cm.getActiveNetworkInfo();
            if (activeInfo != null && activeInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                activeInfo.getType();
            }
        }
    }
}
