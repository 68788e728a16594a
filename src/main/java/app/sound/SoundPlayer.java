/*
 * Plays short sounds through one lazily created SoundPool held by a static singleton, caching
 * sample ids by file path and by resource id so that a repeated source plays from the cache
 * instead of loading again. The first request for a source loads it and installs a completion
 * listener that plays it once ready; later requests play the cached id directly. pause, resume and
 * stop forward to the pool while the singleton exists, and release frees the pool and clears the
 * singleton so that the next load builds a fresh one.
 */
package app.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public final class SoundPlayer {
    /**
     * Interceptor slot checked first by the constructor and by the load, playback-control and
     * release methods; a non-null result short-circuits the method body.
     */
    public static Interceptable $ic;
    public static final String TAG = "SoundPlayerHelper";
    /**
     * Delay before playing a freshly loaded resource on API levels that lack load-completion
     * callbacks.
     */
    public static final long LOAD_TIMEOUT_MS = 100L;
    /**
     * Created on demand by loadPath or playResource and set back to null by release; all the
     * static methods read it.
     */
    public static SoundPlayer instance;
    public static final boolean DEBUG = false;
    public static final int MAX_STREAMS = 5;
    public transient FieldHolder $fh;
    public SoundPool soundPool;
    /**
     * Resource id to sample id; SparseIntArray.get returns 0 for a missing key, and 0 is what the
     * code treats as "not yet loaded".
     */
    public SparseIntArray loadedIds;
    /**
     * File path to sample id, filled by loadPath and cleared by release.
     */
    public HashMap<String, Integer> loadedPaths;

    public SoundPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Up to five sounds can play at once.
        this.soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        this.loadedIds = new SparseIntArray();
        this.loadedPaths = new HashMap<>();
    }

    /**
     * Returns the singleton without creating it, so it is null before the first load and after
     * release.
     */
    public static SoundPlayer getInstance() {
        return instance;
    }

    /**
     * An empty or null path returns -1. A cached path is played at once and its sample id is
     * returned. An uncached path starts loading, caches the new id and returns 0, leaving playback
     * to PathLoadListener; e.g. the first call for a file returns 0, and a later call returns its
     * id, say 1, and plays it.
     */
    public static int loadPath(String filePath) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, filePath);
            if (result != null) {
                return result.intValue;
            }
        }
        SoundPlayer soundPlayer;
        int streamId;
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        }
        if (instance == null) {
            instance = new SoundPlayer();
        }
        // A missing key leaves the id at 0, the same value the branch below reads as not loaded.
        if (instance.loadedPaths.containsKey(filePath)) {
            streamId = instance.loadedPaths.get(filePath).intValue();
        } else {
            streamId = 0;
        }
        if (streamId == 0) {
            try {
                soundPlayer = instance;
                // Priority argument 1; the id is cached right away, before loading completes.
                int loadId = soundPlayer.soundPool.load(filePath, 1);
                instance.loadedPaths.put(filePath, loadId);
                soundPlayer = instance;
                // The pool holds one completion listener at a time, so this replaces any listener
                // installed by an earlier load.
                soundPlayer.soundPool.setOnLoadCompleteListener(new PathLoadListener(loadId));
            } catch (Exception e) {
                // Errors are printed and the method falls through to return 0.
                e.printStackTrace();
            }
        } else {
            soundPlayer = getInstance();
            soundPlayer.soundPool.play(streamId, 1.0f, 1.0f, 5, 0, 1.0f);
        }
        return streamId;
    }

    /**
     * Takes a stream id from SoundPool.play; like stop and pause, it is a no-op when no singleton
     * exists.
     */
    public static void resume(int streamId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65543, null, streamId) != null) {
            return;
        }
        if (instance != null) {
            getSoundPool(instance).resume(streamId);
        }
    }

    public static void stop(int streamId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65544, null, streamId) != null) {
            return;
        }
        if (instance != null) {
            getSoundPool(instance).stop(streamId);
        }
    }

    public static void pause(int streamId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(65540, null, streamId) != null) {
            return;
        }
        if (instance != null) {
            getSoundPool(instance).pause(streamId);
        }
    }

    /**
     * Reads the pool of the given player; the listeners use it to reach the singleton's pool.
     */
    public static SoundPool getSoundPool(SoundPlayer helper) {
        return helper.soundPool;
    }

    /**
     * Tears down in order: unload every sample cached by resource id, release the pool, then drop
     * the maps and the singleton so the next load starts from a new pool. Samples cached by path
     * are not unloaded one by one; they are freed with the pool release.
     */
    public static void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65542, null) != null) {
            return;
        }
        SoundPlayer soundPlayer = instance;
        if (soundPlayer != null) {
            for (int i = 0; i < instance.loadedIds.size(); i++) {
                // valueAt yields the stored sample id, not the resource id key.
                getInstance().soundPool.unload(instance.loadedIds.valueAt(i));
            }
            getSoundPool(instance).release();
            instance.soundPool = null;
            instance.loadedIds.clear();
            instance.loadedIds = null;
            instance.loadedPaths.clear();
            instance.loadedPaths = null;
            instance = null;
        }
    }

    @SuppressLint({"NewApi"})
    public static void playResource(Context context, int resId) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(65541, null, context, resId) != null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (instance == null) {
            instance = new SoundPlayer();
        }
        // A result of 0 means the resource has not been loaded, since SparseIntArray returns 0 for
        // absent keys.
        int streamId = getInstance().loadedIds.get(resId);
        if (streamId == 0) {
            try {
                streamId = getSoundPool(instance).load(context, resId, 1);
                // The cache entry is written only after load returns, so a failed load leaves
                // nothing cached.
                instance.loadedIds.put(resId, streamId);
                // From API 8 playback waits for ResLoadListener. Older levels join the current
                // thread with a timeout, which just waits LOAD_TIMEOUT_MS, and then play whether
                // or not loading has finished.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    getSoundPool(instance).setOnLoadCompleteListener(new ResLoadListener(streamId));
                } else {
                    try {
                        Thread.currentThread().join(LOAD_TIMEOUT_MS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getSoundPool(instance).play(streamId, 1.0f, 1.0f, 5, 0, 1.0f);
                }
            } catch (Exception e) {
                return;
            }
        } else {
            // A cached resource plays immediately at full volume, priority 5, once, at normal
            // rate.
            getSoundPool(instance).play(streamId, 1.0f, 1.0f, 5, 0, 1.0f);
        }
    }
}
