/*
 * Holds a particle effect's type with an ordered list of time-span containers, each of which holds
 * recorded touch positions. clone makes a deep copy: it clones each container, and each container
 * clones its touch positions. equals compares the type by reference and then compares the
 * containers pairwise in list order.
 */
package com.baidu.ugc.editvideo.editvideo.particle;

import com.baidu.ugc.editvideo.magicmusic.EffectType;
import com.baidu.ugc.utils.ListUtils;
import com.baidu.ugc.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParticleEffect implements Serializable, Cloneable{
    public EffectType mType;
    public List<PositionContainer> mTouchList;

    /**
     * Leaves mType and mTouchList null; the other constructor is needed to get an empty list.
     */
    public ParticleEffect(){
    }

    public ParticleEffect(EffectType mType) {
        this.mType = mType;
        this.mTouchList = new ArrayList<PositionContainer>();
    }

    public boolean isNullData() {
        return ListUtils.isEmpty(mTouchList);
    }

    @Override
    public Object clone() {
        ParticleEffect obj = new ParticleEffect();
        try {
            obj.mType = this.mType;
            // A null or empty source list is skipped, so the copy's mTouchList stays null rather
            // than empty.
            if (!ListUtils.isEmpty(mTouchList)) {
                List<PositionContainer> cloneList = new ArrayList<PositionContainer>();
                for (PositionContainer item : mTouchList) {
                    cloneList.add((PositionContainer) item.clone());
                }
                obj.mTouchList = cloneList;
            }

            return obj;
        } catch (Exception e) {
            Logger.e(e);
        }
        return obj;
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is ParticleEffect.
     */
    public boolean equals(ParticleEffect object) {
        if (object == null) {
            return false;
        }

        if (object.mType != this.mType) {
            return false;
        }

        if (object.mTouchList == null && this.mTouchList == null) {
            return true;
        }

        if (object.mTouchList == null || this.mTouchList == null) {
            return false;
        }

        if (object.mTouchList.size() != this.mTouchList.size()) {
            return false;
        }

        int size = this.mTouchList.size();
        for (int i = 0; i < size; i++) {
            PositionContainer tempContainer1 = this.mTouchList.get(i);
            PositionContainer tempContainer2 = object.mTouchList.get(i);

            // Null entries at the same index count as matching.
            if (tempContainer1 == null && tempContainer2 == null) {
                continue;
            }
            if (tempContainer1 == null || tempContainer2 == null) {
                return false;
            }

            if (!tempContainer1.equals(tempContainer2)) {
                return false;
            }
        }

        return true;
    }
}
