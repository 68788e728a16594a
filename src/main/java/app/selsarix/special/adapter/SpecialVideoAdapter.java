/*
 * Item provider for special-topic videos. It creates holders from the video item layout and binds
 * a SpecialItemViewModel to each one. Binding sizes the cover to the video's aspect ratio,
 * attaches a per-holder observer to the item's video data, and puts a tag image before the title
 * when the item is pinned to the top. The static openVideo starts ContainerActivity with the video
 * detail fragment and the lesson as extras.
 */
package app.selsarix.special.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SpecialItemVideoBinding;
import app.imagedetail.VideoDetailFragment;
import app.player.clarity.DensityUtil;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.network.ImageV1;
import com.baidu.kc.network.LessonVideoV1;

import page.refresh.span.CenteredImageSpan;

public class SpecialVideoAdapter extends ItemProvider {
    /**
     * These sizes are shared by all instances. Each constructor overwrites both with its context's
     * pixel sizes for 218dp and 248dp, which bound the cover box.
     */
    public static int itemWidth;

    public static int itemHeight;

    public Labeled category;

    public LifecycleOwner lifecycleOwner;

    public Context context;

    public SpecialVideoAdapter(Context context, LifecycleOwner lifecycleOwner, Labeled category) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        itemWidth = DensityUtil.dp2px(context, 218.0F);
        itemHeight = DensityUtil.dp2px(context, 248.0F);
        this.category = category;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts require that this provider only receives SpecialItemViewModel items and its
        // own VideoViewHolder2 holders.
        bindVideoItem((VideoViewHolder2) holder, (SpecialItemViewModel) item);
    }

    @Override
    @NonNull
    public VideoViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        SpecialItemVideoBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.layout_special_item_video, parent, false);
        return new VideoViewHolder2(binding.getRoot());
    }


    /**
     * 绑定视频条目
     *
     * @param holder ViewHolder
     * @param item   item数据
     */
    public void bindVideoItem(@NonNull VideoViewHolder2 holder, @NonNull SpecialItemViewModel item) {
        SpecialItemVideoBinding binding = DataBindingUtil.getBinding(holder.itemView);
        //根据视频大小动态调整布局
        ImageV1 cover = item.videoLesson.get().videoCover;
        int w = cover.width, h = cover.height;
        int coverWidth, coverHeight;
        // Landscape or square covers fill itemWidth and scale their height. Portrait covers fill
        // itemHeight and scale their width. For example, with itemWidth 654, a 1920x1080 cover
        // becomes 654 wide and 367 high (1080/1920x654 = 367.875, truncated). With itemHeight 744,
        // a 720x1280 cover becomes 418 wide (720/1280x744 = 418.5, truncated) and 744 high.
        if (w >= h) {
            coverWidth = itemWidth;
            coverHeight = (int) (h * 1.0F / w * coverWidth);
        } else {
            coverHeight = itemHeight;
            coverWidth = (int) (w * 1.0F / h * coverHeight);
        }
        ViewGroup.LayoutParams layoutParams = binding.coverImage.getLayoutParams();
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        binding.coverImage.setLayoutParams(layoutParams);

        // Bindings are flushed immediately, so the row shows this item's data in the same pass,
        // before the title is set manually below.
        binding.setViewModel(item);
        binding.executePendingBindings();

        //监听视频事件
        if (holder.boundItem != null && holder.videoObserver != null) {
            holder.boundItem.videoHolder.videoData.removeObserver(holder.videoObserver);
        }
        holder.videoObserver = new LessonVideoObserver(holder);
        holder.boundItem = item;
        item.videoHolder.videoData.observe(lifecycleOwner, holder.videoObserver);

        // Pinned titles get three leading spaces, with an image span covering the first one. The
        // icon is ic_top_tag when the category title equals the all-tag string, and
        // ic_top_tag_tips otherwise or when category is null.
        if (item.isTop.get()) {
            //标题置顶逻辑 start
            int resId = (category != null && context.getString(R.string.selsarix_special_tag_all).equals(category.getTitle()))
                    ? R.drawable.ic_top_tag : R.drawable.ic_top_tag_tips;
            SpannableString spannableString = new SpannableString("   " + item.videoLesson.get().videoTitle);
            spannableString.setSpan(new CenteredImageSpan(binding.getRoot().getContext(), resId),
                    0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.countText.setText(spannableString);
            //标题置顶逻辑 end
        } else {
            binding.countText.setText(item.videoLesson.get().videoTitle);
        }
    }

    /**
     * 跳转到视频播放页
     *
     * @param holder 条目的ViewHolder
     * @param video  要播放的视频, 为空时不跳转
     */
    public static void openVideo(@NonNull VideoViewHolder2 holder, LessonVideoV1 video) {
        if (video != null) {
            Intent intent = new Intent(holder.itemView.getContext(), ContainerActivity.class);
            // ContainerActivity receives the fragment class name under "fragment" and a Bundle
            // under "bundle", whose "tplLessonVideoV1" key holds the serializable lesson.
            intent.putExtra("fragment", VideoDetailFragment.class.getCanonicalName());

            // new bundle
            Bundle bundle = new Bundle();
            bundle.putSerializable("tplLessonVideoV1", video);
            intent.putExtra("bundle", bundle);
            holder.itemView.getContext().startActivity(intent);
        }
    }

    /**
     * The holder remembers the item it shows and the observer it registered, so the next bind can
     * remove that observer.
     */
    public class VideoViewHolder2 extends RecyclerView.ViewHolder {
        private SpecialItemViewModel boundItem;

        private LessonVideoObserver videoObserver;

        public VideoViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
