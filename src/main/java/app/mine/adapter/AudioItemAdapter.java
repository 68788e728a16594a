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

/**
 * Adapter for audio rows in the mine list. Each row shows the lesson's pictures in a flexbox grid
 * and an inline audio player.
 */
public class AudioItemAdapter extends ItemProvider {
    public Context context;
    /**
     * These sizes are static, so every new adapter overwrites them for all instances.
     */
    public static int gridWidth;
    public static int landscapeSize;
    public static int portraitSize;

    public AudioItemAdapter(Context context2) {
        this.context = context2;
        // Three columns after 38dp of margin. At a 3x density on a 1080px screen, 38dp is 114px,
        // so each cell is (1080 - 114) / 3 = 322px.
        gridWidth = (DensityUtil.getScreenWidth(context2) - DensityUtil.dp2px(context2, 38.0f)) / 3;
        landscapeSize = DensityUtil.dp2px(context2, 218.0f);
        portraitSize = DensityUtil.dp2px(context2, 248.0f);
    }

    @Override // app.ui.recycler.ItemProvider
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Stops playback when the row leaves the window, so a row scrolled off screen does not
        // keep playing.
        unbindItem((AudioViewHolder) viewHolder);
    }

    @Override // app.ui.recycler.ItemProvider
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object obj) {
        bindItem((AudioViewHolder) viewHolder, (ImgTextItemViewModel) obj);
    }

    @Override // app.ui.recycler.ItemProvider
    @NonNull
    public AudioViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new AudioViewHolder(((LayoutMineItemAudioBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_mine_item_audio, viewGroup, false)).getRoot());
    }

    /**
     * Does nothing when the item view has no data binding. The player is set up only when an audio
     * lesson is present.
     */
    public void bindItem(@NonNull AudioViewHolder audioViewHolder, @NonNull ImgTextItemViewModel imgTextItemViewModel) {
        LayoutMineItemAudioBinding layoutMineItemAudioBinding = (LayoutMineItemAudioBinding) DataBindingUtil.getBinding(audioViewHolder.itemView);
        if (layoutMineItemAudioBinding != null) {
            layoutMineItemAudioBinding.setImgTextItemViewModel(imgTextItemViewModel);
            // Applies the view model right away, before the image grid and player are filled in by
            // hand below.
            layoutMineItemAudioBinding.executePendingBindings();
            if (!(imgTextItemViewModel.audioLesson == null || imgTextItemViewModel.audioLesson.get() == null)) {
                bindImages(layoutMineItemAudioBinding, imgTextItemViewModel.audioLesson.get().pics);
                layoutMineItemAudioBinding.audioPlayer.setFilePath(imgTextItemViewModel.audioLesson.get().url);
                // The value is scaled by 1000 before it reaches the player, so 90 becomes 90000.
                layoutMineItemAudioBinding.audioPlayer.setDuration(imgTextItemViewModel.audioLesson.get().audioDuration * 1000);
                // The player registers under its own hash code, with a callback that holds this
                // row's binding.
                layoutMineItemAudioBinding.audioPlayer.register(layoutMineItemAudioBinding.audioPlayer.hashCode(), new AudioPlayerCallback(layoutMineItemAudioBinding));
            }
        }
    }

    public static void releaseAudio(LayoutMineItemAudioBinding layoutMineItemAudioBinding) {
        layoutMineItemAudioBinding.audioPlayer.stop();
    }

    public void unbindItem(@NonNull AudioViewHolder audioViewHolder) {
        LayoutMineItemAudioBinding layoutMineItemAudioBinding = (LayoutMineItemAudioBinding) DataBindingUtil.getBinding(audioViewHolder.itemView);
        if (layoutMineItemAudioBinding != null) {
            layoutMineItemAudioBinding.audioPlayer.stop();
        }
    }

    /**
     * Rebuilds the grid from scratch. An empty list leaves it empty, and a null list throws.
     */
    private void bindImages(LayoutMineItemAudioBinding layoutMineItemAudioBinding, List<ImageV1> list) {
        List<ImageV1> list2;
        layoutMineItemAudioBinding.tagLayout.removeAllViews();
        // The click listeners get this separate copy of every image, not only the ones that are
        // shown.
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
                // With more than three images, the third cell shows the total count. For 7 images
                // it shows "7".
                View imageView = size <= 3 || i != 2 ? createImageView(this.context, imageV12, false, false, 0, false) : createImageView(this.context, imageV12, false, true, size, false);
                layoutMineItemAudioBinding.tagLayout.addView(imageView);
                // The index points into the full copy, so the detail screen opens on the image
                // that was tapped.
                imageView.setOnClickListener(new ListPositionClickListener(arrayList, i));
            }
            if (list2.size() != 4) {
                // Fill the rest of the row with empty placeholders
                int size2 = 3 - (list2.size() % 3);
                if (size2 != 3) {
                    for (int i2 = 0; i2 < size2; i2++) {
                        View createImageView = createImageView(this.context, null, false, false, 0, true);
                        layoutMineItemAudioBinding.tagLayout.addView(createImageView);
                    }
                    return;
                }
                return;
            }
            return;
        }
        // A lone image gets its own aspect-ratio size and always opens the detail screen at the
        // first image.
        if (list.size() == 1) {
            View createImageView2 = createImageView(this.context, list.get(0), true, false, 0, false);
            createImageView2.setOnClickListener(new ListClickListener(arrayList));
            layoutMineItemAudioBinding.tagLayout.addView(createImageView2);
        }
    }

    public void openImageDetailAt(List<ImageV1> list, int i, View view) {
        ImgDetailActivity.startWithImages(this.context, list, i);
    }

    public void openImageDetail(List<ImageV1> list, View view) {
        ImgDetailActivity.startWithImages(this.context, list, 0);
    }

    /**
     * z chooses aspect-ratio sizing for a single image, z2 shows the count overlay with i, and z3
     * makes an empty placeholder that has no image.
     */
    private View createImageView(Context context2, ImageV1 imageV1, boolean z, boolean z2, int i, boolean z3) {
        // Inflated without a parent, so the flexbox params are set by hand below.
        View inflate = LayoutInflater.from(context2).inflate(R.layout.layout_mine_item_audio_image, (ViewGroup) null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_icon);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.image_more);
        TextView textView = (TextView) inflate.findViewById(R.id.image_more_count);
        if (z2) {
            relativeLayout.setVisibility(View.VISIBLE);
            textView.setText(i + "");
        } else {
            // INVISIBLE rather than GONE, so the overlay still takes up its space.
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
                // Height follows width. An 800x600 image with a 654px width gets 600 / 800 * 654 =
                // 490px.
                int i7 = (int) ((((float) i5) * 1.0f) / ((float) i4) * ((float) i6));
                // A result of 0 comes from a very flat image, or from 0x0, where 0/0 is NaN and
                // casts to 0. Either way it falls back to a square.
                if (i7 != 0) {
                    i2 = i6;
                    i3 = i7;
                } else {
                    i2 = i6;
                    i3 = i2;
                }
            } else {
                int i8 = portraitSize;
                // Width follows height. A 300x900 image with a 744px height gets 300 / 900 * 744 =
                // 248px.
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
            // Placeholders get a transparent background instead of the image frame.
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
        if (imageV1 != null) {
            ImageLoaderHelper.Companion.getLazyInstance().loadImage(context2, imageV1.url, null, imageView, -1, DensityUtil.dp2px(context2, 4.0f), new int[0]);
        }
        return inflate;
    }

    public class ListClickListener implements View.OnClickListener {
        private List<ImageV1> imageV1List;

        public ListClickListener(List<ImageV1> list) {
            this.imageV1List = list;
        }

        public void onClick(View view) {
            AudioItemAdapter.this.openImageDetail(this.imageV1List, view);
        }
    }

    public class ListPositionClickListener implements View.OnClickListener {
        private List<ImageV1> imageV1List;
        private int index;

        public ListPositionClickListener(List<ImageV1> list, int i) {
            this.imageV1List = list;
            this.index = i;
        }

        public void onClick(View view) {
            AudioItemAdapter.this.openImageDetailAt(this.imageV1List, this.index, view);
        }
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public AudioViewHolder(View view) {
            super(view);
        }
    }
}
