/*
 * Binds audio rows: each row shows an inline audio player, a title and the attached pictures laid
 * out in a flexbox. bindAudio applies data binding, then builds the picture area through
 * bindImages and createImageView, and sizes and loads the player. Picture clicks go through
 * GridImageClickListener or ItemClickListener back to openImageAt or openImage, which start the
 * image detail screen with the full picture list. Playback is stopped when a row detaches from the
 * window. The size fields are static, so every instance shares the values computed by the most
 * recent constructor.
 */
package app.selsarix.special.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.eureka.page.detail.ImgDetailActivity;
import com.baidu.kc.imageloader.ImageLoaderHelper;
import com.baidu.kc.network.ImageV1;
import com.google.android.flexbox.FlexboxLayout;

import app.databinding.SpecialItemAudioBinding;
import app.player.clarity.DensityUtil;
import app.ui.recycler.ItemProvider;
import page.refresh.span.CenteredImageSpan;

import java.util.ArrayList;
import java.util.List;

public class AudioItemAdapter extends ItemProvider {

    public Context context;
    public Labeled tag;


    /**
     * Width of one grid thumbnail, a third of the screen minus 38dp of margins. It is static, so
     * each new adapter overwrites it with its own context's metrics.
     */
    public static int itemWidth;
    public static int smallImageSize;//小图max尺寸
    public static int largeImageSize;//大图max尺寸

    public AudioItemAdapter(Context context, Labeled tag) {
        this.context = context;
        // Example: a 1080px screen at density 3 gives (1080 - 114) / 3 = 322px per thumbnail.
        itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dipToPx(context, 38F)) / 3;
        smallImageSize = DensityUtil.dipToPx(context, 218F);
        largeImageSize = DensityUtil.dipToPx(context, 248F);

        // tag is read only for pinned rows, where a null value selects the tips icon.
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindAudio((AudioViewHolder) viewHolder, (SpecialItemViewModel) item);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Stops any playback as soon as the row leaves the window, so audio does not keep playing
        // from a scrolled-off or recycled holder.
        releaseHolder((AudioViewHolder) holder);
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        SpecialItemAudioBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_special_item_audio,
                parent, false);
        return new AudioViewHolder(binding.getRoot());
    }

    public void bindAudio(@NonNull AudioViewHolder viewHolder, @NonNull SpecialItemViewModel viewModel) {
        SpecialItemAudioBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        if (binding != null) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();

            // 音频和图片处理，如果是单个图，显示大图，如果是多个图显示网格图
            if (viewModel.audioLesson != null && viewModel.audioLesson.get() != null) {
                bindImages(binding, viewModel.audioLesson.get().pics);

                // 音频相关设置
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.audioPlayer.getLayoutParams();
                lp.height = DensityUtil.dipToPx(context, 30F);
                // The player spans two thumbnail widths plus 3dp, so it lines up with the first
                // two cells of the three-column grid.
                lp.width = itemWidth * 2 + DensityUtil.dipToPx(context, 3F);
                binding.audioPlayer.setLayoutParams(lp);
                // 列表页播放
                binding.audioPlayer.setFilePath(viewModel.audioLesson.get().url);
                // The duration is scaled by 1000 before being handed to the player, so 12 becomes
                // 12000.
                binding.audioPlayer.setDuration(viewModel.audioLesson.get().audioDuration * 1000);
                // The player's own identity hash is used as the registration key, paired with a
                // callback that holds this row's binding.
                binding.audioPlayer.register(binding.audioPlayer.hashCode(), new AudioPlayerCallback(binding));
            }

            if (viewModel.isTop.get()) {

                int drawId = R.drawable.ic_top_tag;
                if (tag == null || !context.getString(R.string.selsarix_special_tag_all).equals(tag.getTitle())) {
                    drawId = R.drawable.ic_top_tag_tips;
                }

                // With no lesson, the spanned text is just the three spaces, so a pinned row shows
                // only the icon.
                SpannableString spannableString = new SpannableString("   " + (viewModel.audioLesson != null && viewModel.audioLesson.get() != null ? viewModel.audioLesson.get().title : ""));
                spannableString.setSpan(new CenteredImageSpan(binding.getRoot().getContext(), drawId), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.titleText.setText(spannableString);

            } else {
                binding.titleText.setText(viewModel.audioLesson != null && viewModel.audioLesson.get() != null ? viewModel.audioLesson.get().title : "");
            }
        }
    }

    /**
     * Static helper that stops playback for a binding without needing a holder.
     */
    public static void stopPlayback(SpecialItemAudioBinding binding) {
        binding.audioPlayer.stop();
    }

    public void releaseHolder(@NonNull AudioViewHolder viewHolder) {
        SpecialItemAudioBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        if (binding != null) {
            binding.audioPlayer.stop();
        }
    }

    private void bindImages(SpecialItemAudioBinding binding, List<ImageV1> images) {
        // Holders are recycled, so thumbnails from the previous item must be removed before new
        // ones are added.
        binding.tagLayout.removeAllViews();

        // A copy of the full list is handed to the click listeners, so the detail screen can page
        // through every picture even when only three are shown.
        List allImages = new ArrayList();
        for (ImageV1 imageV1 : images) {
            allImages.add(imageV1);
        }

        if (images.size() > 1) {
            int totalCount = images.size();
            List subImages = images;
            boolean showImgMore = false;
            // With more than three pictures only the first three are shown, and the third carries
            // an overlay with the total. For example, five pictures show indices 0 to 2, and the
            // third is labelled "5".
            if (images.size() > 3) {//图片部分
                subImages = images.subList(0,3);
                showImgMore = true;
            }

            for (int i = 0; i < subImages.size(); i++) {
                ImageV1 iamge = (ImageV1) subImages.get(i);
                View itemView = i != 2 || !showImgMore ? createImageView(context, iamge, false, false, 0, false)
                        : createImageView(context, iamge, false, true, totalCount, false);
                binding.tagLayout.addView(itemView);
                // Each thumbnail opens the detail screen at its own index i within the full list.
                itemView.setOnClickListener(new GridImageClickListener(this, allImages, i));
            }

            // 补齐 3 张布局
            if (subImages.size() != 4) {
                // Empty placeholder cells pad the last row to three, so real thumbnails keep their
                // third-of-row width. Two pictures give 2 % 3 = 2 and a gap of 1, so one
                // placeholder is added. Three pictures give a gap of 3, which is skipped.
                int modLine = subImages.size() % 3;
                int gap = 3 - modLine;
                if (gap != 3) {
                    for (int i = 0; i < gap; i++) {
                        View itemView = createImageView(context, null, false, false, 0, true);
                        binding.tagLayout.addView(itemView);
                    }
                }
            }
        } else if (images.size() == 1) {
            // A single picture is shown large rather than in the grid, and clicking it opens the
            // detail screen at the first index.
            View itemView = createImageView(context, images.get(0), true, false, 0, false);
            itemView.setOnClickListener(new ItemClickListener(this, allImages));
            binding.tagLayout.addView(itemView);
        }
    }

    // 点击进入指定图片列表
    public void openImageAt(List images, int openIdx, View view) {
        // Starts the detail screen at openIdx within images, using the adapter's context.
        ImgDetailActivity.startWithImages(context, images, openIdx);
    }

    public void openImage(List images, View view) {
        ImgDetailActivity.startWithImages(context, images, 0);
    }

    private View createImageView(Context context, ImageV1 image, boolean isBigShow, boolean showMoreCount, int moreCount, boolean placeholder) {
        // Inflated without a parent, because the flexbox layout params are assigned explicitly
        // below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_mine_item_audio_image, null);
        ImageView iconView = itemView.findViewById(R.id.image_icon);
        RelativeLayout moreHintView = itemView.findViewById(R.id.image_more);
        TextView moreHintCountView = itemView.findViewById(R.id.image_more_count);

        if (showMoreCount) {
            moreHintView.setVisibility(View.VISIBLE);
            moreHintCountView.setText(moreCount + "");
        } else {
            moreHintView.setVisibility(View.INVISIBLE);
        }
        // Grid cells and placeholders default to a square of itemWidth, and only the large single
        // picture is resized.
        int height = itemWidth;
        int width = itemWidth;
        //大图显示
        if (isBigShow) {
            // A landscape or square picture is fixed at the small width with its height scaled to
            // keep the ratio. For example, an 800x400 picture with width 654px gets height 0.5 *
            // 654 = 327. A portrait picture is fixed at the large height with its width scaled
            // instead.
            if (image.width >= image.height) {
                width = smallImageSize;
                height = (int) (image.height * 1.0f / image.width * width);
                // If the ratio rounds down to 0, the cell falls back to a square so it is never
                // collapsed.
                if (height == 0) {
                    height = width;
                }
            } else {
                height = largeImageSize;
                width = (int) (image.width * 1.0f / image.height * height);
                if (width == 0) {
                    width = height;
                }
            }
        }
        // 占位
        if (placeholder) {
            // Placeholders get a transparent background and no image, so they only occupy space.
            iconView.setBackgroundColor(0);
        } else {
            iconView.setBackgroundResource(R.drawable.bg_profile_avatar);
        }

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(width, height);
        if (!isBigShow) {
            // Grid cells may grow to fill leftover row width, while the large single picture keeps
            // its computed size.
            lp.setFlexGrow(1.0f);
        }
        itemView.setLayoutParams(lp);

        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Placeholders pass a null image, so no load is started for them.
        if (image != null) {
            ImageLoaderHelper.Companion.getLazyInstance()
                    .loadImage(context, image.url, null, iconView, -1, DensityUtil.dipToPx(context, 4F), new int[0]);
        }
        return itemView;
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public AudioViewHolder(View itemView) {
            super(itemView);
        }
    }
}
