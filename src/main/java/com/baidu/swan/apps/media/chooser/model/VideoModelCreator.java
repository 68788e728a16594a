/*
 * Rebuilds VideoModel objects from a Parcel. Arrays it creates are typed MediaModel[], not
 * VideoModel[].
 */
package com.baidu.swan.apps.media.chooser.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoModelCreator implements Parcelable.Creator<MediaModel> {
    @Override
    public MediaModel createFromParcel(Parcel in) {
        return new VideoModel(in);
    }

    @Override
    public MediaModel[] newArray(int size) {
        return new MediaModel[size];
    }
}
