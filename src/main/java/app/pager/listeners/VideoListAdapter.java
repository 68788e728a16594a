/*
 * Binds paged video items into RecyclerView rows. The home source gets a portrait 9:16 layout with
 * author avatar and name, and every other source gets a 3:4 layout with a status label. The
 * ItemProvider base calls onCreateViewHolder and onBindViewHolder, and binding copies cover,
 * title, author, play count and status into the holder and wires its clicks. A row click turns the
 * adapter position into a list index using the offset from setPosition, then opens the pager
 * player with the source type and page origin given at construction.
 */
package app.pager.listeners;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.play.pagervideo.PlayingPagerActivity;
import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.kc.imageloader.ImageLoaderHelper;
import com.baidu.kc.network.CelebrityBaseInfo;

import app.mine.adapter.AuditFailedDialogs;
import app.storage.StringUtils;
import app.pager.playlist.api.VideoStatusUtils;
import app.ui.recycler.ItemProvider;

public class VideoListAdapter extends ItemProvider<PagerDataItem, VideoListAdapter.VideoItemHolder> {
    /**
     * Set only in the constructor from sourceType, so assigning sourceType later does not change
     * the layout or the holder mode.
     */
    public boolean home;
    // offset subtracted from the adapter position to get the index in the playing list
    public int position;
    public SourceType sourceType;

    /**
     * Page origin passed unchanged to the player on each row click.
     */
    public int pageFrom;

    public VideoListAdapter(@NonNull SourceType sourceType, int pageFrom) {
        this.sourceType = sourceType;
        this.pageFrom = pageFrom;
        this.home = sourceType == SourceType.HOME;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoItemHolder holder, @NonNull PagerDataItem data) {
        bindItem(holder, data);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public VideoItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The portrait flag passed to the holder must match the inflated layout, because each
        // layout contains only the views its mode looks up.
        int layoutRes = home ? R.layout.layout_video_list_ratio_item_9_16 : R.layout.layout_video_list_ratio_item_3_4;
        View itemView = inflater.inflate(layoutRes, parent, false);
        return new VideoItemHolder(itemView, home);
    }

    /**
     * Runs on every bind, including recycled holders, so each setter must overwrite or hide what
     * the previous item left, and the listeners are re-set to capture the current holder and item.
     */
    public void bindItem(@NonNull final VideoItemHolder holder, @NonNull final PagerDataItem dataItem) {
        holder.setCover(dataItem.video.cover);
        holder.setTitle(dataItem.video.title);
        holder.setAuthor(dataItem.video.celebrity);
        holder.setPlayCount(dataItem.video.playCnt);
        holder.setStatus(dataItem.video.videoStatus);

        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
        // the status label only exists in the non-portrait layout
        TextView statusView = VideoItemHolder.getStatusView(holder);
        if (statusView != null) {
            statusView.setOnClickListener(view -> onStatusClick(dataItem, view));
        }
    }

    public void onItemClick(@NonNull final VideoItemHolder holder, View view) {
        // The adapter position is read at click time, not at bind time, so later inserts and moves
        // are reflected; for example, with position set to 1, adapter position 3 opens index 2.
        int index = holder.getAdapterPosition() - position;
        PlayingPagerActivity.start(view.getContext(), index, sourceType, pageFrom);
    }

    /**
     * Any status other than 4 does nothing, even though the listener is attached on every 3:4
     * bind.
     */
    public static void onStatusClick(@NonNull PagerDataItem dataItem, View view) {
        if (dataItem.video.videoStatus == 4) {
            //审核失败，点击弹出失败弹框
            AuditFailedDialogs.showAuditFailedDialog(view.getContext(), "", "", dataItem.video.rejectReason, false);
        }
    }


    /**
     * Looks up the row's views once per inflation; fields for views the current mode lacks stay
     * null, and the setters skip them.
     */
    public static class VideoItemHolder extends RecyclerView.ViewHolder {

        public boolean portrait;
        public ImageView coverView;
        public TextView titleView;
        public ImageView authorIcon;
        public TextView authorName;
        public TextView playCountView;
        public TextView statusView;


        public VideoItemHolder(@NonNull View itemView, boolean portrait) {
            super(itemView);
            this.portrait = portrait;
            this.coverView = itemView.findViewById(R.id.cover_iv);
            this.titleView = itemView.findViewById(R.id.title_tv);
            if (portrait) {
                this.authorIcon = itemView.findViewById(R.id.author_ic);
                this.authorName = itemView.findViewById(R.id.author_name);

            } else {
                this.statusView = itemView.findViewById(R.id.video_status);

            }
            this.playCountView = itemView.findViewById(R.id.play_count);
        }


        public void setTitle(String title) {
            titleView.setText(title);
        }

        public static TextView getStatusView(VideoItemHolder holder) {
            return holder.statusView;
        }


        /**
         * The last requested URL is kept as a tag keyed by the cover view id, so rebinding the
         * same item skips a reload; a new URL, or no tag yet, starts a load with a rounded
         * placeholder.
         */
        public void setCover(String coverUrl) {
            Object tag = coverView.getTag(R.id.cover_iv);
            if (!(tag instanceof String) || !TextUtils.equals((String) tag, coverUrl)) {
                ImageLoaderHelper instance = ImageLoaderHelper.Companion.getInstance();
                instance.loadImage(coverView.getContext(), coverUrl, null, coverView, R.drawable.bg_common_placeholder_with_6_radius, coverView.getResources().getDimensionPixelSize(R.dimen.video_list_item_radius), new int[0]);

                // The tag is recorded as soon as the load starts, so a later bind with the same
                // URL starts no new load whatever its outcome.
                coverView.setTag(R.id.cover_iv, coverUrl);
            }
        }

        /**
         * Every path that does not show the label hides it, so a recycled row never keeps an old
         * label; for example, status 2 has a text resource but fails needsStatusLabel and is
         * hidden.
         */
        public void setStatus(int status) {
            if (portrait) {
                return;
            }
            if (statusView != null) {
                if (VideoStatusUtils.needsStatusLabel(status)) {
                    int resID = VideoStatusUtils.getStatusTextRes(status);
                    if (resID > 0) {
                        statusView.setText(resID);
                        boolean failed = VideoStatusUtils.isFailed(status);
                        // Failed statuses get their own text color and failure background, and the
                        // rest get white text on the normal background.
                        statusView.setTextColor(failed ? Color.parseColor("#F0B24A") : Color.parseColor("#FFFFFF"));
                        statusView.setBackgroundResource(failed ? R.drawable.bg_video_playing_status_failed : R.drawable.bg_video_playing_status_normal);
                        statusView.setVisibility(View.VISIBLE);
                    } else {
                        statusView.setVisibility(View.GONE);
                    }
                } else {
                    statusView.setVisibility(View.GONE);
                }
            }
        }

        public void setAuthor(CelebrityBaseInfo author) {
            if (!portrait || authorIcon == null || authorName == null)
                return;
            // A null author resets the avatar to the default and clears the name so a recycled row
            // shows no stale author.
            if (author == null) {
                authorIcon.setImageResource(R.drawable.ic_default_avatar);
                authorName.setText("");
                return;
            }
            ImageLoaderHelper.Companion.getInstance().loadAvatar(itemView, author.avator, authorIcon, R.drawable.ic_default_avatar);
            authorName.setText(author.name);
        }

        public void setPlayCount(int count) {
            // Zero or negative counts hide the view, and positive ones are shown abbreviated by
            // StringUtils.
            if (count > 0) {
                playCountView.setText(StringUtils.formatNumberAbbreviated(count, false));
                playCountView.setVisibility(View.VISIBLE);
            } else {
                playCountView.setVisibility(View.GONE);
            }

        }
    }

}
