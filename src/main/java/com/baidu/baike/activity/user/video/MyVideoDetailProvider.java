/*
 * Renders one version of the user's video as a list row. The adapter calls onCreateViewHolder to
 * inflate the row into a DetailHolder and onBindViewHolder to fill it from a version model.
 * bindDetailHolder sets the row heading from its list position, joins the lemma titles, and
 * chooses a playable player or a static cover from the status type. It also colors the status text
 * and shows the create time, the audit time and any audit reason. The activity supplies the rows
 * latest first, then online, after one header row, and the position check depends on that order.
 */
package com.baidu.baike.activity.user.video;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.baike.R;
import com.baidu.baike.app.VideoStatusHelper;
import app.ui.recycler.ItemProvider;
import app.storage.DateUtils;
import com.baidu.baike.common.image.ImageLoader;
import app.storage.StringUtils;
import com.baidu.baike.common.net.UserMyVideoDetailVersionModel;
import com.baidu.baike.support.video.SimpleVideoPlayer;

/**
 * "编辑过的视频详情"的Provider，适配显示上线/Latest数据
 */
public class MyVideoDetailProvider extends ItemProvider {

    /**
     * The casts hold because the activity registers only this provider and supplies only version
     * models.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindDetailHolder((DetailHolder) holder, (UserMyVideoDetailVersionModel) item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createDetailHolder(inflater, parent);
    }

    @NonNull
    protected DetailHolder createDetailHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new DetailHolder(inflater.inflate(R.layout.item_user_my_video_detail, parent,
                false));
    }

    protected void bindDetailHolder(@NonNull DetailHolder holder,
                                    @NonNull UserMyVideoDetailVersionModel item) {
        Context context = holder.itemView.getContext();
        // Layout position 1 is the first row after the header, which the activity fills with the
        // latest version; every other position is labelled as online.
        if (holder.getLayoutPosition() == 1) {
            holder.mTitle.setText(holder.itemView.getContext().getResources().getString(R.string.last_title));
        } else {
            holder.mTitle.setText(holder.itemView.getContext().getResources().getString(R.string.online_title));
        }

        holder.mVideoTitle.setText(item.secondTitle);
        // Lemma titles are joined with two trailing spaces each, so "A" and "B" give "A  B  ". A
        // null or empty list clears mTextLemma.
        if (item.lemmaList != null && item.lemmaList.size() != 0) {
            StringBuilder desc = new StringBuilder();
            for (int i = 0; i < item.lemmaList.size(); i++) {
                desc.append(item.lemmaList.get(i).lemmaTitle).append("  ");
            }
            holder.mTextLemma.setText(desc.toString());
        } else {
            holder.mTextLemma.setText("");
        }
        // For -1, the cover picture is shown instead of the player and the status text is cleared.
        int status = VideoStatusHelper.getStatusType(item.versionStatus);
        if (status != -1) {
            // 展示 播放器
            if (status != 0 && status != 1) {
                holder.mPic.setVisibility(View.GONE);
                holder.mPlayer.setVisibility(View.VISIBLE);
                holder.mPlayer.setUp(item.playUrl, item.coverPicUrl, R.drawable
                        .ic_default_list_item_bg);
                holder.mPlayer.setStoreLastPlay(false);
                holder.mPlayer.setTag(item.playUrl);
            } else {
                holder.mPic.setVisibility(View.VISIBLE);
                holder.mPlayer.setVisibility(View.GONE);
                ImageLoader.load(holder.itemView.getContext(), item.coverPicUrl, holder.mPic, R.drawable
                        .ic_default_list_item_bg);
            }
            if (!StringUtils.isBlankTrimmed(item.versionStatusDesc, true)) {
                // The colored range runs from the full text's length minus the description's
                // length minus one to the end, so the description and the one character before it
                // are colored. Example: a 14-character text ending in the 6-character "Passed"
                // colors characters 7 to 13.
                String status_desc = context.getString(R.string.last_status, item
                        .versionStatusDesc);
                // The auditing color is the default. Types 8, 3 and 1 get the fail color and 4 and
                // 6 the success color, the same grouping the activity uses for its header.
                int id = R.color.list_status_auditing_color;
                if (status == 8 || status == 3 || status
                        == 1) {
                    id = R.color.list_status_fail_color;
                } else if (status == 4 || status == 6) {
                    id = R.color.list_status_success_color;
                }
                SpannableString spanStatus = StringUtils.colorizeText(context, status_desc, status_desc
                        .length() - item.versionStatusDesc.length() - 1, status_desc
                        .length(), id);
                holder.mTextStatus.setText(spanStatus);
            } else {
                holder.mTextStatus.setText("");
            }
        } else {
            holder.mPic.setVisibility(View.VISIBLE);
            holder.mPlayer.setVisibility(View.GONE);
            ImageLoader.load(holder.itemView.getContext(), item.coverPicUrl, holder.mPic, R.drawable
                    .ic_default_list_item_bg);
            holder.mTextStatus.setText("");
        }
        holder.mTextCreateTime.setText(context.getString(R.string.last_create_time_format,
                DateUtils.formatDateTime(item.createTime)));
        // An audit time of 0 is shown as the audit_none text rather than a formatted date.
        if (item.auditTime != 0) {
            holder.mTextAuditTime.setText(context.getString(R.string.last_audit_time_format,
                    DateUtils.formatDateTime(item.auditTime)));
        } else {
            holder.mTextAuditTime.setText(context.getString(R.string.last_audit_time_format,
                    context.getString(R.string.audit_none)));
        }

        // The reason and its label are shown or hidden together, and only when the reason has
        // non-whitespace text.
        if (!StringUtils.isBlankTrimmed(item.auditReason, true)) {
            holder.mFailReason.setVisibility(View.VISIBLE);
            holder.mFailReasonDesc.setVisibility(View.VISIBLE);
            holder.mFailReason.setText(item.auditReason);
        } else {
            holder.mFailReason.setVisibility(View.GONE);
            holder.mFailReasonDesc.setVisibility(View.GONE);
        }
    }

    /**
     * The fields are package-private so the holder's binder can assign them. Binding runs in the
     * constructor, so a new holder's fields are set as soon as it is created.
     */
    static class DetailHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.image_last_pic)
        ImageView mPic;
        @Bind(R.id.player)
        SimpleVideoPlayer mPlayer;
        @Bind(R.id.text_last_video_title)
        TextView mVideoTitle;
        @Bind(R.id.text_lemma_list)
        TextView mTextLemma;
        @Bind(R.id.text_last_status)
        TextView mTextStatus;
        @Bind(R.id.text_last_audit_time)
        TextView mTextAuditTime;
        @Bind(R.id.text_last_create_time)
        TextView mTextCreateTime;
        @Bind(R.id.text_fail_reason_desc)
        TextView mFailReasonDesc;
        @Bind(R.id.text_fail_reason)
        TextView mFailReason;

        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
