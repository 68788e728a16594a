/*
 * Holds the data of one picture page of a lemma, which PictureRequest builds with Gson from the
 * "image" object of the response. Each public field is bound to the JSON key held in the constant
 * named in its annotation. Renaming a constant therefore changes which key is read, while renaming
 * a field does not. Keys absent from the JSON leave fields at their Java defaults: null for
 * strings and the list, 0 for the numeric ids and counts.
 */
package com.baidu.baike.lemma.model;

import com.baidu.baike.base.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PictureModel extends BaseModel {

    private static final String TAG = "PictureModel";

    private static final String KEY_POSITION_OF_SUM_NUM = "posOfSumNum";
    private static final String KEY_ALBUN_DESC = "albumDesc";
    private static final String KEY_NEXT_ALBUM_NAME = "nextAlbumName";
    private static final String KEY_PREV_ALBUM_NAME = "prevAlbumName";
    private static final String KEY_IMAGE_DESC = "imgDesc";
    private static final String KEY_PAGE = "page";
    private static final String KEY_PREV_IMAGE_DESC = "prevImgDesc";
    private static final String KEY_NEXT_IMAGE_DESC = "nextImgDesc";
    private static final String KEY_PIC_LIST = "pic";
    private static final String KEY_LEMMA_ID = "lemmaId";
    private static final String KEY_IMAGE = "img";
    private static final String KEY_LEMMA_TITLE = "lemmaTitle";
    private static final String KEY_NEXT_ALBUM_ID = "nextAlbumId";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_SUB_LEMMA_ID = "subLemaId";
    private static final String KEY_NEXT_IMAGE_ID = "nextImgId";
    private static final String KEY_ALBUM_ID = "albumId";
    private static final String KEY_SUM_NUM = "sumNum";
    private static final String KEY_SUB_LEMMA_TITLE = "subLemmaTitle";
    private static final String KEY_PREV_ALBUM_ID = "prevAlbumId";
    private static final String KEY_PREV_IMAGE_ID = "prevImgId";

    /**
     * Read from "posOfSumNum" as an int, while each PictureItemModel reads its own position from
     * "pos" as a string.
     */
    @SerializedName(KEY_POSITION_OF_SUM_NUM)
    public int mPosition;
    @SerializedName(KEY_ALBUN_DESC)
    public String mAlbumDesc;
    @SerializedName(KEY_NEXT_ALBUM_NAME)
    public String mNextAlbumName;
    @SerializedName(KEY_PREV_ALBUM_NAME)
    public String mPrevAlbumName;
    @SerializedName(KEY_IMAGE_DESC)
    public String mImageDesc;
    @SerializedName(KEY_PAGE)
    public String mPage;
    @SerializedName(KEY_PREV_IMAGE_DESC)
    public String mPrevImageDesc;
    @SerializedName(KEY_NEXT_IMAGE_DESC)
    public String mNextImageDesc;
    /**
     * Gson builds this list from the "pic" array, one PictureItemModel per element; it stays null
     * when the key is missing.
     */
    @SerializedName(KEY_PIC_LIST)
    public ArrayList<PictureItemModel> mPicList;
    @SerializedName(KEY_LEMMA_ID)
    public String mLemmaId;
    @SerializedName(KEY_IMAGE)
    public String mImg;
    @SerializedName(KEY_LEMMA_TITLE)
    public String mLemmaTitle;
    /**
     * The previous and next album ids are long, while mAlbumId and the item album id are int, so
     * only these two can hold values beyond the int range.
     */
    @SerializedName(KEY_NEXT_ALBUM_ID)
    public long mNextAlbumId;
    @SerializedName(KEY_TOTAL)
    public int mTotal;
    @SerializedName(KEY_SUB_LEMMA_ID)
    public long mSubLemmaId;
    @SerializedName(KEY_NEXT_IMAGE_ID)
    public String mNextImageId;
    @SerializedName(KEY_ALBUM_ID)
    public int mAlbumId;
    @SerializedName(KEY_SUM_NUM)
    public int mSumNum;
    @SerializedName(KEY_SUB_LEMMA_TITLE)
    public String mSubLemmaTitle;
    @SerializedName(KEY_PREV_ALBUM_ID)
    public long mPrevAlbumId;
    @SerializedName(KEY_PREV_IMAGE_ID)
    public String mPreImageId;

}
