/*
 * Shows a slide show preview built from fixed text slides and a material list, with buttons to
 * change its animation style and to export it. onCreate sets the layout and gives the
 * SlideShowImageView six slides from buildSlides and the list from getMaterials. It then fills the
 * drag and cover scroll views with two adapters over that same list. The four style buttons swap
 * in animation groups made once in the constructor, and the export button shows a loading dialog
 * while the preview's model exports through an ExportCallback.
 */
package com.baidu.baike.activity.video.maker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.material.MaterialItem;
import com.baidu.baike.activity.video.view.SlideShowImageView;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.adapter.BaseListAdapter;
import com.baidu.baike.common.image.ImageLoader;
import com.baidu.baike.common.widget.CoverScrollView;
import com.baidu.baike.common.widget.DragScrollView;
import com.baidu.baike.video.animation.EnergyAnimationGroup;
import com.baidu.baike.video.animation.EpicAnimationGroup;
import com.baidu.baike.video.animation.NormalAnimationGroup;
import com.baidu.baike.video.animation.RestfulAnimationGroup;
import com.baidu.baike.video.slide.SlideInfo;

import java.util.ArrayList;
import java.util.List;

public class SlideShowActivity extends BaseTitleActivity{

    @Bind(R.id.slide_show_iv)
    SlideShowImageView mSlideShowImageView;
    @Bind(R.id.seek_bar)
    SeekBar mSeekBar;
    @Bind(R.id.normal_btn)
    Button mNormalBtn;
    @Bind(R.id.restful_btn)
    Button mRestfulBtn;
    @Bind(R.id.energy_btn)
    Button mEnergyBtn;
    @Bind(R.id.epic_btn)
    Button mEpicBtn;
    @Bind(R.id.export_video)
    Button mExportVideo;
    @Bind(R.id.cover_scroll_view)
    CoverScrollView mCoverScrollView;
    @Bind(R.id.drag_scroll_view)
    DragScrollView mDragScrollView;


    /**
     * Built once in the constructor and reused, so pressing a style button again hands the preview
     * the same group instance.
     */
    private NormalAnimationGroup normalAnimGroup;
    private RestfulAnimationGroup restfulAnimGroup;
    private EnergyAnimationGroup energyAnimGroup;
    private EpicAnimationGroup epicAnimGroup;


    boolean enabled;

    /**
     * Creating the groups here, before onCreate, means the click handlers never see a null group.
     */
    public SlideShowActivity() {
        normalAnimGroup = new NormalAnimationGroup();
        restfulAnimGroup = new RestfulAnimationGroup();
        energyAnimGroup = new EnergyAnimationGroup();
        epicAnimGroup = new EpicAnimationGroup();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SlideShowActivity.class);
    }

    /**
     * Each style button replaces the preview's animation group with one of the four prebuilt
     * groups.
     */
    @OnClick(R.id.normal_btn)
    public void normalBtnClick() {
        mSlideShowImageView.setPicAnimationGroupSet(normalAnimGroup);
    }
    @OnClick(R.id.restful_btn)
    public void restfulBtnClick() {
        mSlideShowImageView.setPicAnimationGroupSet(restfulAnimGroup);
    }
    @OnClick(R.id.energy_btn)
    public void energyBtnClick() {
        mSlideShowImageView.setPicAnimationGroupSet(energyAnimGroup);
    }
    @OnClick(R.id.epic_btn)
    public void epicBtnClick() {
        mSlideShowImageView.setPicAnimationGroupSet(epicAnimGroup);
    }

    @OnClick(R.id.export_video)
    public void exportVideo() {
        // The loading dialog goes up before the export call starts; the ExportCallback is given
        // this activity.
        showLoadingDialog("导出中");
        // Hands the fixed sizes 960 and 540 to the preview's slide show model along with the
        // callback.
        mSlideShowImageView.getSlideShowModel().exportVideo(960, 540, new ExportCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views used below belong to this layout, so it must be set before any of them
        // is touched.
        setContentView(R.layout.activity_slide_show);
        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        mSlideShowImageView.addItems(buildSlides());
        mSlideShowImageView.setOnClickListener(new ImageClickListener(this));

        mSlideShowImageView.setOnPlayProgressListener(new PlayProgressListener(this));
        // One list instance is shared by the preview and both adapters, so setItem through either
        // adapter changes what the other adapter reads.
        List<MaterialItem> items = getMaterials();
        mSlideShowImageView.setData(items);
        mDragScrollView.setAdapter(new SlideShowActivity.ImageListAdapter(this, items));
        mDragScrollView.setOnClickListener(new DragScrollClickListener(this));

        mCoverScrollView.setAdapter(new SlideShowActivity.ImageListAdapter(this, items));
        mCoverScrollView.setScrollListener(new CoverScrollListener(this));
    }

    /**
     * Returns a fresh empty list on each call, so the preview and both adapters start with zero
     * items.
     */
    public List<MaterialItem> getMaterials() {
        List<MaterialItem> items = new ArrayList<>();

        return items;
    }

    /**
     * Caches a row's two image views so getView looks them up only when a row is first inflated.
     */
    class ViewHolder {
        public ImageView imageView;
        public ImageView closeView;

    }
    public class ImageListAdapter extends BaseListAdapter {

        List<MaterialItem> items = new ArrayList<>();
        Context context;


        public ImageListAdapter(Context context, List<MaterialItem> items) {
            super();
            this.context = context;
            this.items = items;
        }

        @Override
        public void setItem(Object data, int position) {
            // setItem and replaceItem both overwrite in place; a position outside 0 to size minus
            // 1 throws IndexOutOfBoundsException, and data that is not a MaterialItem throws
            // ClassCastException.
            items.set(position, (MaterialItem)data);
        }

        @Override
        public void replaceItem(Object data, int position) {
            items.set(position, (MaterialItem)data);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so an item's id changes if items move.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            MaterialItem item = items.get(position);
            // A recycled row already carries its holder as a tag; only a new row is inflated and
            // has its child views looked up.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_show_image_list, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image_show);
                holder.closeView = (ImageView) convertView.findViewById(R.id.image_close);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A null item skips loading, so a recycled row keeps the image it showed before.
            if (item != null) {
                ImageLoader.load(context, item.getImagePath(), holder.imageView,
                        R.drawable.ic_default_list_item_bg);
            }

            return convertView;
        }

        /**
         * Swaps only this adapter's reference; the preview and the other adapter keep the list
         * they were given.
         */
        public void setItems(List<MaterialItem> items) {
            this.items = items;
        }
    }

    // Fixed sample text lines, each shown over the pictures at the given indexes.
    private List<SlideInfo> buildSlides() {
        List<SlideInfo> slideInfos = new ArrayList<>();
        SlideInfo slide1 = new SlideInfo();
        slide1.text = "第一句文字";
        // Picture indexes run 0 to 10 across the six slides, each used once and in rising order.
        slide1.picIndexes = new int[]{0, 1, 2};
        slide1.delay = 1000;
        slide1.duration = 2000;

        SlideInfo slide2 = new SlideInfo();
        slide2.text = "第er句文字";
        slide2.picIndexes = new int[]{3};
        slide2.delay = 1000;
        slide2.duration = 2000;

        SlideInfo slide3 = new SlideInfo();
        slide3.text = "第三句文字";
        slide3.picIndexes = new int[]{4, 5};
        slide3.delay = 1000;
        slide3.duration = 2000;

        SlideInfo slide4 = new SlideInfo();
        slide4.text = "第四句文字";
        slide4.picIndexes = new int[]{6};
        // Delay plus duration is 3000 for every slide; this one puts all of it in the duration.
        slide4.delay = 0;
        slide4.duration = 3000;

        SlideInfo slide5 = new SlideInfo();
        slide5.text = "第wu句文字";
        slide5.picIndexes = new int[]{7, 8};
        slide5.delay = 1000;
        slide5.duration = 2000;

        SlideInfo slide6 = new SlideInfo();
        slide6.text = "第6666句文字";
        slide6.picIndexes = new int[]{9, 10};
        slide6.delay = 1000;
        slide6.duration = 2000;

        slideInfos.add(slide1);
        slideInfos.add(slide2);
        slideInfos.add(slide3);
        slideInfos.add(slide4);
        slideInfos.add(slide5);
        slideInfos.add(slide6);

        return slideInfos;
    }

}
