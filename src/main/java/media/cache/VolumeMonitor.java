/*
 * Tracks music volume changes. register stores one shared callback and attaches the shared
 * VolumeReceiver to the system volume-changed broadcast, which then runs that callback on each
 * change. unregister detaches the receiver and clears the callback. Only one callback is held at a
 * time, and a new register replaces the old one.
 */
package media.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

public class VolumeMonitor {

    public static Runnable volumeCallback;

    public static Runnable getCallback() {
        return volumeCallback;
    }

    public static BroadcastReceiver volumeReceiver = new VolumeReceiver();

    /**
     * 注册监听
     */
    public static boolean register(Context ctx, Runnable callback) {
        volumeCallback = callback;
        IntentFilter localIntentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        try {
            ctx.registerReceiver(volumeReceiver, localIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioManager audioManager = (AudioManager) ctx.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int volume = 1;
        try {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (NullPointerException e) {
        }
        // Returns true only when the music stream volume reads 0. If the AudioManager lookup
        // fails, volume stays 1 and the result is false.
        return (volume != 0) ? false : true;
    }

    /**
     * 注销监听
     */
    public static void unregister(Context ctx) {
        try {
            ctx.unregisterReceiver(volumeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        volumeCallback = null;
    }

}
