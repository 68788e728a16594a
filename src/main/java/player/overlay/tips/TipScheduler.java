/*
 * Polls the player's position about once per whole second and tells a TipListener when registered
 * tip points are reached. addTipPoint stores a type-to-threshold pair and starts the TickHandler
 * loop. Each tick reads position and duration, runs checkTipPoints, and reschedules only while
 * points remain and the player is playing. After a pause or cancelUpdate, requestUpdate or another
 * addTipPoint is needed to restart ticking, and release ends everything.
 */
package player.overlay.tips;

import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

import app.player.stats.PlayerStatistics;
import player.core.VideoPlayer;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * 按播放进度定时检查播放器各种tip的触发点，并回调 TipListener
 */
public class TipScheduler {

    /**
     * These values are the keys of tipPoints; because TYPE_NONE, TYPE_START and TYPE_UNKNOWN are
     * all 0, a key of 0 is handled by the TYPE_START branch.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_START = 0;
    public static final int TYPE_PAUSE = 2;
    public static final int TYPE_RESUME = 3;
    public static final int TYPE_SEEK = 4;
    public static final int TYPE_PROGRESS = 5;
    public static final int TYPE_END = 6;
    public static final int TYPE_UNKNOWN = 0;
    public VideoPlayer player;
    public TipListener tipListener;
    /**
     * Holds the scheduler weakly so queued ticks do not keep it reachable, and drops ticks once it
     * is gone; the no-argument Handler constructor binds to the Looper of the thread that first
     * calls addTipPoint.
     */
    public static class TickHandler extends Handler {
        public WeakReference<TipScheduler> ownerRef;
        public TickHandler(TipScheduler owner) {
            super();
            ownerRef = new WeakReference<>(owner);
        }
        @Override
        public void handleMessage(Message msg) {
            TipScheduler owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    // Clears other queued ticks so that an immediate tick and a delayed one never
                    // both stay pending.
                    removeMessages(msg.what);
                    long position = owner.readPosition();
                    owner.checkTipPoints(position);
                    if (owner.getTipPoints() != null && owner.getTipPoints().size() > 0 &&
                            owner.getPlayer() != null && owner.getPlayer().isPlaying()) {
                        // 对齐到下一个整秒再检查
                        Message next = obtainMessage(0);
                        // With position 12340 the delay is 1000 - 340 = 660 ms, so the next check
                        // lands near 13000.
                        sendMessageDelayed(next, 1000 - (position % 1000));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
    /**
     * Last duration read from the player; 0 means unknown, and checkTipPoints does nothing until
     * it is positive.
     */
    public long duration;
    /**
     * Maps each tip type to a millisecond threshold whose meaning depends on the type, as decoded
     * in checkTipPoints.
     */
    public SparseIntArray tipPoints;
    public TickHandler tickHandler;
    /**
     * True while the TYPE_SEEK tip is inside its end window, so exactly one extra callback fires
     * when the position leaves it.
     */
    public boolean tipActive;

    public TipScheduler(VideoPlayer player, TipListener tipListener) {
        this.player = player;
        this.tipListener = tipListener;
    }

    /**
     * Returns 0 without a player; when the duration changes, it stores the new value and resets
     * progress statistics first.
     */
    private long readPosition() {
        if (player != null) {
            long position = player.getCurrentPosition();
            long newDuration = player.getDuration();
            if (duration != newDuration) {
                duration = newDuration;
                PlayerStatistics.resetProgress(duration);
            }
            return position;
        }
        return 0;
    }

    private VideoPlayer getPlayer() {
        return player;
    }

    private SparseIntArray getTipPoints() {
        return tipPoints;
    }

    /**
     * After this, addTipPoint is ignored because player is null, and requestUpdate does nothing
     * because the handler is gone.
     */
    public void release() {
        if (tickHandler != null) {
            tickHandler.removeMessages(0);
            tickHandler = null;
        }
        if (tipPoints != null) {
            tipPoints.clear();
        }
        duration = 0;
        tipListener = null;
        player = null;
    }

    /**
     * Does nothing before the first addTipPoint creates the handler, and avoids queuing a second
     * tick when one is pending.
     */
    public void requestUpdate() {
        if (tickHandler != null && !tickHandler.hasMessages(0)) {
            tickHandler.sendEmptyMessage(0);
        }
    }

    public void addTipPoint(int pointType, int point) {
        if (player != null) {
            // The pending tick is replaced by an immediate one, so the new point is checked at
            // once.
            if (tickHandler != null && tickHandler.hasMessages(0)) {
                tickHandler.removeMessages(0);
            }
            if (tipPoints == null) {
                tipPoints = new SparseIntArray();
            }
            // Adding the same type again overwrites its previous threshold.
            tipPoints.put(pointType, point);
            if (tickHandler == null) {
                tickHandler = new TickHandler(this);
            }
            tickHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Does not stop ticking; the loop stops at the next tick once no points remain.
     */
    public void removeTipPoint(int pointType) {
        if (tipPoints != null){
            tipPoints.delete(pointType);
        }
    }

    /**
     * Keeps the registered points so that requestUpdate can resume ticking later.
     */
    public void cancelUpdate() {
        if (tickHandler != null && tickHandler.hasMessages(0)) {
            tickHandler.removeMessages(0);
        }
    }
    /**
     * Skips everything while duration is unknown, the position is negative or no listener is set;
     * one-shot types are removed after firing.
     */
    private void checkTipPoints(long position) {
        if (tipPoints != null && duration > 0 && position >= 0 ) {
            LinkedList<Integer> pointList = null;
            for (int i = 0; i < tipPoints.size(); i++) {
                if (tipListener != null) {
                    int pointType = tipPoints.keyAt(i);
                    int point = 0;
                    switch (pointType) {
                        // Fires on every tick, whatever the stored value.
                        case (TYPE_START):
                            tipListener.onTipTriggered(pointType, position, duration);
                            break;
                        case (TYPE_PAUSE):
                            point = tipPoints.valueAt(i);
                            // The value is an offset from the end: with duration 60000 and value
                            // 5000, this fires once at position 55000 or later, then the point is
                            // removed.
                            if (point > 0 && position >= duration - point) {
                                tipListener.onTipTriggered(pointType, position, duration);
                                if (pointList == null) {
                                    pointList = new LinkedList<>();
                                }
                                pointList.offer(pointType);
                            }
                            break;
                        case (TYPE_SEEK):
                            point = tipPoints.valueAt(i);
                            if (point > 0) {
                                // This point is never removed: it fires on every tick inside the
                                // end window and once more on leaving it, for example after
                                // seeking back.
                                if (position >= duration - point) {
                                    tipListener.onTipTriggered(pointType, position, duration);
                                    tipActive = true;
                                } else if (tipActive) {
                                    tipListener.onTipTriggered(pointType, position, duration);
                                    tipActive = false;
                                }
                            }
                            break;
                        case (TYPE_PROGRESS):
                        case (TYPE_END): {
                            point = tipPoints.valueAt(i);
                            // The value is an absolute position: with 30000, it fires on the first
                            // tick at 30000 ms or later, then the point is removed.
                            if (point > 0 && position >= point) {
                                tipListener.onTipTriggered(pointType, position, duration);
                                if (pointList == null) {
                                    pointList = new LinkedList<>();
                                }
                                pointList.offer(pointType);
                            }
                            break;
                        }
                        case (TYPE_RESUME):
                            // Fires on every tick while the value is positive and is never
                            // removed.
                            if (tipPoints.valueAt(i) > 0) {
                                tipListener.onTipTriggered(pointType, position, duration);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // Deletion waits until the loop ends because removing entries during the index walk
            // would shift later keys and skip them.
            if (pointList != null && pointList.size() > 0) {
                for (int i : pointList) {
                    if (i > 0) {
                        tipPoints.delete(i);
                    }
                }
                pointList.clear();
            }
        }
    }

    /**
     * Receives the tip type together with the position and duration in milliseconds that were used
     * for the check.
     */
    public interface TipListener {
        void onTipTriggered(int type, long position, long duration);
    }
}
