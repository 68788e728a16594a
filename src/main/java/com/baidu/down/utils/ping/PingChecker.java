package com.baidu.down.utils.ping;

import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

/**
 * Helper class to check whether an host can be reached or not. A cache
 * mechanism is used to avoid pinging the same host again while its last
 * result is still fresh.
 */
public final class PingChecker {
    /**
     * Interceptor hook: when the class-init interceptor returns a result, its interceptor becomes
     * $ic and bit 1 of its flags triggers the post-init callback.
     */
    public final static String TAG = "a";
    public static PingChecker instance = null;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean initialized;
    public HashMap cache;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1339911621, "Lcom/baidu/down/utils/a/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1339911621, "Lcom/baidu/down/utils/a/a;");
                }
            }
        }
    }

    public PingChecker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // The cache is created only on the normal construction path; an instance built by the
        // interceptor's init body skips it and keeps initialized false.
        cache = null;
        cache = new HashMap();
        initialized = true;
    }

    /**
     * Play a single ping.
     *
     * @param host the host to ping.
     *
     * @return the exit code from the ping command, or -1 if it could not be run.
     */
    public static int pingHost(String host) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, host);
            if (result != null) {
                return result.intValue;
            }
        }
        Process p = null;
        try {
            // Passing an argument array runs ping directly rather than through a shell, so the
            // host is one argument. A single probe is sent and the call blocks until the process
            // exits.
            p = Runtime.getRuntime().exec(new String[] {"ping", "-c", "1", host});
            p.waitFor();
            return p.exitValue();
        } catch (IOException e) {
            // fall through to the failure code
        } catch (InterruptedException e) {
            // fall through to the failure code
        } finally {
            if (p != null) {
                closeQuietly(p.getOutputStream());
                closeQuietly(p.getInputStream());
                closeQuietly(p.getErrorStream());
                p.destroy();
            }
        }

        // Reached when the process cannot be started or the wait is interrupted. -1 is nonzero, so
        // callers treat it as unreachable.
        return -1;
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    public static PingChecker getInstance() {
        if ($ic != null) {
            InterceptResult result = $ic.invokeV(65539, null);
            if (result != null) {
                return (PingChecker) result.objValue;
            }
        }
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new PingChecker();
        }
        return instance;
    }

    /**
     * Check if an IP is reacheable. If a previous check for this host is younger
     * than the given duration, the result will be retrieved from the cache.
     * Otherwise, it runs a new ping and stores the result.
     *
     * @param ip       the IP to ping.
     * @param duration the duration of the cache in milliseconds.
     *
     * @return the result of the test, false for an empty IP.
     */
    public boolean checkReachable(String ip, long duration) {
        boolean reachable = false;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLJ(1048576, this, ip, duration);
            if (interceptResult != null) {
                return interceptResult.booleanValue;
            }
        }
        // The whole lookup, including a blocking ping, runs under this lock. Concurrent callers
        // wait, and the HashMap is only touched while the lock is held.
        synchronized (this) {
            // A null or empty ip returns false without pinging or adding a cache entry.
            if (!TextUtils.isEmpty(ip)) {
                if (cache.containsKey(ip)) {
                    PingResult result = (PingResult) cache.get(ip);
                    long currentTimestamp = SystemClock.elapsedRealtime();
                    // elapsedRealtime is monotonic, so changes to the wall clock do not affect
                    // freshness. An entry is fresh while its age is below duration. Example:
                    // pinged at 10000, now 14000, duration 5000 gives age 4000, which is fresh. A
                    // duration of 0 or less always pings again.
                    if (currentTimestamp - result.timestamp < duration) {
                        if (result.exitCode == 0) {
                            reachable = true;
                        }
                        return reachable;
                    }
                }
                // Failed results are stored as well, so an unreachable host is not pinged again
                // until its entry expires.
                int retCode = pingHost(ip);
                PingResult storedResult = new PingResult();
                // The timestamp is taken after the ping returns, so the cache lifetime starts when
                // the result is known.
                storedResult.timestamp = SystemClock.elapsedRealtime();
                storedResult.exitCode = retCode;
                cache.put(ip, storedResult);
                if (retCode == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }
}
