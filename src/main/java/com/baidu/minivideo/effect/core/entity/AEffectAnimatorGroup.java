/*
 * Holds one animator group: a priority, a start and end value, and two lists of single animators,
 * and carries them through a Parcel. AEffect.buildAnimatorGroups reads only priority: 1 puts the
 * group first, 100 last, and 10 or more marks it as emphasized in random order mode.
 */
package com.baidu.minivideo.effect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AEffectAnimatorGroup implements Parcelable {

    public int priority;
    public float startValue;
    public float endValue;
    public List<AEffectOneAnimator> animators;
    public List<AEffectOneAnimator> extraAnimators;

    public AEffectAnimatorGroup() {

    }

    /**
     * Fields are read in the order writeToParcel writes them; a list written as null comes back as
     * null.
     */
    public AEffectAnimatorGroup(Parcel in) {
        priority = in.readInt();
        startValue = in.readFloat();
        endValue = in.readFloat();
        animators = in.createTypedArrayList(AEffectOneAnimator.CREATOR);
        extraAnimators = in.createTypedArrayList(AEffectOneAnimator.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.priority);
        dest.writeFloat(this.startValue);
        dest.writeFloat(this.endValue);
        dest.writeTypedList(this.animators);
        dest.writeTypedList(this.extraAnimators);
    }

    public static final Parcelable.Creator<AEffectAnimatorGroup> CREATOR = new Creator<AEffectAnimatorGroup>() {
        @Override
        public AEffectAnimatorGroup createFromParcel(Parcel source) {
            return new AEffectAnimatorGroup(source);
        }

        @Override
        public AEffectAnimatorGroup[] newArray(int size) {
            return new AEffectAnimatorGroup[size];
        }
    };
}
