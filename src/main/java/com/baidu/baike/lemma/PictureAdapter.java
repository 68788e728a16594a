/*
 * Supplies the pager's pages, one zoomable PictureView per item in mUrlList, loaded by image id
 * through the shared cache's image loader. setUrlList only swaps the list, so the caller must call
 * notifyDataSetChanged. setPrimaryItem records the page in front, and getPrimaryItem returns it.
 */
package com.baidu.baike.lemma;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.base.cache.CacheManager;
import com.baidu.baike.common.util.NetworkUtil;
import com.baidu.baike.lemma.model.PictureItemModel;
import com.baidu.baike.lemma.widget.PictureView;

import java.util.List;

/**
 *  图片浏览adapter
 *
 */
public class PictureAdapter extends PagerAdapter {

    protected Context mContext;

    protected List<PictureItemModel> mUrlList;

    private View mCurrentView;

    public PictureAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can exist before any data arrives.
        return mUrlList == null ? 0 : mUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so the key object and the page view are the
        // same object.
        return view == object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An out-of-range or missing position gets a blank view that is never added to the
        // container.
        if (position < 0 || mUrlList == null || mUrlList.size() <= position) {
            return new View(mContext);
        }

        PictureView pictureView = new PictureView(mContext);
        pictureView.setScaleType(ImageView.ScaleType.CENTER);
        container.addView(pictureView);

        // With no network or a null item, the view stays empty with CENTER scaling and a toast is
        // shown. Otherwise MATRIX scaling is set and the image loads from the URL built from the
        // item's id.
        if (mUrlList.get(position) != null
                && NetworkUtil.instance(BaikeApp.getInstance()).isNetworkAvailable()) {

            pictureView.setScaleType(ImageView.ScaleType.MATRIX);
            String img_url = "http://imgsrc.example/pic/item/" + mUrlList.get(position).mImageId + ".jpg";
            pictureView.setImageUrl(img_url, CacheManager.getInstance().getImageLoader());
        } else {
            Toast.makeText(mContext, R.string.http_error, Toast.LENGTH_SHORT).show();
        }
        return pictureView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updated on every primary change, so getPrimaryItem returns the page currently in front.
        mCurrentView = (View) object;
        super.setPrimaryItem(container, position, object);
    }

    public void setUrlList(List<PictureItemModel> urlList) {
        this.mUrlList = urlList;
    }
}
