/*
 * Estimates how many frames a consumer should cache so that detection keeps up with input.
 * setDetectStart records the wall-clock start time under a caller-given frame timestamp, and also
 * counts input frames to measure the frame rate. setDetectEnd pairs each end with its start and
 * feeds the elapsed time into addDetectTime. After 30 latency samples, addDetectTime turns the
 * average latency and the frame rate into a cache size and reports any change to the listener. It
 * then drops the listener, so setupCacheSizeListener must be called first, and called again to
 * start a new measurement.
 */
package com.baidu.ar.core;

import android.util.Log;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PolicyHelper {
    public static final int DEFAULT_FRAME_CACHE_COUNT = 1;
    public static final int DEFAULT_FRAME_CACHE_DELAY = 1;
    /**
     * Equals the literal 30 that both the latency list and the frame-time list fill up to before
     * they are evaluated and cleared.
     */
    public static final int DETECT_TIME_CACHE_SIZE = 30;
    /**
     * Assigned in the static initializer, except when a hotfix patch reports that it handled class
     * initialization itself.
     */
    public static String TAG;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Last reported cache size, starting at 1; the listener is called only when a newly computed
     * size differs from it.
     */
    public int mCacheSize;
    public CacheSizeListener mCacheSizeListener;
    public ArrayList<Long> mDetectTimeCaches;
    /**
     * Maps the caller's frame timestamp to the wall-clock time its detection started; setDetectEnd
     * removes each entry, and unmatched starts stay until the 30-sample reset.
     */
    public HashMap<Long, Long> mDetectStartTimes;
    public ArrayList<Long> mInputFrameTimes;
    /**
     * Stays 0 until 30 input frames have been timed; with a rate of 0 the computed cache size is
     * just 1, or 2 with mOneMoreCache.
     */
    public int mFrameRate;
    /**
     * When true, adds one extra frame to every computed cache size.
     */
    public boolean mOneMoreCache;

    public interface CacheSizeListener {
        void onCacheSizeChange(int cacheSize);
    }

    // Titan hotfix hook: a patch may take over class initialization
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1945575035, "Lcom/baidu/ar/core/PolicyHelper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 means the patch ran the initializer itself, so TAG is left unassigned on
                // this path.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1945575035, "Lcom/baidu/ar/core/PolicyHelper;");
                } else {
                    TAG = PolicyHelper.class.getSimpleName();
                }
            } else {
                TAG = PolicyHelper.class.getSimpleName();
            }
        } else {
            TAG = PolicyHelper.class.getSimpleName();
        }
    }

    public PolicyHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Bit 1 means the patch ran the constructor body itself, which skips the default field
            // setup below.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.mCacheSize = 1;
        this.mOneMoreCache = false;
        this.mInputFrameTimes = new ArrayList<>();
        this.mDetectTimeCaches = new ArrayList<>();
        this.mDetectStartTimes = new HashMap<>();
    }

    private void addDetectTime(long detectTime) {
        Interceptable interceptable = $ic;
        // The plain body runs only when there is no patch interceptor or the interceptor returns
        // null, meaning it did not handle the call.
        if (interceptable == null || interceptable.invokeJ(65538, this, detectTime) == null) {
            // The lists are null after release(), so late samples are ignored.
            if (this.mDetectTimeCaches == null) {
                return;
            }
            this.mDetectTimeCaches.add(detectTime);
            if (this.mDetectTimeCaches.size() == 30) {
                // Example: 30 samples averaging 100 ms at 30 fps give 100*30/1000 = 3, plus 1 = 4,
                // or 5 with mOneMoreCache.
                long total = 0;
                Iterator<Long> it = this.mDetectTimeCaches.iterator();
                while (it.hasNext()) {
                    total += it.next().longValue();
                }
                // number of frames that pass during an average detection, plus one
                int size = ((int) (((total / this.mDetectTimeCaches.size()) * this.mFrameRate) / 1000L)) + 1 + (this.mOneMoreCache ? 1 : 0);
                if (this.mCacheSize != size) {
                    Log.d(TAG, "addDetectTime onCacheSizeChange() cacheSize = " + size);
                    this.mCacheSizeListener.onCacheSizeChange(size);
                    this.mCacheSize = size;
                }
                this.mDetectStartTimes.clear();
                this.mDetectTimeCaches.clear();
                // Clearing the listener makes the measurement one-shot, because setDetectStart and
                // setDetectEnd both do nothing while it is null.
                this.mCacheSizeListener = null;
            }
        }
    }

    private void onInputFrameUpdate() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            if (this.mInputFrameTimes == null) {
                return;
            }
            // Each detection start counts as one input frame, so the measured rate is the rate of
            // setDetectStart calls.
            this.mInputFrameTimes.add(Long.valueOf(System.currentTimeMillis()));
            if (this.mInputFrameTimes.size() == 30) {
                // 30 timestamps span 29 intervals; for example, a 967 ms span gives 29000/967 = 29
                // in integer division, plus 1 = 30 fps.
                this.mFrameRate = ((int) (((this.mInputFrameTimes.size() - 1) * 1000L) / (this.mInputFrameTimes.get(this.mInputFrameTimes.size() - 1).longValue() - this.mInputFrameTimes.get(0).longValue()))) + 1;
                this.mInputFrameTimes.clear();
            }
        }
    }

    /**
     * Nulls the collections for good, and setupCacheSizeListener does not recreate them, so
     * sampling stays off for this instance.
     */
    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (this.mInputFrameTimes != null) {
                this.mInputFrameTimes.clear();
                this.mInputFrameTimes = null;
            }
            if (this.mDetectTimeCaches != null) {
                this.mDetectTimeCaches.clear();
                this.mDetectTimeCaches = null;
            }
            if (this.mDetectStartTimes != null) {
                this.mDetectStartTimes.clear();
                this.mDetectStartTimes = null;
            }
            this.mCacheSizeListener = null;
        }
    }

    public void setDetectEnd(long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048577, this, timestamp) == null) {
            long elapsed = 0;
            if (this.mCacheSizeListener != null) {
                // Removing the entry means each start is used once; a missing key leaves elapsed
                // at 0.
                Long startTime = this.mDetectStartTimes == null ? null : this.mDetectStartTimes.remove(Long.valueOf(timestamp));
                if (startTime != null) {
                    elapsed = System.currentTimeMillis() - startTime.longValue();
                }
                // A zero elapsed time is skipped, which covers both unmatched timestamps and
                // detections that finished within the same millisecond.
                if (elapsed != 0) {
                    addDetectTime(elapsed);
                }
            }
        }
    }

    public void setDetectStart(long timestamp) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048578, this, timestamp) == null) {
            // Samples are taken only while a listener is installed, and the frame-rate count rides
            // on the same call.
            if (this.mDetectStartTimes != null && this.mCacheSizeListener != null) {
                this.mDetectStartTimes.put(Long.valueOf(timestamp), Long.valueOf(System.currentTimeMillis()));
                onInputFrameUpdate();
            }
        }
    }

    /**
     * Must come before setDetectStart for any sampling to happen; oneMoreCache is read when the
     * next cache size is computed.
     */
    public void setupCacheSizeListener(CacheSizeListener cacheSizeListener, boolean oneMoreCache) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048579, this, cacheSizeListener, oneMoreCache) == null) {
            this.mCacheSizeListener = cacheSizeListener;
            this.mOneMoreCache = oneMoreCache;
        }
    }
}
