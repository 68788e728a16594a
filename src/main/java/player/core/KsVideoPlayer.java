/*
 * Adapts a KsVideoView to the VideoPlayer interface by forwarding control calls such as start,
 * pause, seek and path setting straight to the view. It registers itself as each of the view's
 * event listeners and relays those events to one PlayerListener. The last buffering percentage is
 * kept so a buffered position can be derived. Several interface methods do nothing or return fixed
 * values, so callers get only what the view supports.
 */
package player.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.ArrayMap;
import android.view.View;

import com.baidu.kc.library.videoview.BelleNexListener;
import com.baidu.kc.library.videoview.KsVideoView;

import java.util.List;

public class KsVideoPlayer implements VideoPlayer, BelleNexListener.OnPreparedListener, BelleNexListener.OnCompletionListener, BelleNexListener.OnBufferingUpdateListener, BelleNexListener.OnSeekCompleteListener, BelleNexListener.OnErrorListener, BelleNexListener.OnVideoSizeChangedListener, BelleNexListener.OnInfoListener {
  public PlayerListener listener;
  public KsVideoView videoView;
  /**
   * Last percentage reported by onBufferingUpdate; it stays 0 until the first update arrives.
   */
  private int bufferPercent;

  public KsVideoPlayer(KsVideoView kssurfaceView) {
    this.videoView = kssurfaceView;
  }

  @Override
  public void setListener(PlayerListener playActions) {
    // Every callback below dereferences listener, so this must run with a non-null listener
    // before playback events arrive. Calling it again replaces the previous listener.
    this.listener = playActions;
    videoView.setOnCompletionListener(this);
    videoView.setOnBufferingUpdateListener(this);
    videoView.setOnPreparedListener(this);
    videoView.setOnSeekCompleteListener(this);
    videoView.setOnErrorListener(this);
    videoView.setOnInfoListener(this);
    videoView.setOnVideoSizeChangedListener(this);
  }

  @Override
  public void muteOrUnmuteAudio(boolean mute) {
    videoView.muteOrUnmuteAudio(mute);
  }

  @Override
  public boolean onError(int what, int extra) {
    // Only the what code reaches the listener; returning false leaves the error unhandled at the
    // view level.
    listener.onError(what);
    return false;
  }

  @Override
  public boolean onInfo(int what, int extra) {
    // Code 701 is relayed as buffer start, 702 as buffer end and 3 as first frame; any other code
    // is dropped.
    switch (what) {
      case 701:
        listener.onBufferStart();
        break;
      case 702:
        listener.onBufferEnd();
        break;
      case 3:
        listener.onFirstFrame();
        break;
    }
    return false;
  }

  @Override
  public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
    // The aspect-ratio numerator and denominator are not passed on, only width and height.
    listener.onVideoSizeChanged(width, height);
  }

  @Override
  public void seekTo(int position) {
    videoView.seekTo(position);
  }

  @Override
  public void setOption(String key, String value) {
    videoView.setOption(key, value);
  }

  @Override
  public void setSpeed(float speed) {
    videoView.setSpeed(speed);
  }

  public void setVideoPath(String path, boolean flag) {
    videoView.setVideoPath(path, flag);
  }

  public void setVideoPath(String path, boolean flag, boolean otherFlag) {
    videoView.setVideoPath(path, flag, otherFlag);
  }

  @Override
  public void stop() {
    videoView.stopPlayback();
  }

  public void setVideoPath(String path) {
    videoView.setVideoPath(path);
  }

  @Override
  public long getBufferedPosition() {
    // The duration is widened to long before multiplying so that a large duration times 100 cannot
    // overflow int; for example, duration 200000 and percent 25 gives 200000 * 25 / 100 = 50000.
    return (long) videoView.getDuration() * bufferPercent / 100;
  }

  @Override
  public long getCurrentPosition() {
    return videoView.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    return videoView.getDuration();
  }

  @Override
  public View getRenderView() {
    return videoView;
  }

  @Override
  public boolean isPlaying() {
    return videoView.isPlaying();
  }

  @Override
  public void onBufferingUpdate(int percent) {
    // Stored before notifying, so a listener that calls getBufferedPosition sees the new value.
    bufferPercent = percent;
    listener.onBufferingUpdate(percent);
  }

  @Override
  public void onCompletion() {
    listener.onCompletion();
  }

  @Override
  public void onPrepared() {
    listener.onPrepared();
  }

  @Override
  public void onSeekComplete() {
    listener.onSeekComplete();
  }

  @Override
  public void pause() {
    videoView.pause();
  }

  @Override
  public void release() {
    videoView.release();
  }

  @Override
  public void start() {
    videoView.start();
  }

  @Override
  public Bitmap captureFrame() {
    return videoView.getBitmap();
  }

  @Override
  public boolean hasOption(String path) {
    // Uses -1 as the option, which checkOption ignores, so this only loads the path.
    return checkOption(path, -1);
  }

  @Override
  public boolean checkOption(String path, int option) {
    // The option argument is not consulted; the path is loaded into the view and the result is
    // always true.
    setVideoPath(path);
    return true;
  }

  @Override
  public boolean checkBoolOption(String path, boolean flag) {
    // Loads the path with the flag through the two-argument overload and always reports true.
    setVideoPath(path, flag);
    return true;
  }

  @Override
  public boolean checkFlagOption(String path, boolean flag, boolean otherFlag) {
    setVideoPath(path, flag, otherFlag);
    return true;
  }

  @Override
  public void setRotation(int mode) {
  }

  @Override
  public void attachContext(Context context) {
  }

  @Override
  public void setOptions(ArrayMap<Integer, Integer> options) {
  }

  @Override
  public void setMuted(boolean looping) {
  }

  @Override
  public void reset() {
  }

  @Override
  public void setClarity(int scale) {
  }

  @Override
  public void detachContext(Context context) {
  }

  @Override
  public boolean isReady() {
    // Fixed answers that do not reflect the view's actual state.
    return true;
  }

  @Override
  public boolean isBuffering() {
    return false;
  }

  @Override
  public int getClarity() {
    // Always 1, and getClarityList returns null, so clarity cannot be enumerated through this
    // player.
    return 1;
  }

  @Override
  public boolean isSpeedSupported() {
    return true;
  }

  @Override
  public Long[] getChapterTimes() {
    // Returns null, as getClarityList also does, so callers must check for null before using
    // either result.
    return null;
  }

  @Override
  public List<Integer> getClarityList() {
    return null;
  }

  @Override
  public void prepareAsync() {
  }

  @Override
  public void refresh() {
  }

  @Override
  public void postCommand(String command, Runnable action) {
  }
}
