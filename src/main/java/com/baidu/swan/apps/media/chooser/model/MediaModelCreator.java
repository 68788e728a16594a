/*
 * Rebuilds MediaModel objects from a Parcel through the parcel constructor, and sizes MediaModel
 * arrays.
 */
package com.baidu.swan.apps.media.chooser.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaModelCreator implements Parcelable.Creator<MediaModel> {
    @Override
    public MediaModel createFromParcel(Parcel in) {
        return new MediaModel(in);
    }

    @Override
    public MediaModel[] newArray(int size) {
        return new MediaModel[size];
    }
}
