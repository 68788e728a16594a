/*
 * Builds the album page requests for a lemma. The constructor stores two listener pairs and the
 * album, lemma and sub-lemma ids, and setAlbumId or setAlbumModel retarget later requests.
 * getRequest and getLoadMoreRequest build the same query from those ids and the inherited
 * mPageNum, and both parse the album field into an AlbumModel. The first sends its result to the
 * success and error listeners, the second to the load-more pair.
 */
package com.baidu.baike.lemma.album.manager;

import com.android.volley.Response;
import com.baidu.baike.base.manager.BaseManager;
import com.baidu.baike.base.request.ModelRequest;
import com.baidu.baike.base.request.TypedJsonRequest;
import com.baidu.baike.lemma.album.model.AlbumModel;

public class AlbumManager extends BaseManager {

    private static final String TAG = "AlbumManager";
    private static final String PARSE_KEY = "album";
    private static final String KEY_ALBUM_ID = "albumid";
    private static final String KEY_LEMMA_ID = "lemmaid";
    private static final String KEY_SUB_LEMMA_ID = "sublemmaid";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_PAGE = "page";

    private Response.Listener<AlbumModel> mSuccessListener;
    private Response.Listener<AlbumModel> mLoadmoreListener;
    private Response.ErrorListener mErrorListener;
    private Response.ErrorListener mLoadMoreErrorListener;
    /**
     * Kept as strings because they go straight into the query.
     */
    private String mAlbumId;
    private String mLemmaId;
    private String mSubLemmaId;

    public AlbumManager(Response.Listener<AlbumModel> successListener,
                        Response.Listener<AlbumModel> loadmoreListener,
                        Response.ErrorListener errorListener,
                        Response.ErrorListener loadmoreErrorListener,
                        String albumId,
                        String lemmaId,
                        String subLemmaId) {
        mSuccessListener = successListener;
        mLoadmoreListener = loadmoreListener;
        mAlbumId = albumId;
        mErrorListener = errorListener;
        mLoadMoreErrorListener = loadmoreErrorListener;
        mLemmaId = lemmaId;
        mSubLemmaId = subLemmaId;
    }

    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }

    /**
     * Copies ids from a parsed model so that later requests target that album, and a numeric
     * mAlbumId of 42 becomes "42". A null model throws before any id changes.
     */
    public void setAlbumModel(AlbumModel albumModel) {
        mAlbumId = albumModel.mAlbumId + "";
        mLemmaId = albumModel.mLemmaId;
        mSubLemmaId = albumModel.mSubLemmaId + "";
    }

    @Override
    protected TypedJsonRequest getRequest() {
        // Keys and values alternate in linkParams. The page size is fixed at 15, and mPageNum is
        // read at the moment the request is built.
        String url = "http://baike.baidu.com/client/album?" +
                linkParams(
                        KEY_ALBUM_ID,
                        mAlbumId,
                        KEY_LEMMA_ID,
                        mLemmaId,
                        KEY_SUB_LEMMA_ID,
                        mSubLemmaId,
                        KEY_LIMIT,
                        "15",
                        "app",
                        "1",
                        KEY_PAGE,
                        mPageNum + ""
                );
        // PARSE_KEY names the response field that is mapped to AlbumModel.
        TypedJsonRequest request
                = new ModelRequest<>(url, AlbumModel.class, PARSE_KEY,
                mSuccessListener,
                mErrorListener);
        return request;
    }

    @Override
    protected TypedJsonRequest getLoadMoreRequest() {
        // Builds the same query as getRequest, so only the current mPageNum tells the two apart,
        // and results go to the load-more listeners instead.
        String url = "http://baike.baidu.com/client/album?" +
                linkParams(
                        KEY_ALBUM_ID,
                        mAlbumId,
                        KEY_LEMMA_ID,
                        mLemmaId,
                        KEY_SUB_LEMMA_ID,
                        mSubLemmaId,
                        KEY_LIMIT,
                        "15",
                        "app",
                        "1",
                        KEY_PAGE,
                        mPageNum + ""
                );
        TypedJsonRequest request
                = new ModelRequest<>(url, AlbumModel.class, PARSE_KEY,
                mLoadmoreListener,
                mLoadMoreErrorListener);
        return request;
    }
}
