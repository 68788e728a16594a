/*
 * Binds a recycler row for a graphic lesson, made of a data-bound layout showing an
 * ImgTextItemViewModel above a flex row of the lesson's graphics. onCreateViewHolder inflates
 * through DataBindingUtil, which lets bindItem fetch the binding from the holder's item view, set
 * the view model and rebuild the picture row through bindImages and createImageView. A single
 * graphic is drawn at its own aspect ratio. Two or more fill a three-cell grid, and when there are
 * more than three, the third cell shows the total count. Tapping a graphic opens ImgDetailActivity
 * over the full list.
 */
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

public class GraphicItemAdapter extends ItemProvider {
    public Context context;
    /**
     * These sizes are static, so each constructor overwrites them for every instance of this
     * adapter.
     */
    public static int gridWidth;
    public static int landscapeSize;
    public static int portraitSize;

    public GraphicItemAdapter(Context context) {
        this.context = context;
        // For example, a 1080 px screen where 38dp is 114 px gives (1080 - 114) / 3 = 322 px per
        // grid cell.
        gridWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 38.0f)) / 3;
        landscapeSize = DensityUtil.dp2px(context, 218.0f);
        portraitSize = DensityUtil.dp2px(context, 248.0f);
    }

    @Override // app.ui.recycler.ItemProvider
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindItem((GraphicViewHolder) viewHolder, (ImgTextItemViewModel) item);
    }

    @Override // app.ui.recycler.ItemProvider
    @NonNull
    public GraphicViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The binding created here is attached to the root view, and bindItem relies on that to
        // recover it.
        return new GraphicViewHolder(((MineGraphicItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_mine_item_graphic, viewGroup, false)).getRoot());
    }

    public void bindItem(@NonNull GraphicViewHolder graphicViewHolder, @NonNull ImgTextItemViewModel imgTextItemViewModel) {
        // The binding is null when the view was not inflated with data binding, and the row is
        // then skipped.
        MineGraphicItemBinding mineGraphicItemBinding = (MineGraphicItemBinding) DataBindingUtil.getBinding(graphicViewHolder.itemView);
        if (mineGraphicItemBinding != null) {
            mineGraphicItemBinding.setViewModel(imgTextItemViewModel);
            // Applies the view model at once, so the bound views are current before the graphics
            // are rebuilt.
            mineGraphicItemBinding.executePendingBindings();
            // Graphics are rebuilt only when both the lesson holder and its value exist.
            if (!(imgTextItemViewModel.graphicLesson == null || imgTextItemViewModel.graphicLesson.get() == null)) {
                bindImages(mineGraphicItemBinding, imgTextItemViewModel.graphicLesson.get().graphics);
            }
        }
    }

    private void bindImages(MineGraphicItemBinding mineGraphicItemBinding, List<ImageV1> images) {
        List<ImageV1> shownImages;
        // Removes cells left from the holder's previous bind, since row views are reused.
        mineGraphicItemBinding.tagLayout.removeAllViews();
        // Each listener gets this copy rather than the visible subset, so the detail screen can
        // page through every graphic.
        ArrayList allImages = new ArrayList();
        for (ImageV1 image : images) {
            allImages.add(image);
        }
        int size = images.size();
        if (images.size() > 1) {
            // At most three images are shown; the third one carries the total count
            if (images.size() > 3) {
                shownImages = images.subList(0, 3);
            } else {
                shownImages = images;
            }
            for (int i = 0; i < shownImages.size(); i++) {
                ImageV1 image = shownImages.get(i);
                // For example, 7 graphics give three cells with "7" on the third, while 2 or 3
                // graphics get no overlay.
                View imageView = size <= 3 || i != 2 ? createImageView(this.context, image, false, false, 0, false) : createImageView(this.context, image, false, true, size, false);
                mineGraphicItemBinding.tagLayout.addView(imageView);
                // Index i is a position in the full list and matches the cell's place in the row.
                imageView.setOnClickListener(new ItemPositionClickListener(allImages, i));
            }
            if (shownImages.size() != 4) {
                // Fill the rest of the row with empty placeholders
                int placeholderCount = 3 - (shownImages.size() % 3);
                if (placeholderCount != 3) {
                    for (int j = 0; j < placeholderCount; j++) {
                        // A placeholder has no image and no click listener, and it only occupies a
                        // cell.
                        View placeholder = createImageView(this.context, null, false, false, 0, true);
                        mineGraphicItemBinding.tagLayout.addView(placeholder);
                    }
                    return;
                }
                return;
            }
            return;
        }
        // An empty list leaves the row with no cells.
        if (images.size() == 1) {
            View imageView = createImageView(this.context, images.get(0), true, false, 0, false);
            imageView.setOnClickListener(new ItemClickListener(allImages));
            mineGraphicItemBinding.tagLayout.addView(imageView);
        }
    }

    /**
     * Opens the detail screen at the given position, and view is unused.
     */
    public void openImageDetailAt(List<ImageV1> images, int position, View view) {
        ImgDetailActivity.startWithImages(this.context, images, position);
    }

    public void openImageDetail(List<ImageV1> images, View view) {
        ImgDetailActivity.startWithImages(this.context, images, 0);
    }

    /**
     * fitRatio chooses aspect-ratio sizing, showCount shows count on the overlay, and placeholder
     * builds an empty one.
     */
    private View createImageView(Context context, ImageV1 image, boolean fitRatio, boolean showCount, int count, boolean placeholder) {
        // Reuses the audio rows' cell layout. With a null parent its XML layout parameters are
        // dropped, so FlexboxLayout parameters are set below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_mine_item_audio_image, null);
        ImageView imageView = itemView.findViewById(R.id.image_icon);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.image_more);
        TextView textView = itemView.findViewById(R.id.image_more_count);
        if (showCount) {
            relativeLayout.setVisibility(View.VISIBLE);
            textView.setText(count + "");
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
        }
        int width = gridWidth;
        int height = width;
        if (fitRatio) {
            // A single image keeps its aspect ratio
            int imageWidth = image.width;
            int imageHeight = image.height;
            if (imageWidth >= imageHeight) {
                int fixedWidth = landscapeSize;
                // For example, a 1000x500 graphic with a landscapeSize of 654 px gives 500 / 1000
                // * 654 = 327 px high.
                int scaledHeight = (int) ((((float) imageHeight) * 1.0f) / ((float) imageWidth) * ((float) fixedWidth));
                // A zero result comes from an extremely wide graphic, or from a 0x0 size whose NaN
                // ratio casts to 0, and either case falls back to a square.
                if (scaledHeight != 0) {
                    width = fixedWidth;
                    height = scaledHeight;
                } else {
                    width = fixedWidth;
                    height = width;
                }
            } else {
                int fixedHeight = portraitSize;
                // For example, a 400x800 graphic with a portraitSize of 744 px gives 400 / 800 *
                // 744 = 372 px wide.
                int scaledWidth = (int) ((((float) imageWidth) * 1.0f) / ((float) imageHeight) * ((float) fixedHeight));
                if (scaledWidth != 0) {
                    height = fixedHeight;
                    width = scaledWidth;
                } else {
                    width = fixedHeight;
                    height = width;
                }
            }
        }
        if (placeholder) {
            imageView.setBackgroundColor(0);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_profile_avatar);
        }
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(width, height);
        if (!fitRatio) {
            // Only grid cells and placeholders may stretch across spare row width.
            layoutParams.setFlexGrow(1.0f);
        }
        itemView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (image != null) {
            // Placeholders pass a null image, so only real graphics are requested from the loader.
            ImageLoaderHelper.Companion.getLazyInstance().loadImage(context, image.url, null, imageView, -1, DensityUtil.dp2px(context, 4.0f), new int[0]);
        }
        return itemView;
    }

    public class GraphicViewHolder extends RecyclerView.ViewHolder {

        public GraphicViewHolder(View view) {
            super(view);
        }
    }

    /**
     * This listener serves a lone graphic and opens the detail screen at index 0.
     */
    public class ItemClickListener implements View.OnClickListener {
        private List<ImageV1> imageV1List;

        private ItemClickListener(List images) {
            this.imageV1List = images;
        }

        public void onClick(View view) {
            GraphicItemAdapter.this.openImageDetail(this.imageV1List, view);
        }
    }

    /**
     * This listener serves a grid cell and opens at its stored index in the full list.
     */
    public class ItemPositionClickListener implements View.OnClickListener {
        private List<ImageV1> imageV1List;
        private int index;

        private ItemPositionClickListener(List images, int position) {
            this.imageV1List = images;
            this.index = position;
        }

        public void onClick(View view) {
            GraphicItemAdapter.this.openImageDetailAt(this.imageV1List, this.index, view);
        }
    }
}
