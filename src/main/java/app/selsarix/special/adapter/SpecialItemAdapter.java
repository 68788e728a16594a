/*
 * Binds graphic lesson rows in a recycler list. Each row gets its view model, a title that may
 * start with a top-tag icon span, and a flex grid of image thumbnails. Thumbnail sizes are static
 * fields computed from the screen width in the constructor. A single image is sized by its aspect
 * ratio. Two or more images show at most three equal cells, padded with transparent placeholders;
 * when there are more than three, the third cell shows the total count. Tapping a thumbnail opens
 * the image detail screen with the full image list.
 */
package app.selsarix.special.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.eureka.page.detail.ImgDetailActivity;
import com.baidu.kc.imageloader.ImageLoaderHelper;
import com.baidu.kc.network.ImageV1;
import com.google.android.flexbox.FlexboxLayout;

import app.databinding.SpecialItemGraphicBinding;
import page.refresh.span.CenteredImageSpan;
import app.ui.recycler.ItemProvider;
import app.player.clarity.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题图片展示适配器
 *
 */
public class SpecialItemAdapter extends ItemProvider {

    public Context context;
    /**
     * Grid cell side: screen width minus 38dp, split three ways; e.g. a 1080px screen at density 3
     * gives (1080 - 114) / 3 = 322px.
     */
    public static int itemWidth;
    public static int landscapeSize;
    public static int portraitSize;
    public Labeled tabModel;

    public SpecialItemAdapter(Context context, Labeled tabModel) {
        this.context = context;
        // These static sizes are reassigned by every constructor call, so the latest adapter's
        // context sets them for all instances.
        itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 38)) / 3;
        landscapeSize = DensityUtil.dp2px(context, 218);
        portraitSize = DensityUtil.dp2px(context, 248);
        this.tabModel = tabModel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
        // The casts expect this provider to receive only GraphicViewHolder rows with
        // SpecialItemViewModel items; anything else throws ClassCastException.
        bindItem((GraphicViewHolder) holder, (SpecialItemViewModel) object);
    }

    @NonNull
    @Override
    public GraphicViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        SpecialItemGraphicBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.layout_special_item_graphic, parent, false
        );
        // The holder keeps no binding reference; bindItem recovers it from itemView through
        // DataBindingUtil.getBinding.
        return new GraphicViewHolder(binding.getRoot());
    }

    public void bindItem(@NonNull final GraphicViewHolder holder,
                         @NonNull SpecialItemViewModel viewModel) {
        SpecialItemGraphicBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The binding is null when the view was not inflated through data binding, and then
        // nothing is bound.
        if (null != binding) {
            binding.setViewModel(viewModel);
            // Applies the bindings now, so a recycled row shows this item's data on the next draw.
            binding.executePendingBindings();

            if (viewModel.graphicLesson != null && viewModel.graphicLesson.get() != null) {
                addImages(binding, viewModel.graphicLesson.get().graphics);
            }
            if (viewModel.isTop.get()) {
                // The plain top icon is used only on the tab titled with selsarix_special_tag_all.
                // Every other tab, or a null tab, gets the tips icon.
                int resId = (tabModel != null && context.getString(R.string.selsarix_special_tag_all).equals(
                        tabModel.getTitle())) ? R.drawable.ic_top_tag : R.drawable.ic_top_tag_tips;
                SpannableString spanString = new SpannableString(
                        "   " + viewModel.graphicLesson.get().description
                );
                // 在文字前添加置顶图标
                CenteredImageSpan imageSpan = new CenteredImageSpan(binding.getRoot()
                        .getContext(), resId);
                // Only index 0 is replaced by the icon; the remaining two spaces stay as a gap
                // between the icon and the title.
                spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.titleText.setText(spanString);
            } else {
                binding.titleText.setText(viewModel.graphicLesson.get().description);
            }
        }
    }

    private void addImages(SpecialItemGraphicBinding binding, List<ImageV1> imageInfos) {
        boolean hasMore = false;
        int imageCount = imageInfos.size();
        // Rows are recycled, so thumbnails left from the previous item must be removed first.
        binding.tagContainer.removeAllViews();

        // Holds every image, including those past the third, so the detail screen can page through
        // all of them.
        List imageUrls = new ArrayList();
        for (ImageV1 imageInfo : imageInfos) {
            imageUrls.add(imageInfo);
        }

        List<ImageV1> showImageInfoList = imageInfos;
        // Two or more images use the grid, exactly one uses the ratio-sized path, and an empty
        // list adds nothing.
        if (imageInfos.size() > 1) {
            if (imageInfos.size() > 3) {
                hasMore = true;
                showImageInfoList = imageInfos.subList(0, 3);
            }
            for (int i = 0; i < showImageInfoList.size(); i++) {
                ImageV1 imageInfo = showImageInfoList.get(i);
                View imageItemView;
                // The third visible cell carries the count overlay; for example, five images show
                // three cells, and the last one is labelled 5.
                if (hasMore && (i == 2)) {
                    imageItemView = createImageView(context, imageInfo, false, true,
                            imageCount, false);
                } else {
                    imageItemView = createImageView(context, imageInfo, false, false,
                            0, false);
                }
                binding.tagContainer.addView(imageItemView);

                // The visible list is a prefix of imageUrls, so i is also the tapped image's index
                // in the full list.
                imageItemView.setOnClickListener(new IndexedClickListener(
                        this, imageUrls, i));
            }

            /*
             * 用占位图补齐，使一行满3张
             * */
            if (showImageInfoList.size() != 4) {
                // Example: two shown cells give 3 - 2 = 1 placeholder, while three give 3 - 0 = 3,
                // which the next check treats as an already full row.
                int holeNum = 3 - (showImageInfoList.size() % 3);
                if (holeNum != 3) {
                    for (int i = 0; i < holeNum; i++) {
                        // Placeholders have no image, a transparent background and no click
                        // listener; they only keep the real cells at row width.
                        View imageItemView = createImageView(context, null, false,
                                false, 0, true);
                        binding.tagContainer.addView(imageItemView);
                    }
                }
            }

        } else if (imageInfos.size() == 1) {
            View imageItemView = createImageView(context, imageInfos.get(0), true,
                    false, 0, false);
            // The click listener gets the one-element list, so the detail screen shows just this
            // image.
            imageItemView.setOnClickListener(new ListClickListener(this, imageUrls));
            binding.tagContainer.addView(imageItemView);
        }
    }

    public void openImageAt(List images, int index, View v) {
        // Opens the detail screen on the given list, starting at the tapped image's index.
        ImgDetailActivity.startWithImages(context, images, index);
    }

    public void openImages(List images, View v) {
        ImgDetailActivity.startWithImages(context, images, 0);
    }

    /**
     * With useWidth true, imageInfo must be non-null because its width and height are read; a null
     * imageInfo with useWidth false is a placeholder.
     */
    private View createImageView(Context context, ImageV1 imageInfo, boolean useWidth,
                                 boolean showMore, int imageTotalNum, boolean isHole) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mine_item_audio_image, null);
        ImageView iconView = view.findViewById(R.id.image_icon);
        RelativeLayout moreView = view.findViewById(R.id.image_more);
        TextView moreCountView = view.findViewById(R.id.image_more_count);
        if (showMore) {
            moreView.setVisibility(View.VISIBLE);
            moreCountView.setText("" + imageTotalNum);
        } else {
            moreView.setVisibility(View.INVISIBLE);
        }
        // By default the cell is a square of itemWidth.
        int size = itemWidth, widthSize = itemWidth;
        if (useWidth) {
            // Landscape or square: width is fixed at landscapeSize and height is scaled; e.g. an
            // 800x400 image gives a 218dp by 109dp cell. A zero result falls back to a square.
            if (imageInfo.width >= imageInfo.height) {
                size = landscapeSize;
                float fRatio = 1f * imageInfo.height / (imageInfo.width);
                widthSize = (int) (size * fRatio);
                if (widthSize == 0) {
                    widthSize = size;
                }
            } else {
                // Portrait: height is fixed at portraitSize and width is scaled; e.g. a 400x800
                // image gives a 124dp by 248dp cell.
                widthSize = portraitSize;
                float fRatio = 1f * imageInfo.width / (imageInfo.height);
                size = (int) (widthSize * fRatio);
                if (size == 0) {
                    size = widthSize;
                }
            }
        }
        if (isHole) {
            iconView.setBackgroundColor(0);
        } else {
            iconView.setBackgroundResource(R.drawable.bg_profile_avatar);
        }
        // Flexbox params take width then height, so size is the width and widthSize is the height.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(size, widthSize);
        if (!useWidth) {
            // Grid cells grow to share the row's width, while a single ratio-sized image keeps its
            // exact size.
            params.setFlexGrow(1);
        }
        view.setLayoutParams(params);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageInfo != null) {
            ImageLoaderHelper.Companion.getInstance().loadImage(context, imageInfo.url, null, iconView, -1, DensityUtil.dp2px(context, 4), new int[0]);
        }
        return view;
    }

    public class GraphicViewHolder extends RecyclerView.ViewHolder {
        public GraphicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
