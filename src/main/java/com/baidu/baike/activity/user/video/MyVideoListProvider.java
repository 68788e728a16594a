/*
 * Creates and fills one list row for each UserMyVideoList.UserMyVideoModel. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindHolder. These inflate the row layout into a
 * MyVideoListHolder, then write the cover, duration, title, lemma titles, counts and a status
 * badge onto it. Taps on the row and on its more button go through listener objects that hold this
 * provider and the row's model. The owning screen sets the two listener fields through the
 * setters.
 */
package com.baidu.baike.activity.user.video;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.app.VideoStatusHelper;
import com.baidu.baike.common.image.ImageLoader;
import com.baidu.baike.common.net.UserMyVideoLemmaList;
import com.baidu.baike.common.net.UserMyVideoList;
import app.storage.StringUtils;
import app.ui.recycler.ItemProvider;

import java.util.List;

public class MyVideoListProvider extends ItemProvider {

    /**
     * Null until setActionListener is called.
     */
    OnVideoActionListener actionListener;
    OnVideoSelectListener selectListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The casts assume this provider only receives holders from createHolder and data of type
        // UserMyVideoModel; anything else throws ClassCastException.
        bindHolder((MyVideoListHolder) holder, (UserMyVideoList.UserMyVideoModel) data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    public void setActionListener(OnVideoActionListener listener) {
        actionListener = listener;
    }

    public void setSelectListener(OnVideoSelectListener listener) {
        selectListener = listener;
    }

    @NonNull
    protected MyVideoListHolder createHolder(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Inflates against parent so the row gets its layout params, but with attachToRoot false
        // because RecyclerView attaches rows itself.
        return new MyVideoListHolder(inflater.inflate(R.layout.item_user_my_video_list,
                parent, false));
    }

    /**
     * Holders are recycled, so each bind rewrites the views. When the status type is -1 the badge
     * block is skipped, and mStatus keeps whatever it last showed.
     */
    protected void bindHolder(@NonNull MyVideoListHolder holder, @NonNull final UserMyVideoList.UserMyVideoModel data) {
        ImageLoader.loadWithError(holder.itemView.getContext(), data.coverPicUrl, holder.mBgImage, R.color.common_fifty_percent_transparent, R.drawable.ic_default_list_item_bg);
        holder.mPlayTime.setText(StringUtils.formatMinutesSeconds(data.playTime));
        holder.mTitle.setText(data.secondTitle);
        // Each lemma title is followed by two spaces, so titles A and B give "A  B  ". A null or
        // empty list clears the text.
        List<UserMyVideoLemmaList.UserMyVideoLemmaModel> lemmaList = data.lemmaList;
        if (lemmaList != null && lemmaList.size() > 0 && data.lemmaList != null && data.lemmaList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.lemmaList.size(); i++) {
                sb.append(data.lemmaList.get(i).lemmaTitle)
                        .append("  ");
            }
            holder.mTextLemma.setText(sb.toString());
        } else {
            holder.mTextLemma.setText("");
        }

        // A count of zero is shown as "-" instead of 0; goodNum below follows the same rule.
        if (data.playNum == 0) {
            holder.mPlayNum.setText("-");
        } else {
            holder.mPlayNum.setText(String.valueOf(data.playNum));
        }

        if (data.goodNum == 0) {
            holder.mGoodNum.setText("-");
        } else {
            holder.mGoodNum.setText(String.valueOf(data.goodNum));
        }

        // 默认显示
        holder.mImagePlay.setVisibility(View.VISIBLE);
        holder.mPlayTime.setVisibility(View.VISIBLE);

        // Status types 0 and 1 hide the play icon and the duration, and other known types show
        // them. Type -1 skips this block and keeps the visible defaults set just above.
        final int statusType = VideoStatusHelper.getStatusType(data.status);
        if (statusType != -1) {
            if (statusType != 0 && statusType != 1) {
                holder.mImagePlay.setVisibility(View.VISIBLE);
                holder.mPlayTime.setVisibility(View.VISIBLE);
            } else {
                holder.mImagePlay.setVisibility(View.INVISIBLE);
                holder.mPlayTime.setVisibility(View.INVISIBLE);
            }

            // Style groups are types 8, 3 and 1; types 4 and 6; and types 7, 5, 0 and 2. A type
            // outside all three groups keeps its earlier style but still receives statusDesc as
            // text.
            if (statusType == 8 || statusType == 3 || statusType == 1) {
                //审核不通过状态
                // 红色
                holder.mStatus.setTextAppearance(holder.itemView.getContext(), R.style.user_my_video_list_status_fail);
                holder.mStatus.setBackgroundResource(R.drawable.bg_rectangle_carnation_border_carnation);
            } else if (statusType == 4 || statusType == 6) {
                //通过状态
                // 绿色
                holder.mStatus.setTextAppearance(holder.itemView.getContext(), R.style.user_my_video_list_status_success);
                holder.mStatus.setBackgroundResource(R.drawable.bg_rectangle_palegreen_border_green);
            } else if (statusType == 7 || statusType == 5 || statusType == 0 || statusType == 2) {
                //审核中态
                // 灰色
                holder.mStatus.setTextAppearance(holder.itemView.getContext(), R.style.user_my_video_list_status_auditing);
                holder.mStatus.setBackgroundResource(R.drawable.bg_radius_light_gray);
            }

            holder.mStatus.setText(data.statusDesc);
        }

        // New listeners are created on each bind, so a tap reports the model this holder currently
        // shows, not one from an earlier row.
        holder.mBtnMore.setOnClickListener(new MoreClickListener(this, data));
        
        holder.itemView.setOnClickListener(new ItemClickListener(this, data));
    }

    static class MyVideoListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.relative_pic)
        ImageView mBgImage;
        @Bind(R.id.text_play_time)
        TextView mPlayTime;
        @Bind(R.id.text_title)
        TextView mTitle;
        @Bind(R.id.text_lemma_list)
        TextView mTextLemma;
        @Bind(R.id.text_play_num)
        TextView mPlayNum;
        @Bind(R.id.text_good_num)
        TextView mGoodNum;
        @Bind(R.id.text_status)
        TextView mStatus;
        @Bind(R.id.btn_more)
        ImageButton mBtnMore;
        @Bind(R.id.image_play)
        ImageView mImagePlay;

        public MyVideoListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnVideoActionListener {
        public void onItemAction(long videoId, long status, long secStatus);
    }

    public interface OnVideoSelectListener {
        public void onItemClick(long videoId);
    }
}
