/*
 * Binds a recycler row for an audio lesson, made of a data-bound layout for an
 * ImgTextItemViewModel, an embedded audio player, and a flex row of lesson pictures.
 * onCreateViewHolder inflates the layout through DataBindingUtil, which lets bindItem and
 * unbindItem recover the binding from the holder's item view. bindItem sets the view model,
 * rebuilds the picture row through bindImages and createImageView, and points the player at the
 * lesson's file. onViewDetachedFromWindow stops that player. Tapping a picture opens
 * ImgDetailActivity over the full picture list at that picture's index.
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

import app.databinding.LayoutMineItemAudioBinding;
import app.player.clarity.DensityUtil;
import app.ui.recycler.ItemProvider;

import java.util.ArrayList;
import java.util.List;

public class AudioItemAdapter extends ItemProvider {
    public Context context;
    /**
     * These sizes are static, so each new adapter recomputes them, and the last adapter built sets
     * them for every instance.
     */
    public static int gridWidth;
    public static int landscapeSize;
    public static int portraitSize;

    public AudioItemAdapter(Context context) {
        this.context = context;
        // Three equal cells share the screen width minus 38dp. For example, a 1080 px screen where
        // 38dp is 114 px gives (1080 - 114) / 3 = 322 px, and integer division drops any
        // remainder.
        gridWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 38.0f)) / 3;
        // landscapeSize is the fixed width of a lone wide picture, and portraitSize is the fixed
        // height of a lone tall one.
        landscapeSize = DensityUtil.dp2px(context, 218.0f);
        portraitSize = DensityUtil.dp2px(context, 248.0f);
    }

    @Override // app.ui.recycler.ItemProvider
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Stopping here keeps a row's audio from playing on once the row is detached.
        unbindItem((AudioViewHolder) viewHolder);
    }

    @Override // app.ui.recycler.ItemProvider
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindItem((AudioViewHolder) viewHolder, (ImgTextItemViewModel) item);
    }

    @Override // app.ui.recycler.ItemProvider
    @NonNull
    public AudioViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is how
        // DataBindingUtil.getBinding finds it again later.
        return new AudioViewHolder(((LayoutMineItemAudioBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_mine_item_audio, viewGroup, false)).getRoot());
    }

    public void bindItem(@NonNull AudioViewHolder audioViewHolder, @NonNull ImgTextItemViewModel imgTextItemViewModel) {
        // The binding is null when the view was not inflated with data binding, and the row is
        // then left untouched.
        LayoutMineItemAudioBinding layoutMineItemAudioBinding = (LayoutMineItemAudioBinding) DataBindingUtil.getBinding(audioViewHolder.itemView);
        if (layoutMineItemAudioBinding != null) {
            layoutMineItemAudioBinding.setImgTextItemViewModel(imgTextItemViewModel);
            // Flushes the view-model bindings now rather than on the next frame, so the bound
            // views are current before the player and pictures are set.
            layoutMineItemAudioBinding.executePendingBindings();
            // Pictures and player are set up only when both the lesson holder and its value are
            // present.
            if (!(imgTextItemViewModel.audioLesson == null || imgTextItemViewModel.audioLesson.get() == null)) {
                bindImages(layoutMineItemAudioBinding, imgTextItemViewModel.audioLesson.get().pics);
                layoutMineItemAudioBinding.audioPlayer.setFilePath(imgTextItemViewModel.audioLesson.get().url);
                // audioDuration is multiplied by 1000 before it reaches the player, so 90 becomes
                // 90000.
                layoutMineItemAudioBinding.audioPlayer.setDuration(imgTextItemViewModel.audioLesson.get().audioDuration * 1000);
                // The player's own hashCode is its registration key, paired with a callback built
                // around this row's binding.
                layoutMineItemAudioBinding.audioPlayer.register(layoutMineItemAudioBinding.audioPlayer.hashCode(), new AudioPlayerCallback(layoutMineItemAudioBinding));
            }
        }
    }

    /**
     * Stops the player of the given binding without needing an adapter instance or a holder
     * lookup.
     */
    public static void releaseAudio(LayoutMineItemAudioBinding layoutMineItemAudioBinding) {
        layoutMineItemAudioBinding.audioPlayer.stop();
    }

    public void unbindItem(@NonNull AudioViewHolder audioViewHolder) {
        LayoutMineItemAudioBinding layoutMineItemAudioBinding = (LayoutMineItemAudioBinding) DataBindingUtil.getBinding(audioViewHolder.itemView);
        if (layoutMineItemAudioBinding != null) {
            layoutMineItemAudioBinding.audioPlayer.stop();
        }
    }

    private void bindImages(LayoutMineItemAudioBinding layoutMineItemAudioBinding, List<ImageV1> images) {
        List<ImageV1> shownImages;
        // Row views are reused, so cells from an earlier bind must be removed first.
        layoutMineItemAudioBinding.tagLayout.removeAllViews();
        // The listeners get this full copy, so the detail screen can reach pictures beyond the
        // three shown.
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
                // Only the third cell of a list longer than three gets the overlay, and the
                // overlay shows the total size. For example, 5 pictures give three cells with "5"
                // on the third, while 2 or 3 pictures get no overlay.
                View imageView = size <= 3 || i != 2 ? createImageView(this.context, image, false, false, 0, false) : createImageView(this.context, image, false, true, size, false);
                layoutMineItemAudioBinding.tagLayout.addView(imageView);
                // The index is a position in the full list, so the overlay cell opens at index 2.
                imageView.setOnClickListener(new ListPositionClickListener(allImages, i));
            }
            if (shownImages.size() != 4) {
                // Fill the rest of the row with empty placeholders
                int placeholderCount = 3 - (shownImages.size() % 3);
                if (placeholderCount != 3) {
                    for (int j = 0; j < placeholderCount; j++) {
                        // Placeholders load no image and get no click listener. They only take up
                        // a cell.
                        View placeholder = createImageView(this.context, null, false, false, 0, true);
                        layoutMineItemAudioBinding.tagLayout.addView(placeholder);
                    }
                    return;
                }
                return;
            }
            return;
        }
        // A lone picture is sized by its aspect ratio, while an empty list leaves the row cleared.
        if (images.size() == 1) {
            View imageView = createImageView(this.context, images.get(0), true, false, 0, false);
            imageView.setOnClickListener(new ListClickListener(allImages));
            layoutMineItemAudioBinding.tagLayout.addView(imageView);
        }
    }

    /**
     * view is unused, and only the list and position reach ImgDetailActivity.
     */
    public void openImageDetailAt(List<ImageV1> images, int position, View view) {
        ImgDetailActivity.startWithImages(this.context, images, position);
    }

    public void openImageDetail(List<ImageV1> images, View view) {
        ImgDetailActivity.startWithImages(this.context, images, 0);
    }

    /**
     * fitRatio chooses aspect-ratio sizing for a single image, showCount shows the overlay with
     * count, and placeholder makes an empty placeholder that has no image.
     */
    private View createImageView(Context context, ImageV1 image, boolean fitRatio, boolean showCount, int count, boolean placeholder) {
        // With a null parent the root's XML layout parameters are dropped, which is why
        // FlexboxLayout parameters are set below.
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
        // Grid cells and placeholders are gridWidth squares, and only fitRatio changes this.
        int width = gridWidth;
        int height = width;
        if (fitRatio) {
            // A single image keeps its aspect ratio
            int imageWidth = image.width;
            int imageHeight = image.height;
            if (imageWidth >= imageHeight) {
                int fixedWidth = landscapeSize;
                // For example, an 800x600 picture with a landscapeSize of 654 px gives 600 / 800 *
                // 654 = 490.5, truncated to 490 px high.
                int scaledHeight = (int) ((((float) imageHeight) * 1.0f) / ((float) imageWidth) * ((float) fixedWidth));
                // A zero result comes from a very wide picture, or from 0x0 dimensions whose 0/0
                // NaN casts to 0. Either case falls back to a landscapeSize square.
                if (scaledHeight != 0) {
                    width = fixedWidth;
                    height = scaledHeight;
                } else {
                    width = fixedWidth;
                    height = width;
                }
            } else {
                int fixedHeight = portraitSize;
                // For example, a 600x900 picture with a portraitSize of 744 px gives 600 / 900 *
                // 744 = 496 px wide.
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
            // Placeholders are transparent, while real cells show the drawable behind the picture.
            imageView.setBackgroundColor(0);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_profile_avatar);
        }
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(width, height);
        if (!fitRatio) {
            // Grid cells may stretch to share spare row width, while a fitRatio picture keeps its
            // computed size.
            layoutParams.setFlexGrow(1.0f);
        }
        itemView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (image != null) {
            ImageLoaderHelper.Companion.getLazyInstance().loadImage(context, image.url, null, imageView, -1, DensityUtil.dp2px(context, 4.0f), new int[0]);
        }
        return itemView;
    }

    /**
     * This listener serves a lone picture and opens the detail screen at index 0.
     */
    public class ListClickListener implements View.OnClickListener {
        private List<ImageV1> imageV1List;

        public ListClickListener(List<ImageV1> images) {
            this.imageV1List = images;
        }

        public void onClick(View view) {
            AudioItemAdapter.this.openImageDetail(this.imageV1List, view);
        }
    }

    /**
     * This listener serves a grid cell and opens at its stored index.
     */
    public class ListPositionClickListener implements View.OnClickListener {
        private List<ImageV1> imageV1List;
        private int index;

        public ListPositionClickListener(List<ImageV1> images, int position) {
            this.imageV1List = images;
            this.index = position;
        }

        public void onClick(View view) {
            AudioItemAdapter.this.openImageDetailAt(this.imageV1List, this.index, view);
        }
    }

    /**
     * The holder has no fields of its own, because its views are reached through the binding on
     * itemView.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public AudioViewHolder(View view) {
            super(view);
        }
    }
}
