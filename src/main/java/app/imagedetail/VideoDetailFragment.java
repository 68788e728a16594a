/*
 * Plays one lesson video on its own page, with a seek bar, a current-time label and a total-time
 * label. launch wraps a URL and cover image in a LessonVideoV1 and starts ContainerActivity with
 * it. initParam reads it back, or finishes the activity if it is missing. initData then stores it
 * in the view model, binds the player view and calls loadVideo, which registers the listeners and
 * posts the play request. Player progress reaches onProgress, and user drags return to the player
 * through SeekListener, which shares player, duration and progressMax with the fragment.
 */
package app.imagedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.baidu.baike.R;
import com.baidu.eureka.page.detail.vm.VideoDetailViewModel;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.library.bellenex.PagerPlayer;
import com.baidu.kc.network.LessonVideoV1;

import app.databinding.DetailVideoFragmentBinding;
import app.pager.playlist.api.VideoPlayHelper;
import app.player.clarity.DensityUtil;
import app.player.model.PlayerInfo;
import app.storage.ScreenUtils;
import app.storage.StatusBarUtil;

import java.io.Serializable;

public class VideoDetailFragment extends BaseFragment<DetailVideoFragmentBinding, VideoDetailViewModel>
       implements PagerPlayer.PlayingTimeListener {

    /**
     * Taken from binding.playerView in initData and null until then, which is why the control
     * methods check it first.
     */
    private PagerPlayer player;

    private LessonVideoV1 lesson;

    /**
     * The seek bar's range, read from a resource in initData; SeekListener divides the bar
     * position by it to map it to a time.
     */
    private long progressMax;

    /**
     * Last total time reported by onProgress. loadVideo resets it to 0, and SeekListener previews
     * drag times only once it is positive.
     */
    private long duration;

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekListener(VideoDetailFragment.this);

    /**
     * For example, currentTime 30000 and totalTime 120000 give 0.25 * 10000 = 2500. A zero total
     * is replaced by 1 to avoid dividing by zero, and the total label is rewritten only when the
     * total changes.
     */
    @Override
    public void onProgress(long currentTime, long totalTime) {
        // progress is expressed in ten-thousandths of the total time
        int progress = (int) (((float)currentTime / (totalTime == 0 ? 1 : totalTime)) * 10000);
        binding.progressBar.setProgress(progress);
        String text = DensityUtil.formatTime(currentTime);
        binding.titleView.setText(text);
        if (duration != totalTime) {
            duration = totalTime;
            String total = DensityUtil.formatTime(totalTime);
            if (!TextUtils.isEmpty(total)) {
                binding.timeView.setText(total);
            }
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying2();
    }

    /**
     * The argument is ignored; it only lets an observer call this directly.
     */
    public void togglePlayback(Object obj) {
        if (isPlaying()) {
            pausePlayer();
        } else {
            startPlayer();
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Uses a translucent status bar on KitKat or later unless ScreenUtils reports translucency
     * disabled; otherwise paints the status bar black.
     */
    private void initStatusBar() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !ScreenUtils.isTranslucentDisabled(activity)) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                StatusBarUtil.setTranslucent(activity);
            } else {
                StatusBarUtil.setColor(activity, getResources().getColor(R.color.black));
            }
        }
    }

    public void finishPage(Object obj) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_detail_video;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the time listener before destroying the player, so no progress updates reach the
        // torn-down view.
        releasePlayer();
    }

    @Override
    public void initParam() {
        // The key must match the one launch writes. Without a LessonVideoV1 the page closes, and
        // initData then does nothing because lesson stays null.
        Serializable obj = getArguments() != null ? getArguments().getSerializable("tplLessonVideoV1") : null;
        if (obj instanceof LessonVideoV1) {
            this.lesson = (LessonVideoV1) obj;
            initStatusBar();
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    public void handleEvent(PlayerInfo playerInfo) {
        player.play(playerInfo);
    }

    public void loadVideo() {
        // The video comes from the view model, which initData fills before calling this.
        LessonVideoV1 v1 = binding.getViewModel().video.get();
        String videoPlayUrl = null;
        if (v1 != null) {
            videoPlayUrl = v1.videoPlayUrl;
        }
        if (!TextUtils.isEmpty(videoPlayUrl) && player != null) {
            player.registerPlayer(player.hashCode(), new PlayerCallback(this));
            // Resetting the duration makes the first progress report of the new video refresh the
            // total label.
            duration = 0;
            player.setPlayingTimeListener(VideoDetailFragment.this);
            PlayerInfo playerInfo = new PlayerInfo(8, videoPlayUrl);
            // The request is not played inline; it is handed to player.post wrapped in DataTask.
            player.post(new DataTask(this, playerInfo));
        }
    }

    public void startPlayer() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void initData() {
        if (lesson != null) {
            // Must be set before any drag, because SeekListener divides by it.
            progressMax = getResources().getInteger(R.integer.progressbar_max_range);
            binding.getViewModel().video.set(lesson);
            player = binding.playerView;
            player.setDefaultUserAgent(VideoPlayHelper.getUserAgent());
            loadVideo();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.setPlayingTimeListener(null);
            player.destroy();
        }
    }

    public void setMuted(boolean muted) {
        if (player != null) {
            player.setMuted(muted);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.store.commentData.observe(this, new FinishPageObserver(this));
        viewModel.store.videoData.observe(this, new PlaybackToggleObserver(this));
        viewModel.store.favoriteData.observe(this, new MutedObserver(this));
        // Installs the drag handling only after the view-model observers are wired.
        binding.progressBar.setOnSeekBarChangeListener(seekListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        if (activity != null) {
            // The screen is kept on only while the fragment is resumed; onResume adds the flag
            // back.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private static class SeekListener implements SeekBar.OnSeekBarChangeListener {

        private final VideoDetailFragment fragment;

        SeekListener(VideoDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fragment.player == null) {
                return;
            }
            if (fromUser && fragment.duration > 0) {
                // Shown only for user drags once a duration is known. For example, getDuration
                // 200000, progress 500 and progressMax 1000 give 100000.
                long currentTime = (long) ((float) fragment.player.getDuration() * progress / fragment.progressMax);
                String text = DensityUtil.formatTime(currentTime);
                fragment.binding.titleView.setText(text);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (fragment.player == null) {
                return;
            }
            // Paired with pauseProgressUpdates(false) when the drag ends.
            fragment.player.pauseProgressUpdates(true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (fragment.player == null) {
                return;
            }
            long currentTime = fragment.player.getDuration();
            // For example, getDuration 60000 with progress 999 of 1000 gives 59940. That is 60 ms
            // from the end, so the target is pulled back to 57000. A video shorter than 3000 ms
            // seeks to 0.
            int seek = (int) (currentTime * (seekBar.getProgress() / (fragment.progressMax * 1f)));
            // keep the seek target at least 3 seconds before the end
            seek = currentTime - seek < 3000 ? (int) Math.max(0, currentTime - 3000) : seek;
            fragment.player.seekTo(seek);
            fragment.player.pauseProgressUpdates(false);
            // Playback resumes after a seek even if the player had been paused.
            if (!fragment.isPlaying()) {
                fragment.startPlayer();
            }
        }
    }

    /**
     * An empty URL does nothing. NEW_TASK lets a non-Activity context start the page, and the
     * lesson travels in the bundle under the key initParam reads.
     */
    public static void launch(Context context, String url, String image) {
        if (!TextUtils.isEmpty(url)) {
            LessonVideoV1 v1 = new LessonVideoV1();
            v1.videoPlayUrl = url;
            v1.videoCover.url = image;
            Intent intent = new Intent(context, ContainerActivity.class);
            intent.putExtra("fragment", VideoDetailFragment.class.getCanonicalName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("tplLessonVideoV1", v1);
            intent.putExtra("bundle", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
