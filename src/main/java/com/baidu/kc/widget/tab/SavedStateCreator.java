/*
 * Rebuilds PagerSlidingTabStrip.SavedState from a Parcel, passing null as the constructor's second
 * argument, and allocates typed arrays of the requested size for the Parcelable framework.
 */
package com.baidu.kc.widget.tab;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    @Override
    public PagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in, null);
    }

    @Override
    public PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
