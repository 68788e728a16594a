package app.mine.adapter;

import android.content.Context;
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
import com.baidu.eureka.page.detail.ImgDetailActivity;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.kc.imageloader.ImageLoaderHelper;
import com.baidu.kc.network.ImageV1;
import com.google.android.flexbox.FlexboxLayout;

import app.databinding.MineGraphicItemBinding;
import app.player.clarity.DensityUtil;
import app.ui.recycler.ItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for graphic rows in the mine list. Each row shows the lesson's graphics in a flexbox
 * grid.
 */
public class GraphicItemAdapter extends ItemProvider {
    public Context context;
    /**
     * These sizes are static and are recomputed by every constructor, for all instances.
     */
    public static int gridWidth;
    public static int landscapeSize;
    public static int portraitSize;

    public GraphicItemAdapter(Context context2) {
        this.context = context2;
        // Three columns after 38dp of margin. At a 3x density on a 1080px screen, each cell is
        // (1080 - 114) / 3 = 322px.
        gridWidth = (DensityUtil.getScreenWidth(context2) - DensityUtil.dp2px(context2, 38.0f)) / 3;
        landscapeSize = DensityUtil.dp2px(context2, 218.0f);
        portraitSize = DensityUtil.dp2px(context2, 248.0f);
    }

    @Override // app.ui.recycler.ItemProvider
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object obj) {
        bindItem((GraphicViewHolder) viewHolder, (ImgTextItemViewModel) obj);
    }

    @Override // app.ui.recycler.ItemProvider
    @NonNull
    public GraphicViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new GraphicViewHolder(((MineGraphicItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_mine_item_graphic, viewGroup, false)).getRoot());
    }

    /**
     * Does nothing when the item view has no data binding. The images are bound only when a
     * graphic lesson is present.
     */
    public void bindItem(@NonNull GraphicViewHolder graphicViewHolder, @NonNull ImgTextItemViewModel imgTextItemViewModel) {
        MineGraphicItemBinding mineGraphicItemBinding = (MineGraphicItemBinding) DataBindingUtil.getBinding(graphicViewHolder.itemView);
        if (mineGraphicItemBinding != null) {
            mineGraphicItemBinding.setViewModel(imgTextItemViewModel);
            mineGraphicItemBinding.executePendingBindings();
            if (!(imgTextItemViewModel.graphicLesson == null || imgTextItemViewModel.graphicLesson.get() == null)) {
                bindImages(mineGraphicItemBinding, imgTextItemViewModel.graphicLesson.get().graphics);
            }
        }
    }

    /**
     * Clears old views first because holders are reused. An empty list leaves the grid empty.
     */
    private void bindImages(MineGraphicItemBinding mineGraphicItemBinding, List<ImageV1> list) {
        List<ImageV1> list2;
        mineGraphicItemBinding.tagLayout.removeAllViews();
        // The listeners hold this copy of all the images, so the detail screen can page through
        // the ones that are hidden.
        ArrayList arrayList = new ArrayList();
        for (ImageV1 imageV1 : list) {
            arrayList.add(imageV1);
        }
        int size = list.size();
        if (list.size() > 1) {
            // At most three images are shown; the third one carries the total count
            if (list.size() > 3) {
                list2 = list.subList(0, 3);
            } else {
                list2 = list;
            }
            for (int i = 0; i < list2.size(); i++) {
                ImageV1 imageV12 = list2.get(i);
                // Only the third cell, and only when there are more than three images, shows the
                // overall count. For 5 images it shows "5".
                View imageView = size <= 3 || i != 2 ? createImageView(this.context, imageV12, false, false, 0, false) : createImageView(this.context, imageV12, false, true, size, false);
                mineGraphicItemBinding.tagLayout.addView(imageView);
                imageView.setOnClickListener(new ItemPositionClickListener(arrayList, i));
            }
            if (list2.size() != 4) {
                // Fill the rest of the row with empty placeholders
                int size2 = 3 - (list2.size() % 3);
                if (size2 != 3) {
                    for (int i2 = 0; i2 < size2; i2++) {
                        View createImageView = createImageView(this.context, null, false, false, 0, true);
                        mineGraphicItemBinding.tagLayout.addView(createImageView);
                    }
                    return;
                }
                return;
            }
            return;
        }
        // A lone image is sized by its aspect ratio instead of the grid cell.
        if (list.size() == 1) {
            View createImageView2 = createImageView(this.context, list.get(0), true, false, 0, false);
            createImageView2.setOnClickListener(new ItemClickListener(arrayList));
            mineGraphicItemBinding.tagLayout.addView(createImageView2);
        }
    }

    public void openImageDetailAt(List<ImageV1> list, int i, View view) {
        ImgDetailActivity.startWithImages(this.context, list, i);
    }

    public void openImageDetail(List<ImageV1> list, View view) {
        ImgDetailActivity.startWithImages(this.context, list, 0);
    }

    /**
     * z chooses aspect-ratio sizing, z2 shows count i on the overlay, and z3 builds an empty
     * placeholder.
     */
    private View createImageView(Context context2, ImageV1 imageV1, boolean z, boolean z2, int i, boolean z3) {
        View inflate = LayoutInflater.from(context2).inflate(R.layout.layout_mine_item_audio_image, (ViewGroup) null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_icon);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.image_more);
        TextView textView = (TextView) inflate.findViewById(R.id.image_more_count);
        if (z2) {
            relativeLayout.setVisibility(View.VISIBLE);
            textView.setText(i + "");
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
        }
        int i2 = gridWidth;
        int i3 = i2;
        if (z) {
            // A single image keeps its aspect ratio
            int i4 = imageV1.width;
            int i5 = imageV1.height;
            if (i4 >= i5) {
                int i6 = landscapeSize;
                // An 800x600 image with a 654px width gets 490px of height. A result of 0, from an
                // extreme ratio or a 0x0 image (NaN cast to 0), falls back to a square.
                int i7 = (int) ((((float) i5) * 1.0f) / ((float) i4) * ((float) i6));
                if (i7 != 0) {
                    i2 = i6;
                    i3 = i7;
                } else {
                    i2 = i6;
                    i3 = i2;
                }
            } else {
                int i8 = portraitSize;
                // A 300x900 image with a 744px height gets 248px of width.
                int i9 = (int) ((((float) i4) * 1.0f) / ((float) i5) * ((float) i8));
                if (i9 != 0) {
                    i3 = i8;
                    i2 = i9;
                } else {
                    i2 = i8;
                    i3 = i2;
                }
            }
        }
        if (z3) {
            imageView.setBackgroundColor(0);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_profile_avatar);
        }
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(i2, i3);
        if (!z) {
            layoutParams.setFlexGrow(1.0f);
        }
        inflate.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Placeholders have no image to load. Loaded images get corners of 4dp.
        if (imageV1 != null) {
            ImageLoaderHelper.Companion.getLazyInstance().loadImage(context2, imageV1.url, null, imageView, -1, DensityUtil.dp2px(context2, 4.0f), new int[0]);
        }
        return inflate;
    }

    public class GraphicViewHolder extends RecyclerView.ViewHolder {

        public GraphicViewHolder(View view) {
            super(view);
        }
    }

    public class ItemClickListener implements View.OnClickListener {
        private List<ImageV1> imageV1List;

        private ItemClickListener(List list) {
            this.imageV1List = list;
        }

        public void onClick(View view) {
            GraphicItemAdapter.this.openImageDetail(this.imageV1List, view);
        }
    }

    public class ItemPositionClickListener implements View.OnClickListener {
        private List<ImageV1> imageV1List;
        private int index;

        private ItemPositionClickListener(List list, int i) {
            this.imageV1List = list;
            this.index = i;
        }

        public void onClick(View view) {
            GraphicItemAdapter.this.openImageDetailAt(this.imageV1List, this.index, view);
        }
    }
}
