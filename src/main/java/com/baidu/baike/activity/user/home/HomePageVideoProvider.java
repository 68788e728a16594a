/*
 * Supplies the grid cell for one of a user's videos. It inflates item_home_page_video, loads the
 * cover with a placeholder, and shows the second title, a play count shortened by formatCount and
 * a duration from VideoInfo.formatDuration. Clicks on a cell go to a VideoItemClickListener built
 * from this provider and the item. The VideoClickListener the owner sets is kept in mListener.
 */
package com.baidu.baike.activity.user.home;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.clip.VideoInfo;
import com.baidu.baike.common.net.UserMyVideoList;
import app.ui.recycler.ItemProvider;
import com.baidu.baike.common.image.ImageLoader;

import java.math.BigDecimal;

public class HomePageVideoProvider extends ItemProvider {

    public interface VideoClickListener {
        void onVideoClick(UserMyVideoList.UserMyVideoModel item);
    }
    VideoClickListener mListener;

    public void setListener(VideoClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Only holders from createHolder and UserMyVideoModel data may reach here; anything else
        // fails the casts.
        bindHolder((HomePageVideoHolder) holder, (UserMyVideoList.UserMyVideoModel) data);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @NonNull
    protected HomePageVideoHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_home_page_video, parent, false);
        return new HomePageVideoHolder(v);
    }

    /**
     * Thresholds for the 万 (10^4) and 亿 (10^8) units, kept as doubles so the divisions in
     * formatCount keep their fraction.
     */
    private static final double TEN_THOUSAND = 10000;
    private static final double HUNDRED_MILLION = 1e8;
    /**
     * Counts below 10000 print as digits, so 9999 gives "9999". Counts below 1e8 are divided by
     * 10000 and rounded half-up to one decimal, so 12345 becomes 1.2345 and then "1.2万". Larger
     * counts use 1e8 and 亿 in the same way.
     */
    private String formatCount(final long num) {
        String NumStr = "";

        if (num < TEN_THOUSAND) {
            NumStr += num;

        } else if (num >= TEN_THOUSAND && num < HUNDRED_MILLION) {
            NumStr = new BigDecimal(num / TEN_THOUSAND).setScale(1, BigDecimal.ROUND_HALF_UP).toString();

            // setScale(1) always leaves exactly one decimal, so ".0" only matches a zero decimal,
            // which is cut along with the point: 20000 gives "2.0", then "2万".
            if (NumStr.lastIndexOf(".0") >= 0) {
                NumStr = NumStr.substring(0, NumStr.lastIndexOf("."));
            }
            NumStr += "万";
        } else {
            // For example 250000000 gives "2.5亿" and 300000000 gives "3亿".
            NumStr = new BigDecimal(num / HUNDRED_MILLION).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            if (NumStr.lastIndexOf(".0") >= 0) {
                NumStr = NumStr.substring(0, NumStr.lastIndexOf("."));
            }
            NumStr += "亿";
        }
        return NumStr;
    }

    protected void bindHolder(@NonNull HomePageVideoHolder holder, @NonNull final UserMyVideoList.UserMyVideoModel item) {
        final Context context = holder.itemView.getContext();
        // 视频封面
        ImageLoader.load(context, item.coverPicUrl, holder.mVideoCoverIV, R.drawable.ic_default_list_item_bg);
        // 视频标题
        holder.mVideoTitleTV.setText(item.secondTitle);
        // 视频播放量+视频长度
        holder.mVideoPlayNumTV.setText(holder.itemView.getResources().
                getString(R.string.user_video_play_num, formatCount(item.playNum)));
        // The 1000L operand makes the scaled playTime a long before it goes to formatDuration.
        holder.mVideoLenTV.setText(holder.itemView.getResources().
                getString(R.string.user_video_like_num,
                        VideoInfo.formatDuration(item.playTime * 1000L)));

        // A new listener on every bind, so a recycled cell clicks through to the item last bound
        // to it.
        holder.itemView.setOnClickListener(new VideoItemClickListener(this, item));
    }

    static class HomePageVideoHolder extends RecyclerView.ViewHolder {
        // 视频封面
        @Bind(R.id.image_video_cover)
        ImageView mVideoCoverIV;
        // 视频标题
        @Bind(R.id.text_video_title)
        TextView mVideoTitleTV;
        // 视频播放量
        @Bind(R.id.user_item_video_play_num)
        TextView mVideoPlayNumTV;
        // 视频长度
        @Bind(R.id.user_item_video_len)
        TextView mVideoLenTV;

        public HomePageVideoHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
