/*
 * A single hook that gives the host an android.os.Message and takes back a boolean.
 */
package app.host.api;

import android.os.Message;

public interface MessageFilter {
    boolean handleMessage(Message msg);
}
