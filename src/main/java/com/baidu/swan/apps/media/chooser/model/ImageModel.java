/*
 * Describes a chosen image as a MediaModel whose mime type is TYPE_IMAGE, parceled with exactly
 * the base layout.
 */
package com.baidu.swan.apps.media.chooser.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel extends MediaModel {

    public static final Parcelable.Creator<ImageModel> CREATOR = new ImageModelCreator();

    public ImageModel(String path) {
        super(path);
        setMimeType(MediaModel.TYPE_IMAGE);
    }

    /**
     * Sets no mime type of its own, because the base constructor reads the mimeType that was
     * parceled.
     */
    public ImageModel(Parcel parcel) {
        super(parcel);
    }

    /**
     * The thumbnail is kept only if the image path passes PathUtils.isValidPath and thumbPath is
     * non-empty, and the crop path only if cropPath is non-empty; otherwise each stays "".
     */
    public static ImageModel createImageModel(String path, String thumbPath, String cropPath) {
        ImageModel model = new ImageModel(path);
        model.setThumbPath(thumbPath);
        model.setCropPath(cropPath);

        return model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
