/*
 * Describes one picture of an album page, filled by Gson from an element of the pic array.
 */
package com.baidu.baike.lemma.album.model;

import com.baidu.baike.base.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class AlbumPictureModel extends BaseModel {

    private static final String TAG = "AlbumPictureModel";

    private static final String KEY_IMAGE_ID = "imgId";
    private static final String KEY_IMAGE_DESC = "imgDesc";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";

    @SerializedName(KEY_IMAGE_ID)
    public String mImageId;

    @SerializedName(KEY_IMAGE_DESC)
    public String mImageDesc;

    /**
     * Width and height stay the strings the server sends, so callers parse them before using them
     * as sizes.
     */
    @SerializedName(KEY_WIDTH)
    public String mWidth;

    @SerializedName(KEY_HEIGHT)
    public String mHeight;

}
