/*
 * Runs logo recognition on camera frames through a small state machine held in recgState.
 * detectFrame passes each frame's bytes, with the width and height from LogoParams, to
 * recogintion. recogintion only submits work while the state is START, and it switches to WAIT so
 * that at most one frame is handed off until recognition() reports back. recognition() returns the
 * state to START when the list is empty or no logo matches, and sets STOP after telling the
 * callback about a match. The state begins at STOP, so nothing is submitted until onResume.
 */
package com.baidu.ar.logo.detector;

import com.baidu.ar.core.detector.FrameDetector;
import com.baidu.ar.glreader.CameraFrame;
import com.baidu.ar.logo.IttRecognitionManager;
import com.baidu.ar.logo.LogoModel;
import com.baidu.ar.logo.RecognitionRes;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogoDetector extends FrameDetector {
    public LogoParams mLogoParams;
    public MatchLogoCallback mMatchLogoCallback;

    /** 识别状态:开始 **/
    public static final int RECG_STATE_START = 0;
    /** 识别状态:等待 **/
    public static final int RECG_STATE_WAIT = 1;
    /** 识别状态:结束 **/
    public static final int RECG_STATE_STOP = 2;

    /**
     * Single worker thread, so frames handed to the recognition manager run one at a time, in
     * submission order.
     */
    public ExecutorService mSingleThreadPoolExecutor;

    /** 识别状态 **/
    public int recgState = RECG_STATE_STOP;

    public interface MatchLogoCallback {
        void onLogoMatchKey(String matchKey);
    }

    public LogoDetector() {
        super();
        mSingleThreadPoolExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void setupFrameDetector() {
        // A shut-down executor rejects new tasks, so a fresh one is created if
        // releaseFrameDetector ran earlier.
        if (mSingleThreadPoolExecutor.isShutdown()) {
            mSingleThreadPoolExecutor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void setInitParam(Object params) {
        if (params != null && params instanceof LogoParams) {
            mLogoParams = (LogoParams) params;
        }
    }

    @Override
    public void detectFrame(CameraFrame frame) {
        // Frames are dropped until setInitParam has supplied a LogoParams instance.
        if (mLogoParams != null) {
            recogintion(frame.getBuffer().array(), mLogoParams.getFrameWidth(), mLogoParams.getFrameHeight());
        }
    }

    @Override
    public void releaseFrameDetector() {
        mSingleThreadPoolExecutor.shutdown();
    }

    @Override
    public String getName() {
        return "LogoDetector";
    }

    /**
     * 识别结果
     */
    public void recognition(List<RecognitionRes> recognitionResultList) {
        if (recgState == RECG_STATE_STOP) {
            return;
        }

        if (recognitionResultList.size() <= 0) {
            recgState = RECG_STATE_START;
            return;
        }

        LogoModel lm = IttRecognitionManager.getInstance().matchLogoKey(recognitionResultList);
        // If a logo matches but no callback is set, the state is left as it was.
        if (lm != null) {
            if (mMatchLogoCallback != null) {
                mMatchLogoCallback.onLogoMatchKey(lm.getHeadName());
                recgState = RECG_STATE_STOP;
            }
        } else {
            recgState = RECG_STATE_START;
        }
    }

    /**
     * 调起识别
     */
    public void recogintion(final byte[] dataBuffer, final int width, final int height) {
        // Frames that arrive while the state is WAIT or STOP are skipped without any work.
        if (recgState == RECG_STATE_START) {
            recgState = RECG_STATE_WAIT;
            mSingleThreadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    IttRecognitionManager.getInstance().setYUVFile(dataBuffer, width, height);
                }
            });
        }
    }

    public void setMatchLogoCallback(MatchLogoCallback matchLogoCallback) {
        mMatchLogoCallback = matchLogoCallback;
    }

    public void onPause() {
        // A stopped detector stays stopped; otherwise WAIT blocks new submissions until onResume
        // sets START again.
        if (recgState == RECG_STATE_STOP) {
            return;
        }
        recgState = RECG_STATE_WAIT;
    }

    public void onResume() {
        recgState = RECG_STATE_START;
    }

    public void resetState() {
        recgState = RECG_STATE_STOP;
    }
}
