/*
 * Holds one album page, which Gson maps from the object under the album key: titles and
 * description, paging counters, the neighbouring albums and the pictures. AlbumManager reads its
 * ids back to aim later requests.
 */
package com.baidu.baike.lemma.album.model;

import com.baidu.baike.base.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlbumModel extends BaseModel {


    private static final String TAG = "AlbumModel";

    private static final String KEY_SUB_LEMMA_TITLE = "subLemmaTitle";
    private static final String KEY_COVER = "cover";
    private static final String KEY_VIEWPAGE = "viewPage";
    private static final String KEY_COUNT = "count";
    private static final String KEY_PAGE = "page";
    private static final String KEY_DESC = "desc";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_PREV_ALBUM_ID = "prevAlbumId";
    private static final String KEY_PREV_ALBUM_DESC = "prevAlbumDesc";
    private static final String KEY_ALBUM_ID = "albumId";
    private static final String KEY_NEXT_ALBUM_DESC = "nextAlbumDesc";
    private static final String KEY_LEMMA_TITLE = "lemmaTitle";
    private static final String KEY_NEXT_ALBUM_ID = "nextAlbumId";

    @SerializedName(KEY_SUB_LEMMA_TITLE)
    public String mSubLemmaTitle;

    /**
     * Count and page arrive as strings, unlike mTotal, which is parsed as an int.
     */
    @SerializedName(KEY_COUNT)
    public String mCount;

    @SerializedName(KEY_PAGE)
    public String mPage;

    @SerializedName(KEY_NEXT_ALBUM_DESC)
    public String mNextAlbumDesc;

    @SerializedName(KEY_LEMMA_TITLE)
    public String mLemmaTitle;

    @SerializedName(KEY_PREV_ALBUM_DESC)
    public String mPrevAlbumDesc;

    @SerializedName(KEY_DESC)
    public String mDesc;

    /**
     * Numeric ids stay 0 when the field is absent, and AlbumManager.setAlbumModel turns them into
     * query strings.
     */
    @SerializedName(KEY_ALBUM_ID)
    public long mAlbumId;

    @SerializedName("subLemmaId")
    public long mSubLemmaId;

    /**
     * Each element of the pic array becomes an AlbumPictureModel, and the field stays null when
     * the response has no pic.
     */
    @SerializedName("pic")
    public ArrayList<AlbumPictureModel> mPicList;

    /**
     * Kept as a string, unlike the numeric sub-lemma id, so it is copied into the query unchanged.
     */
    @SerializedName("lemmaId")
    public String mLemmaId;

    @SerializedName(KEY_PREV_ALBUM_ID)
    public long mPrevAlbumId;

    @SerializedName(KEY_TOTAL)
    public int mTotal;

    @SerializedName(KEY_NEXT_ALBUM_ID)
    public long mNextAlbumId;
}
