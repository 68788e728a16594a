/*
 * Rebuilds ImageModel objects from a Parcel through the parcel constructor, and sizes ImageModel
 * arrays.
 */
package com.baidu.swan.apps.media.chooser.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModelCreator implements Parcelable.Creator<ImageModel> {
    @Override
    public ImageModel createFromParcel(Parcel in) {
        return new ImageModel(in);
    }

    @Override
    public ImageModel[] newArray(int size) {
        return new ImageModel[size];
    }
}
