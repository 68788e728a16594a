/*
 * Groups the touch positions recorded over one time span. playTime and mMotionEvents are parallel
 * lists, so the same index pairs a time with its position. isInRange tests a time against the
 * span, and findEvent looks up the position at or after a given time. clone copies both lists
 * element by element.
 */
package com.baidu.ugc.editvideo.editvideo.particle;

import com.baidu.ugc.utils.ListUtils;
import com.baidu.ugc.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PositionContainer implements Serializable, Cloneable{
    public int startTime;
    public int endTime = -1;
    public List<Integer> playTime = new ArrayList<Integer>();
    public List<TouchPosition> mMotionEvents = new ArrayList<TouchPosition>();

    /**
     * Both bounds are inclusive: with startTime 100 and endTime 200, times 100 and 200 match but
     * 201 does not.
     */
    public boolean isInRange(int time) {
        // an endTime of -1 means the range is open-ended
        if (time >= startTime && (time <= endTime || endTime == -1)) {
            return true;
        }
        return false;
    }

    /**
     * Scans playTime in order and returns the event at the first index whose time is at or after
     * the given time. For example, playTime [100, 200] with time 150 gives the second event.
     * Returns null when the list is empty or every time is earlier.
     */
    public TouchPosition findEvent(int time){
        for (int i = 0; i < playTime.size(); i++) {
            if (playTime.get(i) >= time) {
                return mMotionEvents.get(i);
            }
        }
        return null;
    }

    @Override
    public Object clone() {
        PositionContainer obj = new PositionContainer();
        try {
            obj.startTime = this.startTime;
            obj.endTime = this.endTime;

            // An empty source list leaves the copy with its own freshly initialized empty list.
            if (!ListUtils.isEmpty(playTime)) {
                List<Integer> cloneList = new ArrayList<Integer>();
                for (Integer item : playTime) {
                    cloneList.add(item.intValue());
                }
                obj.playTime = cloneList;
            }

            if (!ListUtils.isEmpty(mMotionEvents)) {
                List<TouchPosition> cloneList = new ArrayList<TouchPosition>();
                for (TouchPosition item : mMotionEvents) {
                    cloneList.add((TouchPosition) item.clone());
                }
                obj.mMotionEvents = cloneList;
            }
            return obj;
        } catch (Exception e) {
            Logger.e(e);
        }

        return obj;
    }

    /**
     * Only the span bounds are compared; playTime and mMotionEvents are ignored.
     */
    public boolean equals(PositionContainer position){
        if (position == null){
            return false;
        }

        if (position.startTime != this.startTime){
            return false;
        }

        if (position.endTime != this.endTime){
            return false;
        }

        return true;
    }
}
