/*
 * Shows an entry's pictures in a swipeable pager with a title line, a caption line, a save button
 * and a link to the album screen. show() checks the network and starts the screen with an "img"
 * extra. onCreate sets the layout, asks PictureManager for the picture list through the two Volley
 * listeners, then builds the views, wrapping a PictureAdapter in a PictureAdapterWrapper. The
 * response listener fills the adapter and jumps to the start item. Page changes keep mCurrentPage
 * in step, and saving and opening the album both read that index.
 */
package com.baidu.baike.lemma;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.baike.common.util.DeviceUtil;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.common.util.NetworkUtil;
import com.baidu.baike.common.util.PicUtil;
import com.baidu.baike.common.util.TypeConversionUtil;
import com.baidu.baike.lemma.album.AlbumActivity;
import com.baidu.baike.lemma.manager.PictureManager;
import com.baidu.baike.lemma.model.PictureItemModel;
import com.baidu.baike.lemma.model.PictureModel;
import com.baidu.baike.lemma.widget.PictureAdapterWrapper;
import com.baidu.baike.lemma.widget.PicturePager;
import com.baidu.mobstat.StatService;

/**
 * 图片浏览Activity
 *
 */
public class PictureActivity extends BaikeActivity {

    static final String TAG = AlbumActivity.class.getSimpleName();

    static String imgBaseUrlString = "http://imgsrc.example/pic/item/";

    /**
     * Stays null if the layout has no pager view; download() and initView() check for that.
     */
    PicturePager mPicturePager;
    ProgressBar mLoadingProgress;
    ImageButton ibDownload;
    /**
     * Holds the last successful PictureModel. Page captions, saving and the album link all read
     * it.
     */
    PictureManager mManager;
    LinearLayout toolBar;

    private ImageButton btnVisitAlbumImg;
    /**
     * 调出toolbar的按钮
     */
    ImageButton btnToolBar;

    PictureAdapterWrapper mPictureAdapterWrapper;
    PictureAdapter mPictureAdapter;

    /**
     * Index into mManager.mModel.mPicList, not a raw pager position; it is set in onPageSelected.
     */
    int mCurrentPage;

    private String mImgID;
    /**
     * activity_picture页面图片的标题
     */
    TextView picTitleTextView;
    /**
     * activity_picture页面图片的描述
     */
    TextView picContentTextView;

    /**
     * Bound to the main looper, so work posted from network callbacks runs on the UI thread.
     */
    Handler mHandler = new Handler(Looper
            .getMainLooper());
    private android.view.View.OnClickListener mOnClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ibDownload) {
                download();
            }
        }
    };
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Only the title and caption change here; the adapter builds the image views itself.
        @Override
        public void onPageSelected(int position) {
            if (mPictureAdapterWrapper != null && mPictureAdapterWrapper.getRealCount() != 0) {
                // The wrapper exposes more pages than there are pictures, so the position is
                // reduced modulo the real count; with 4 pictures, position 9 gives index 1.
                mCurrentPage = position % mPictureAdapterWrapper.getRealCount();
                if (mManager != null) {
                    if (mManager.mModel != null && mManager.mModel.mPicList != null
                            && mManager.mModel.mPicList.size() > 0) {
                        PictureItemModel picItem = mManager.mModel.mPicList.get(mCurrentPage);
                        picTitleTextView.setText(picItem.mImageDesc);
                        // The caption is the album name, or "词条图册" when the album is "viewImages",
                        // plus a 1-based counter; mPosition "2" with mSum 5 reads "(3/5)".
                        picContentTextView.setText((picItem.mAlbum.equals("viewImages") ? "词条图册" : picItem.mAlbum)
                                + "("
                                + (TypeConversionUtil.str2Int(picItem.mPosition) + 1)
                                + "/"
                                + picItem.mSum
                                + ")");
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private Response.Listener<PictureModel> mResponseListener = new Response.Listener<PictureModel>() {
        @Override
        public void onResponse(final PictureModel response) {
            // An empty or missing picture list is ignored: the spinner stays up and no error is
            // shown.
            if (response != null && response.mPicList != null && response.mPicList.size() != 0) {
                if (mManager != null) {
                    mManager.setModel(response);
                }
                if (mHandler != null) {
                    // The UI updates are posted to the main thread because they touch views and
                    // the adapter.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingProgress.setVisibility(View.GONE);
                            picContentTextView.setText((mManager.mModel.mAlbumDesc.equals("viewImages") ? "词条图册" : mManager.mModel.mAlbumDesc) + "("
                                    + "1" + "/" + response.mPicList.get(0).mSum + ")");
                            picTitleTextView.setText(response.mImageDesc);
                            // The adapter does not refresh itself on setUrlList, so
                            // notifyDataSetChanged must follow.
                            mPictureAdapter.setUrlList(response.mPicList);
                            mPictureAdapter.notifyDataSetChanged();
                            // The start item is mPosition plus one whole multiple of mSumNum, or
                            // three multiples when there are two pictures or fewer; 5 pictures at
                            // position 1 opens item 6.
                            if (response.mSumNum > 2) {
                                mPicturePager.setCurrentItem(response.mPosition + response.mSumNum, false);
                            } else {
                                mPicturePager.setCurrentItem(response.mPosition + 3 * response.mSumNum, false);
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Any request failure hides the spinner and shows a short toast; the pager stays empty.
     */
    private Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            mLoadingProgress.setVisibility(View.GONE);
            Toast.makeText(PictureActivity.this, R.string.pull_to_refresh_footer_fail, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Saving is skipped when the layout has no pager.
     */
    final void download() {
        if (mPicturePager != null) {
            new SavePicTask().execute();
        }
    }

    private class SavePicTask extends AsyncTask<Void, Void, String> {

        /**
         * Runs off the UI thread because PicUtil downloads the picture and writes it to storage.
         * It builds the URL from imgBaseUrlString, the current picture's id and ".jpg". PicUtil's
         * returned message becomes the toast text.
         */
        @Override
        protected String doInBackground(Void... params) {
            String result;
            try {
                result = PicUtil.getbitmapAndwriteToSD(imgBaseUrlString + mManager.mModel.mPicList.get(mCurrentPage).mImageId + ".jpg");
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
                result = "图片保存失败";
            }
            return result;
        }

        /**
         * Runs on the UI thread, so the toast can be shown here.
         */
        protected void onPostExecute(String result) {
            Toast.makeText(getBaseContext(), result, Toast.LENGTH_LONG).show();
        }
    }

    private void initDatas() {
        mImgID = getIntent().getStringExtra("img");
        if (mManager == null) {
            mManager = new PictureManager();
        }
        // The request starts before initView() has run. The response's UI work is posted to the
        // handler, so it runs on a later pass of the main loop.
        mManager.doRequest(mResponseListener, mErrorListener, mImgID);
    }

    /**
     * 跳入到{@link PictureActivity}显示词条中的图片
     */
    public static void show(Context context, String img) {
        if (!NetworkUtil.instance(BaikeApp.getInstance()).isNetworkAvailable()) {
            Toast.makeText(context, R.string.http_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, PictureActivity.class);
        // An empty id starts nothing; the empty title and source extras go along with every
        // launch.
        if (img.length() > 0) {
            intent.putExtra("img", img);
            intent.putExtra("picTitle", "");
            intent.putExtra("picSrc", "");
            context.startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        toolBar = (LinearLayout) findViewById(R.id.img_activity_hidden_layout);
        btnToolBar = (ImageButton) findViewById(R.id.btn_show_img_hidden_layout);
        // The toolbar button toggles the hidden layout, and the album button leaves for
        // AlbumActivity.
        btnToolBar.setOnClickListener(btnShowToolBarClickListener);
        /**
         * 调出词条图集页面的按钮
         */
        btnVisitAlbumImg = (ImageButton) findViewById(R.id.btn_view_album);
        btnVisitAlbumImg.setOnClickListener(btnVisitAlbumClickListener);
        picTitleTextView = (TextView) findViewById(R.id.pic_title);
        picContentTextView = (TextView) findViewById(R.id.pic_content);
        ibDownload = (ImageButton) findViewById(R.id.btn_save_image);
        ibDownload.setOnClickListener(mOnClickListener);
        mLoadingProgress = (ProgressBar) findViewById(R.id.loading);
        mPicturePager = (PicturePager) findViewById(R.id.image_pager);
        if (mPicturePager != null) {
            // Gap between pages: 16dp, converted to pixels for this device.
            mPicturePager.setPageMargin(DeviceUtil.dipToPx(this, 16));
            mPicturePager.setOnPageChangeListener(mPageChangeListener);
            mPictureAdapter = new PictureAdapter(this);
            // The pager sees only the wrapper; captions and the start item are computed from the
            // wrapper's real count.
            mPictureAdapterWrapper = new PictureAdapterWrapper(mPictureAdapter);
            mPicturePager.setAdapter(mPictureAdapterWrapper);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView(), which looks up every view by id.
        setContentView(R.layout.activity_picture);
        //设置打开activity时的缩放效果
        overridePendingTransition(R.anim.zoom_out, R.anim.none);
        initDatas();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Settings.System.getInt(this.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
        }
    }

    private View.OnClickListener btnShowToolBarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each tap flips the toolbar and swaps the button drawable. A statistics event is
            // recorded only when it opens.
            if (toolBar.getVisibility() == View.GONE) {
                btnToolBar.setBackgroundResource(R.drawable.btn_hidden_image_layout);
                toolBar.setVisibility(View.VISIBLE);
                StatService.onEvent(PictureActivity.this, "expandPicOperate", "expandPicOperate");
            } else {
                btnToolBar.setBackgroundResource(R.drawable.btn_show_image_layout);
                toolBar.setVisibility(View.GONE);
            }
        }
    };

    private View.OnClickListener btnVisitAlbumClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                StatService.onEvent(PictureActivity.this, "refPicToAlbum", "refPicToAlbum");
                Intent intent = new Intent(PictureActivity.this, AlbumActivity.class);
                // "app" and "fromAlbum" are fixed markers; the other extras describe the picture
                // being shown.
                intent.putExtra("app", "1");
                if (mManager != null) {
                    PictureModel pictureModel = mManager.mModel;
                    if (pictureModel != null && pictureModel.mPicList != null
                            && pictureModel.mPicList.size() >= mCurrentPage) {
                        PictureItemModel pictureItemModel = pictureModel.mPicList.get(mCurrentPage);
                        if (pictureItemModel != null) {
                            // These extras come from the current picture and its model, so the
                            // album opens at the same picture.
                            intent.putExtra("page", pictureItemModel.mPosition);
                            intent.putExtra("albumid", pictureItemModel.mAlbumIdl + "");
                            intent.putExtra("lemmaid", pictureModel.mLemmaId);
                            intent.putExtra("sublemmaid", pictureModel.mSubLemmaId + "");
                            intent.putExtra("id", pictureItemModel.mImageId);
                            intent.putExtra("title", pictureItemModel.mAlbum);
                        }
                    }
                }
                intent.putExtra("fromAlbum", "in");
                startActivity(intent);
                // This screen finishes after starting the album, so Back does not return to it.
                finish();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
        }
    };
}
