/*
 * Shows the pictures of one album in a pull-to-refresh list, built from the album, lemma and
 * sub-lemma ids passed in the intent. The AlbumManager receives four listeners: one for the first
 * page, one for extra pages and one for each kind of error. The first-page listener replaces the
 * adapter data and updates the title, the picture count and the pull labels. The load-more
 * listener appends pictures. Pulling down or up points the manager at the previous or next album
 * and reloads. Tapping a row opens PictureActivity for that image.
 */
package com.baidu.baike.lemma.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.baike.R;
import com.baidu.baike.base.a.AlbumAdapterDecorator;
import com.baidu.baike.base.ui.LoadingActivity;
import com.baidu.baike.base.ui.LoadingMoreListener;
import com.baidu.baike.base.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.baike.base.widget.pulltorefresh.PullToRefreshListView;
import com.baidu.baike.base.widget.pulltorefresh.Mode;
import com.baidu.baike.base.widget.pulltorefresh.OnRefreshListener2;
import com.baidu.baike.lemma.PictureActivity;
import com.baidu.baike.lemma.album.manager.AlbumManager;
import com.baidu.baike.lemma.album.model.AlbumModel;
import com.baidu.baike.lemma.album.model.AlbumPictureModel;
import com.baidu.mobstat.StatService;

public class AlbumActivity extends LoadingActivity {

    private static final String TAG = AlbumActivity.class.getSimpleName();
    /**
     * Endless wrapper around AlbumListAdapter; asks the manager for the next page when the list
     * scrolls to its end.
     */
    AlbumEndlessAdapter mAdapter;
    PullToRefreshListView mListView;
    TextView mTitleView;
    TextView mCountView;
    /**
     * Last album response. The pull handlers read the neighbour ids from it, so a pull does
     * nothing until the first response arrives.
     */
    AlbumModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initView();
    }

    /**
     * Error on a full album load. The empty view is shown only when no pictures are loaded, so an
     * error while switching albums keeps the old list visible.
     */
    @Override
    protected Response.ErrorListener getErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                if (mAdapter.getCount() == 0) {
                    showEmptyView();
                }
                mAdapter.onException(error);
            }
        };
    }

    /**
     * Error on a next-page load. It only forwards the error to the endless adapter, so the loading
     * state is left alone and the empty view is never shown.
     */
    protected Response.ErrorListener getLoadMoreErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mAdapter != null) {
                    mAdapter.onException(error);
                }
            }
        };
    }

    /**
     * Appends one more page. hasMoreData is given the size of the page, and its answer tells the
     * endless adapter whether to keep offering more; a null response or picture list stops further
     * loading.
     */
    protected Response.Listener<AlbumModel> getLoadmoreListener() {

        return new Response.Listener<AlbumModel>() {
            @Override
            public void onResponse(AlbumModel response) {
                if (null != response && null != response.mPicList) {
                    // 追加加载更多的数据
                    if (null != mAdapter) {
                        mAdapter.addData(response.mPicList);
                    }
                    mAdapter.onDataReady(
                            ((AlbumManager) mManager).hasMoreData(response.mPicList.size()));
                } else {
                    mAdapter.onDataReady(false);
                }
            }
        };
    }

    @Override
    protected Response.Listener<AlbumModel> getResponseListener() {
        return new Response.Listener<AlbumModel>() {

            @Override
            public void onResponse(AlbumModel response) {
                dismissLoading();
                // A null response only dismisses loading and changes nothing else.
                if (response != null) {
                    // The model is kept here and handed to the manager so that later page loads
                    // and pulls refer to this album.
                    mModel = response;
                    ((AlbumManager) mManager).setAlbumModel(response);
                    // 更新数据
                    if (null != mAdapter) {
                        mAdapter.setData(response.mPicList);
                    }

                    // More pages are offered only when a picture list came back and the manager
                    // judges its size to allow more.
                    mAdapter.onDataReady(response.mPicList != null
                            && ((AlbumManager) mManager).hasMoreData(response.mPicList.size()));
                    // The string "viewImages" and an empty description both fall back to the
                    // default album title.
                    if (!"viewImages".equals(response.mDesc) && !"".equals(response.mDesc)) {
                        mTitleView.setText(response.mDesc);
                    } else {
                        mTitleView.setText(R.string.album_default_title);
                    }
                    // The count comes from the response's mCount, not from the size of the list.
                    mCountView.setText(
                            String.format(getString(R.string.album_count), response.mCount));

                    // 设置上拉下拉标签
                    if (response.mNextAlbumId == response.mAlbumId
                            && response.mPrevAlbumId == response.mAlbumId) {
                        // 不显示上拉下拉标签
                        mListView.setMode(Mode.DISABLED);
                    } else {
                        // Reached when at least one neighbour id differs from the current album
                        // id. The end (pull-up) label names the next album, with "viewImages"
                        // replaced by the default title.
                        mListView.getLoadingLayoutProxy(false, true).
                                setLastUpdatedLabel(getString(R.string.next_album_desc) +
                                        ("viewImages".equals(response.mNextAlbumDesc)
                                                ? getString(R.string.album_default_title)
                                                : response.mNextAlbumDesc));
                        // The start (pull-down) label names the previous album in the same way.
                        mListView.getLoadingLayoutProxy(true, false).
                                setLastUpdatedLabel(getString(R.string.prev_album_desc) +
                                        ("viewImages".equals(response.mPrevAlbumDesc)
                                                ? getString(R.string.album_default_title)
                                                : response.mPrevAlbumDesc));
                    }
                    // Ends the refresh indicator left running by the pull that started this load.
                    mListView.onRefreshComplete();
                    // A new album starts at its first picture rather than at the old scroll
                    // position.
                    mListView.getRefreshableView().setSelection(0);
                }
            }
        };
    }

    /**
     * Reads the three ids as string extras; a missing extra reaches the manager as null.
     */
    @Override
    protected void initManager() {
        Intent intent = getIntent();
        String albumId = intent.getStringExtra("albumid");
        String lemmaId = intent.getStringExtra("lemmaid");
        String subLemmaId = intent.getStringExtra("sublemmaid");
        mManager = new AlbumManager(
                getResponseListener(),
                getLoadmoreListener(),
                getErrorListener(),
                getLoadMoreErrorListener(),
                albumId,
                lemmaId,
                subLemmaId);
    }

    @Override
    protected void initView() {
        // The base setup runs before the views below are looked up.
        super.initView();
        mListView = (PullToRefreshListView) findViewById(R.id.album_list);
        mTitleView = (TextView) findViewById(R.id.txtTitle);
        mCountView = (TextView) findViewById(R.id.pageNum);
        mAdapter = new AlbumEndlessAdapter(this);
        // (true, false) targets the start/header layout and (false, true) the end/footer layout,
        // so pull-down and pull-up get different labels.
        mListView.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.album_drag_down));
        mListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.album_drag_up));
        mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(getString(R.string.album_loading));
        // The decorator is bound to the inner ListView and becomes the list's adapter; mAdapter
        // stays the object that data is pushed into.
        BaseAdapterDecorator helper = new AlbumAdapterDecorator(mAdapter);
        helper.setAbsListView(mListView.getRefreshableView());
        mListView.setAdapter(helper);

        //设置滑动加载更多数据
        mAdapter.setLoadingMoreListener(new LoadingMoreListener() {
            @Override
            public void loadMoreData(boolean complete) {
                // The complete flag is ignored; the manager alone decides which page comes next.
                if (null != mManager) {
                    ((AlbumManager) mManager).loadMore();
                }
            }
        });
        mListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Pull-down switches to the previous album id as a string and reloads through
                // getData(false).
                if (null != mModel) {
                    ((AlbumManager) mManager).setAlbumId(mModel.mPrevAlbumId + "");
                    getData(false);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up does the same with the next album id.
                if (null != mModel) {
                    ((AlbumManager) mManager).setAlbumId(mModel.mNextAlbumId + "");
                    getData(false);
                }
            }
        });
        //为listview设置监听器
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mAdapter) {
                    // Click positions count the inner ListView's header views. With one header,
                    // position 1 maps to adapter item 0.
                    int headerViewsCount = mListView.getRefreshableView().getHeaderViewsCount();
                    AlbumPictureModel model = (AlbumPictureModel) mAdapter.getItem(position - headerViewsCount);
                    PictureActivity.show(AlbumActivity.this, model.mImageId);
                    StatService.onEvent(AlbumActivity.this, "refAlbumToPic", "refAlbumToPic");
                }
            }
        });
        // The close button only finishes the activity.
        findViewById(R.id.btn_album_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
