/*
 * Turns each PagerDataItem into a full-page video row with cover, title, author avatar, status
 * label, delete icon and an embedded player, and ties that player to the RecyclerView lifecycle.
 * Binding copies the play URL and video id into the holder. Attaching the row registers an event
 * listener and posts a play request built from that URL. Detaching releases the player and deletes
 * the cache entry for the URL, and recycling destroys the player. Row taps toggle playback, while
 * the listener hears delete taps and online-status taps, and only for items with isSelf equal to
 * 1.
 */
package app.pager.listeners;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.play.pagervideo.data.PagerDataItem;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.kc.imageloader.ImageLoaderHelper;
import com.baidu.kc.library.bellenex.PagerPlayer;
import com.baidu.kc.network.CelebrityBaseInfo;

import app.mine.adapter.AuditFailedDialogs;
import app.pager.playlist.api.VideoPlayHelper;
import app.pager.playlist.api.VideoStatusUtils;
import app.ui.recycler.ItemProvider;
import media.cache.VideoCache;
import app.player.model.PlayerInfo;

public class PlayingPagerAdapter extends ItemProvider {

    /**
     * May be null; then no status or delete callbacks are wired, and status taps fall back to the
     * reject-reason dialog.
     */
    private OnPlayingActionListener listener;
    /**
     * Handed to every holder on bind and later sent with the start-play report.
     */
    private SourceType sourceType;

    public PlayingPagerAdapter(SourceType sourceType, OnPlayingActionListener actionListener) {
        this.listener = actionListener;
        this.sourceType = sourceType;
    }

    @Override
    public PlayingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_playing_pager, parent, false);
        return new PlayingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindPlayingItem((PlayingViewHolder) holder, (PagerDataItem) item);
    }

    /**
     * Runs on every bind of a reused holder, so each setter overwrites what the previous item
     * left; self is true only when isSelf equals 1, and any other value hides both the delete icon
     * and the status label.
     */
    public void bindPlayingItem(@NonNull PlayingViewHolder holder, @NonNull PagerDataItem item) {
        holder.loadCover(item.video.cover);
        holder.setTitle(item.video.title);
        // The play URL becomes the holder's reportId, used as the play request key and the cache
        // key on detach, and the video id becomes its position, which gates the start-play report.
        holder.setSourceInfo(item.video.playUrl, item.video.videoId);
        holder.setSourceType(sourceType);
        final boolean self = item.video.isSelf == 1;
        holder.setAvatar(item.video.celebrity, self);
        holder.updateStatus(self, item.video.videoStatus);
        // The delete icon shows on the user's own videos, and asks the listener to delete.
        holder.setDeleteVisible(self);
        // setStatusListener must run before the fallback below, because for a non-online status it
        // clears the click handler that the fallback then replaces.
        if (listener != null && self) {
            holder.setStatusListener(item.video.videoId, listener, item.video.videoStatus,
                    item.video.rejectReason);
            holder.setDeleteListener(listener, item.video.videoId);
        }
        // Tapping anywhere on the row pauses a playing video or starts a paused one.
        holder.itemView.setOnClickListener(v -> togglePlayback(holder, v));
        // An online status keeps the listener's handler; any other shows the reject reason on tap.
        if (listener == null || !self || !VideoStatusUtils.isOnline(item.video.videoStatus)) {
            holder.statusView.setOnClickListener(v -> showRejectReason(item, v));
        }
    }

    private static void togglePlayback(@NonNull PlayingViewHolder holder, View v) {
        if (holder.isPlayerPlaying()) {
            holder.pause();
        } else {
            holder.play();
        }
    }

    private static void showRejectReason(@NonNull PagerDataItem item, View v) {
        // Only status code 4 opens the dialog, with empty first two text arguments and the item's
        // reject reason; for any other status the tap does nothing.
        if (item.video.videoStatus == 4) {
            AuditFailedDialogs.showAuditFailedDialog(v.getContext(), "", "", item.video.rejectReason,
                    false);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        handleAttached((PlayingViewHolder) holder);
    }

    /**
     * Every attach registers the listener again and posts a fresh play request, so a row scrolled
     * back into view asks for playback again.
     */
    public void handleAttached(@NonNull PlayingViewHolder holder) {
        holder.postEventToPlayer();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        handleDetached((PlayingViewHolder) holder);
    }

    /**
     * Frees the player first, then deletes the VideoCache entry keyed by the reportId set at bind
     * time.
     */
    public void handleDetached(@NonNull PlayingViewHolder holder) {
        holder.release();
        VideoCache.delete(holder.reportId);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        handleRecycled((PlayingViewHolder) holder);
    }

    /**
     * Recycling calls destroy() on the player and clears the saved playing flag.
     */
    public void handleRecycled(@NonNull PlayingViewHolder holder) {
        holder.stop();
    }

    /**
     * Callbacks to the host: onStatusClick gets the id, raw status and reject reason of an online
     * own video; onItemDelete gets the video id and the holder's adapter position at tap time.
     */
    public interface OnPlayingActionListener {

        void onStatusClick(int videoId, int status, String rejectReason);

        void onItemDelete(int itemId, int position);
    }

    /**
     * Holds one row's views and its PagerPlayer; the playing flag carries whether video was
     * running from pauseOnDetach to resumeIfPlaying, and play, release and stop all reset it.
     */
    public static class PlayingViewHolder extends RecyclerView.ViewHolder {

        private ImageView cover;
        private PagerPlayer player;
        private TextView title;
        private ImageView avatar;
        private ImageView deleteIcon;
        private TextView statusView;
        private String reportId;
        private SourceType sourceType;
        private int position;
        private boolean playing;

        public PlayingViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.cover_iv);
            player = view.findViewById(R.id.ks_player);
            title = view.findViewById(R.id.title_tv);
            avatar = view.findViewById(R.id.author_ic);
            deleteIcon = view.findViewById(R.id.delete_iv);
            statusView = view.findViewById(R.id.video_status);
            // Each holder's player gets the shared user agent once at creation, so rebinding does
            // not set it again.
            player.setDefaultUserAgent(VideoPlayHelper.getUserAgent());
        }

        /**
         * The start-play report with source type, id and current time in milliseconds is sent only
         * when position, which holds the video id, is above zero; an id of 0 or below plays
         * without a report.
         */
        public void sendPlayerEvent(PlayerInfo info) {
            player.play(info);
            if (position > 0) {
                VideoPlayHelper.startPlay(sourceType, position, System.currentTimeMillis());
            }
        }

        public void postEventToPlayer() {
            if (player != null) {
                // The player's hashCode is the registration key; posting defers the play call
                // until the view's message queue runs it, with a PlayerInfo carrying 8 and the
                // play URL.
                player.registerPlayer(player.hashCode(), new PlayerEventListener(this));
                PlayerInfo info = new PlayerInfo(8, reportId);
                player.post(() -> sendPlayerEvent(info));
            }
        }

        public void pause() {
            if (player != null) {
                player.pause();
            }
        }

        /**
         * Records the running state before pausing, so playing, then pauseOnDetach, then
         * resumeIfPlaying starts the video again, while a video that was already paused stays
         * paused.
         */
        public void pauseOnDetach() {
            playing = isPlayerPlaying();
            pause();
        }

        public void resumeIfPlaying() {
            if (playing) {
                play();
            }
        }

        /**
         * The flag is cleared first, so a later resumeIfPlaying does nothing until another
         * pauseOnDetach records a running video.
         */
        public void play() {
            playing = false;
            if (player != null) {
                player.start();
            }
        }

        /**
         * A missing player counts as not playing.
         */
        public boolean isPlayerPlaying() {
            return player != null && player.isPlaying2();
        }

        public void release() {
            playing = false;
            if (player != null) {
                player.release();
            }
        }

        public void stop() {
            playing = false;
            if (player != null) {
                player.destroy();
            }
        }

        public void loadCover(String imageUrl) {
            ImageLoaderHelper.Companion.getInstance().loadImage(cover.getContext(), imageUrl, null,
                    cover, R.drawable.bg_placeholder, 0);
        }

        public void setTitle(String text) {
            title.setText(text);
        }

        /**
         * Both values stay in the holder until the next bind and are read again on attach and
         * detach.
         */
        public void setSourceInfo(String url, int id) {
            reportId = url;
            position = id;
        }

        private void setStatusVisible(boolean visible) {
            statusView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
        }

        public void setAvatar(CelebrityBaseInfo author, boolean isSelf) {
            // With an author, loads a circular image with a white stroke of width 3 and makes the
            // avatar unclickable; without one, only the default avatar image is set.
            if (author != null) {
                ImageLoaderHelper.Companion.getInstance()
                        .loadCircleImageWithStroke(itemView.getContext(), author.avator, avatar,
                                R.drawable.ic_default_avatar, 3f, Color.WHITE);
                avatar.setOnClickListener(null);
                avatar.setClickable(false);
            } else {
                avatar.setImageResource(R.drawable.ic_default_avatar);
            }
        }

        public void setDeleteVisible(boolean visible) {
            deleteIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setDeleteListener(OnPlayingActionListener listener, int id) {
            deleteIcon.setOnClickListener(v -> handleDeleteClick(listener, id, v));
        }

        private void handleDeleteClick(OnPlayingActionListener listener, int id, View v) {
            if (listener != null) {
                // The adapter position is read at tap time, so it reflects inserts or removals
                // since binding; RecyclerView gives NO_POSITION, which is -1, while the holder's
                // position is pending.
                listener.onItemDelete(id, getAdapterPosition());
            }
        }

        public void setStatusListener(int videoId, OnPlayingActionListener listener, int status,
                String rejectReason) {
            // Only an online status gets a tap handler; otherwise the handler is removed and the
            // view made unclickable, which bindPlayingItem then overrides with its reject-reason
            // fallback.
            if (VideoStatusUtils.isOnline(status)) {
                statusView.setOnClickListener(
                        v -> handleStatusClick(listener, videoId, status, rejectReason, v));
            } else {
                statusView.setOnClickListener(null);
                statusView.setClickable(false);
            }
        }

        private static void handleStatusClick(OnPlayingActionListener listener, int videoId,
                int status, String rejectReason, View v) {
            if (listener != null) {
                listener.onStatusClick(videoId, status, rejectReason);
            }
        }

        public void updateStatus(boolean isSelf, int status) {
            // The label shows only for own videos whose status needs one and maps to a string
            // resource above 0; failed statuses get their own text colour and background, others
            // white text, and every other case hides the label.
            if (isSelf && VideoStatusUtils.needsStatusLabel(status)) {
                int statusRes = VideoStatusUtils.getStatusTextRes(status);
                if (statusRes > 0) {
                    statusView.setText(statusRes);
                    boolean isFailed = VideoStatusUtils.isFailed(status);
                    statusView.setTextColor(
                            isFailed ? Color.parseColor("#FFCD00") : Color.parseColor("#FFFFFF"));
                    statusView.setBackgroundResource(
                            isFailed ? R.drawable.bg_video_playing_status_failed
                                    : R.drawable.bg_video_playing_status_normal);
                    setStatusVisible(true);
                } else {
                    setStatusVisible(false);
                }
            } else {
                setStatusVisible(false);
            }
        }
    }
}
