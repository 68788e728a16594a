/*
 * Holds one picture entry that Gson fills from the "pic" array of a PictureModel, binding each
 * field to the short JSON key in the constant named by its annotation.
 */
package com.baidu.baike.lemma.model;

import com.baidu.baike.base.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class PictureItemModel extends BaseModel {
    private static final String TAG = "PictureItemModel";

    private static final String KEY_POSITION = "pos";
    private static final String KEY_IMAGE_ID = "imgId";
    private static final String KEY_IMAGE_DESC = "imgDesc";
    private static final String KEY_SUM = "sum";
    private static final String KEY_ALBUM = "album";
    private static final String KEY_ALBUM_ID = "albumId";

    @SerializedName(KEY_POSITION)
    public String mPosition;
    @SerializedName(KEY_IMAGE_ID)
    public String mImageId;
    @SerializedName(KEY_IMAGE_DESC)
    public String mImageDesc;
    @SerializedName(KEY_SUM)
    public String mSum;
    @SerializedName(KEY_ALBUM)
    public String mAlbum;
    /**
     * Unlike the string fields, this one is read as a JSON number, so a non-numeric albumId makes
     * Gson fail the whole parse.
     */
    @SerializedName(KEY_ALBUM_ID)
    public int mAlbumIdl;
}
