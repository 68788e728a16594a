/*
 * Tracks one logging session at a time. It creates the session id lazily on the first request,
 * counts how many sessions have started, and reports the time elapsed since the session began. The
 * activity lifecycle is expected to call onPause and then onResume. If the pause lasted longer
 * than the timeout, a new session starts, logging a shutdown event for the old one and a start
 * event for the new one.
 */
package com.baidu.common.klog;

import android.os.SystemClock;
import android.text.TextUtils;

public class KSessionManager {
    public static KSessionManager mInstance;

    public long mStartTime;// session start time
    public long mPauseTime;// session pause time
    /**
     * onResume multiplies this by 1000 before comparing it with the pause length, so the default
     * 60 means one minute.
     */
    public long mSessionTimeout;// in seconds
    public String mSessionId;// session id
    public int mSessionSeq;
    /**
     * While false, the next getSessionId call starts a new session; onResume clears it to force
     * one.
     */
    public boolean mSessionIdIsGen;

    public KSessionManager() {
        mStartTime = System.currentTimeMillis();
        mPauseTime = 0;
        mSessionTimeout = 60L;
        mSessionIdIsGen = false;
    }

    public static KSessionManager getInstance() {

        if (mInstance == null) {

            // Inside the lock the null check is repeated so that two threads racing past the first
            // check do not both construct an instance.
            synchronized (KSessionManager.class) {

                if (mInstance == null) {
                    mInstance = new KSessionManager();
                }
            }
        }

        return mInstance;
    }

    private void nextSession() {

        long nowTime;

        if (!TextUtils.isEmpty(mSessionId)) {
            //shutdown the current session before starting a new one
            KLog.s("shutdown", "session", new String[0]);
        }

        nowTime = System.currentTimeMillis();
        mSessionSeq++;
        // The id is the current millis in base 36 followed by a random base-36 number below 36^4
        // (1679616), so the unpadded suffix is one to four digits long.
        mSessionId = Long.toString(nowTime, 36)
                + Long.toString((long) (Math.random() * Long.valueOf("10000", 36)), 36);
        mPauseTime = nowTime;
        mStartTime = nowTime;
        mSessionIdIsGen = true;

        KLog.s("start", "session", new String[0]);
    }

    public String getSessionId() {

        if (!mSessionIdIsGen) {
            nextSession();
        }

        return mSessionId;
    }

    public String getSessionSeq() {

        return String.valueOf(mSessionSeq);
    }

    public String getSessionTimeStamp() {

        // For example, 1000 ms since the start yields "rs" (27*36+28).
        return Long.toString(System.currentTimeMillis() - mStartTime, 36);
    }

    /**
     * set the pause-time when onPause called.
     */
    public void onPause() {

        //save this pause time
        mPauseTime = SystemClock.elapsedRealtime();
    }

    public void onResume() {
        //start a new session when the pause lasted longer than the session timeout
        if (SystemClock.elapsedRealtime() - mPauseTime > mSessionTimeout * 1000L) {
            mSessionIdIsGen = false;
            // The flag was cleared just above, so this call always runs nextSession.
            getSessionId();
        }
    }

    public void setSessionTimeout(long sessionTimeout) {
        mSessionTimeout = sessionTimeout;
    }
}
