/*
 * Keeps decoded bitmaps in one process-wide LRU cache, bounded in bytes. The cache is emptied
 * after a minute without access, or when free heap runs low. One lazily created instance owns a
 * background HandlerThread. get, put and remove each push back a delayed clear message, while a
 * separate check message re-arms itself every minute. getOrLoad adds resource decoding on top of
 * get and put. Each method first offers its call to the $ic interceptor and returns that result
 * instead when it is non-null.
 */
package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.LruCache;

import com.baidu.browser.core.util.BdLog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.context.AppContextHolder;

import java.util.Map;

public final class BitmapCache implements Handler.Callback {
    public static Interceptable $ic;
    /**
     * Idle time after the last get, put or remove before the whole cache is emptied. Each access
     * cancels the pending clear and schedules a new one.
     */
    public static final int CACHE_DELAY_MS = 60000;
    public static final int CHECK_DELAY_MS = 60000;
    public static BitmapCache instance;
    /**
     * Fraction of the maximum heap below which checkMemory treats free memory as low.
     */
    public static final float LOW_MEMORY_RATIO = 0.1f;
    public static final int MEMORY_DIVISOR = 8;
    /**
     * A 4194304-byte bound on the cache budget. It is a floor on large-memory devices and a
     * ceiling on all others.
     */
    public static final int MIN_CACHE_SIZE = 4194304;
    public static final int MSG_CHECK_MEMORY = 2;
    public static final int MSG_CLEAR_CACHE = 1;
    public static final String TAG = "BdCacheUtils";
    /**
     * Bound to the cache's own HandlerThread, so clear and checkMemory run there when triggered by
     * messages, not on the caller's thread.
     */
    public Handler handler;
    public LruCache<String, Bitmap> memCache;
    public transient FieldHolder $fh;

    private boolean hasLargeMemory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65539, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // True only when MemInfo gives a map whose "MemTotal:" value, divided by 1024, exceeds
        // 768. A null map counts as small memory.
        Map<String, Long> memInfo = MemInfo.readMemInfo();
        return memInfo != null && memInfo.get("MemTotal:").longValue() / 1024 > 768;
    }

    public static BitmapCache getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65538, null);
            if (invokeV != null) {
                return (BitmapCache) invokeV.objValue;
            }
        }
        BitmapCache result;
        // The class lock makes the null check and the creation atomic, so concurrent first callers
        // share one instance and one background thread.
        synchronized (BitmapCache.class) {
            if (instance == null) {
                instance = new BitmapCache();
            }
            result = instance;
        }
        return result;
    }

    public BitmapCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // The thread is started before getLooper is called, so the handler gets a running looper
        // to post to.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
        // The budget in bytes is an eighth of the maximum heap, then bounded by MIN_CACHE_SIZE.
        // With a 256 MiB heap, 32 MiB stays 32 MiB on a large-memory device (max) but drops to 4
        // MiB otherwise (min). With a 24 MiB heap, 3 MiB becomes 4 MiB or stays 3 MiB.
        int maxMemory = ((int) Runtime.getRuntime().maxMemory()) / MEMORY_DIVISOR;
        this.memCache = new LruBitmapCache(this, hasLargeMemory() ? Math.max(maxMemory, MIN_CACHE_SIZE) : Math.min(maxMemory, MIN_CACHE_SIZE));
        // Starts the periodic low-memory check. checkMemory re-arms it each time it runs.
        this.handler.sendEmptyMessageDelayed(MSG_CHECK_MEMORY, CHECK_DELAY_MS);
    }

    @Override
    public boolean handleMessage(Message message) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048581, this, message);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // Returning true marks every message as handled, including unknown codes.
        switch (message.what) {
            case MSG_CLEAR_CACHE:
                clear();
                break;
            case MSG_CHECK_MEMORY:
                checkMemory();
                break;
        }
        return true;
    }

    /**
     * Returns the cached bitmap, or on a miss decodes resId from the app resources, caches it
     * under key and returns it. A failed decode returns null and caches nothing, so the next call
     * tries again.
     */
    public Bitmap getOrLoad(String key, int resId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(1048577, this, key, resId);
            if (invokeLI != null) {
                return (Bitmap) invokeLI.objValue;
            }
        }
        Bitmap bitmap = get(key);
        if (bitmap == null) {
            Bitmap loaded = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), resId);
            if (loaded != null) {
                put(key, loaded);
            }
            return loaded;
        }
        return bitmap;
    }

    public Bitmap get(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, key);
            if (invokeL != null) {
                return (Bitmap) invokeL.objValue;
            }
        }
        // Every read counts as activity, even a miss: the pending idle clear is replaced by one a
        // full CACHE_DELAY_MS away.
        if (this.memCache != null) {
            this.handler.removeMessages(MSG_CLEAR_CACHE);
            this.handler.sendEmptyMessageDelayed(MSG_CLEAR_CACHE, CACHE_DELAY_MS);
            return this.memCache.get(key);
        }
        // Null when no cache was built.
        return null;
    }

    public void put(String key, Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, key, bitmap) == null) {
            // The idle-clear timer restarts only after the entry has been inserted.
            if (this.memCache != null) {
                this.memCache.put(key, bitmap);
                this.handler.removeMessages(MSG_CLEAR_CACHE);
                this.handler.sendEmptyMessageDelayed(MSG_CLEAR_CACHE, CACHE_DELAY_MS);
            }
        }
    }

    public void remove(String key) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048580, this, key) == null) && this.memCache != null) {
            // The idle timer is restarted before the entry is dropped, so a removal also counts as
            // activity.
            this.handler.removeMessages(MSG_CLEAR_CACHE);
            this.handler.sendEmptyMessageDelayed(MSG_CLEAR_CACHE, CACHE_DELAY_MS);
            this.memCache.remove(key);
        }
    }

    public void clear() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048578, this) == null) && this.memCache != null) {
            // The pending idle clear is cancelled because the cache is about to be empty anyway.
            this.handler.removeMessages(MSG_CLEAR_CACHE);
            this.memCache.evictAll();
            BdLog.d(TAG, "clear Mem Cache " + this.memCache.toString());
        }
    }

    private void checkMemory() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, this) == null) {
            // Free heap is the unused part of the current heap plus what the heap may still grow
            // by. With max 256 MiB, total 250 MiB and 10 MiB free, that is 10 + 6 = 16 MiB. This
            // is below the 25.6 MiB threshold, so the cache is cleared.
            Runtime runtime = Runtime.getRuntime();
            long maxMemory = runtime.maxMemory();
            long unclaimedMemory = maxMemory - runtime.totalMemory();
            long freeMemory = runtime.freeMemory() + unclaimedMemory;
            if (((float) freeMemory) < LOW_MEMORY_RATIO * ((float) maxMemory)) {
                BdLog.d(TAG, "checkMemory lowMemory " + maxMemory + " , " + freeMemory);
                clear();
            }
            // Any queued check is removed before scheduling, so only one stays pending and the
            // cadence stays at one minute.
            this.handler.removeMessages(MSG_CHECK_MEMORY);
            this.handler.sendEmptyMessageDelayed(MSG_CHECK_MEMORY, CHECK_DELAY_MS);
        }
    }
}
