/*
 * Adapts an ad's video settings to a shared VideoPlayer and carries out the playback calls the ad
 * and player contracts require. attach stores the context, turns the AdConfig into a MediaConfig
 * through buildModel, creates the player through getVideoView and registers this instance with
 * PlayerRegistry; onDestroy stops and drops the player and unregisters. start, pause, seekTo and
 * restart act only when hasValidModel finds a model with a non-empty src, and most other calls do
 * nothing while no player exists. Player callbacks reach the PlayerListener given to setListener
 * through the listener classes in this package, which read it with getListener. The constructor
 * and each instance method first offer the call to the static interceptor $ic and return its
 * result instead when it gives one.
 */
package app.core.dispatch;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.api.annotation.AutoRegister;
import app.swan.game.core.media.PlayerControl;
import app.swan.game.core.media.PlayerRegistry;
import app.swan.core.main.video.model.MediaConfig;
import app.layout.RectPosition;
import app.game.factory.SwanServiceLocator;
import app.swan.bridge.VideoPlayer;
import game.ad.dialog.AdConfig;
import app.game.ad.reward.core.ui.PlayerListener;
import app.ad.video.contract.AdVideoPlayer;

@AutoRegister
public class AdPlayer implements AdVideoPlayer, PlayerControl {

    /**
     * Per-instance slot for the interception runtime; transient, so Java serialization leaves it
     * out.
     */
    public transient FieldHolder $fh;

    /**
     * When non-null, the constructor and every instance method hand their call to this hook first.
     */
    public static Interceptable $ic;

    /**
     * Used as both playerId and componentName of every model buildModel creates, so after attach
     * playerId equals this non-empty string.
     */
    public static final String TAG = "SwanAdPlayer";

    /**
     * Set only by attach, from the model's playerId; initPlayer registers this instance only when
     * it is non-empty.
     */
    public String playerId;
    /**
     * Null until attach or a setDataSource call; replaced, never edited, by each of them. getUrl
     * reads it without a null check, so it must be called after one of them.
     */
    public MediaConfig model;
    /**
     * Handed to the player factory in getVideoView; set by attach, which must run before the
     * player is created.
     */
    public Context context;
    /**
     * May stay null; every listener class checks it before forwarding an event.
     */
    public PlayerListener listener;

    /**
     * Starts true in the constructor, so restart can play before any setVisibleToUser call.
     */
    public boolean visibleToUser;
    /**
     * Captured when the ad is hidden and read when it is shown again.
     */
    public boolean resumePlaying;
    /**
     * Created lazily by getVideoView and set back to null by stop and onDestroy; most methods
     * treat null as nothing to do.
     */
    public VideoPlayer player;

    public MediaConfig buildModel(AdConfig config) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null intercept result replaces the whole method body, including its return value;
        // the same guard opens every instance method below.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048585, this, config)) != null) {
            return (MediaConfig) invokeL.objValue;
        }

        // Builds a fresh model on each call, so config must be non-null. The poster field is not
        // set here, so getPoster returns whatever MediaConfig holds by default.
        MediaConfig model = new MediaConfig();
        model.playerId = TAG;
        model.componentName = TAG;
        model.autoPlay = config.autoPlay;
        model.videoId = config.videoId;
        model.muted = config.muted;
        model.showMuteButton = config.showMuteButton;
        model.objectFit = config.objectFit;
        model.src = config.src;
        model.loop = config.loop;
        model.initialTime = config.initialTime;
        model.url = config.url;
        // The position ignores the config and is always the default rectangle.
        model.position = RectPosition.createDefault();
        model.showControls = config.showControls;
        return model;
    }

    private void initPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65538, this) != null) {
            return;
        }

        // attach always sets playerId to TAG, so each attach registers this instance.
        if (!TextUtils.isEmpty(playerId)) {
            PlayerRegistry.register(this);
        }
    }

    public AdPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When bit 1 of the init flag is set, the interceptor runs the constructor body itself
            // and the default assignment below is skipped.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }

        this.visibleToUser = true;
    }

    @Override
    public void prepare() {
        // Performs no work of its own; only the interceptor can give this call an effect.
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
    }

    @Override
    public void restart() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048586, this) != null) {
            return;
        }

        // Unlike start, this also needs the player to be idle and the ad visible; for example,
        // after setVisibleToUser(false) a restart does nothing until the ad is shown again.
        if (this.hasValidModel() && !this.isPlaying() && this.visibleToUser) {
            if (this.player != null) {
                this.player.start();
            }
        }

    }

    private boolean hasValidModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, this)) != null) {
            return invokeV.booleanValue;
        }

        // A config whose src is empty fails here, which turns start, pause, seekTo and restart
        // into no-ops.
        return this.model != null && !TextUtils.isEmpty(this.model.src);
    }

    @Override
    public void load() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048588, this) != null) {
            return;
        }
    }

    @Override
    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048610, this) != null) {
            return;
        }

        // Does not check visibility, unlike restart, so it can start playback while the ad is
        // hidden.
        if (!this.hasValidModel()) {
            return;
        }

        if (this.player != null) {
            this.player.start();
        }
    }

    @Override
    public void pause() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048607, this) != null) {
            return;
        }

        if (!this.hasValidModel()) {
            return;
        }

        // Goes through getVideoView rather than the field, so if stop has cleared the player a new
        // one is created just to be paused.
        this.getVideoView().pause();
    }

    @Override
    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048608, this) != null) {
            return;
        }

        // Resets only an existing player; the model is kept, so a later start plays the same src.
        if (this.player != null) {
            this.player.reset();
        }

    }

    @Override
    public void resetPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048603, this) != null) {
            return;
        }

        // Same effect as reset: resets an existing player and keeps the model.
        if (this.player != null) {
            this.player.reset();
        }
    }

    @Override
    public void setMuted(boolean b) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048583, this, b) != null) {
            return;
        }

        if (this.player != null) {

            // With no player the mute setting is dropped rather than stored.
            this.player.setMute(b);
        }
    }

    @Override
    public void seekTo(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048609, this, i) != null) {
            return;
        }

        if (!this.hasValidModel()) {
            return;
        }

        // The position is passed unchanged; nothing happens without a valid model and an existing
        // player.
        if (this.player != null) {
            this.player.seekTo(i);
        }
    }

    @Override
    public void stop() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048611, this) != null) {
            return;
        }

        // Only the player is dropped: the registry entry and model stay, and the next getVideoView
        // builds a new player with fresh listeners.
        if (this.player != null) {
            this.player.stop();
            this.player = null;
        }

    }

    @Override
    public void setPlaybackMode(boolean muted, int playbackCount) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048584, this, new Object[]{muted, playbackCount}) != null) {
            return;
        }

        if (this.player != null) {
            // Both values go unchanged to the player's setMuteState.
            this.player.setMuteState(muted, playbackCount);
        }
    }

    @Override
    public void setProgressEnabled(boolean muted) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048587, this, muted) != null) {
            return;
        }

        if (this.player != null) {

            // Forwards its flag to setMute, exactly as setMuted does.
            this.player.setMute(muted);
        }
    }

    @Override
    public void setVisibleToUser(boolean visibleToUser) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048591, this, visibleToUser) != null) {
            return;
        }

        // Stored before the null check so that restart honours it even while no player exists.
        this.visibleToUser = visibleToUser;

        if (this.player == null) {
            return;
        }

        // Remembers whether playback was running when hidden, so it can be picked up again once visible.
        if (visibleToUser) {
            // Starts playback only when it was running at the moment of hiding, then resumes the
            // view either way.
            if (this.resumePlaying) {
                this.getVideoView().start();
            }
            this.getVideoView().resume();
        } else {
            // Read before pause, because once paused isPlaying would report false and the state
            // would be lost.
            this.resumePlaying = this.getVideoView().isPlaying();
            this.getVideoView().pause();
            this.getVideoView().close();
        }
    }

    @Override
    public AdPlayer attach(Context context, @NonNull AdConfig config) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, context, config)) != null) {
            return (AdPlayer) invokeLL.objValue;
        }

        // Context and model must be in place before getVideoView, because the factory receives
        // both; registration runs last, after the player exists.
        this.context = context;
        this.model = this.buildModel(config);
        this.playerId = this.model.playerId;

        this.getVideoView();
        this.initPlayer();

        // Returns this so callers can chain calls after attaching.
        return this;
    }

    @Override
    public void dispose() {
        Interceptable interceptable = $ic;
        // Releases nothing itself; onDestroy does the teardown.
        if (interceptable != null && interceptable.invokeV(1048592, this) != null) {
            return;
        }
    }

    @Override
    public void setContainer(FrameLayout container) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, container) != null) {
            return;
        }

        // After stop the container is ignored until getVideoView creates a new player.
        if (this.player != null) {
            this.player.attachView(container);
        }
    }

    @Override
    public void setDataSource(AdConfig config, boolean loop) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLZ(1048581, this, config, loop) != null) {
            return;
        }

        // The model is replaced even with no player, so a player created later picks it up.
        this.model = this.buildModel(config);

        if (this.player != null) {
            this.player.setDataSourceLooping(this.model, loop);
        }
    }

    @Override
    public void setDataSource(AdConfig config) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, config) != null) {
            return;
        }

        this.model = this.buildModel(config);

        if (this.player != null) {
            // Unlike the looping overload, this passes the model to setCover.
            this.player.setCover(this.model);
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, listener) != null) {
            return;
        }

        this.listener = listener;
    }

    public static PlayerListener getListener(AdPlayer player) {
        // Static accessor the listener classes use on each callback; may return null.
        return player.listener;
    }

    @Override
    public void onWindowFocus(boolean hasFocus) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048589, this, hasFocus) != null) {
            return;
        }
    }

    @Override
    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048590, this)) != null) {
            return (String) invokeV.objValue;
        }

        // Throws a NullPointerException if no model exists yet.
        return this.model.url;
    }

    @Override
    public String getPlayerId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048593, this)) != null) {
            return (String) invokeV.objValue;
        }

        return this.playerId;
    }

    @Override
    public Object getPlayer() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048594, this)) != null) {
            return invokeV.objValue;
        }

        // Returns this wrapper, not the underlying VideoPlayer.
        return this;
    }

    @Override
    public int getCurrentPosition() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048595, this)) != null) {
            return invokeV.intValue;
        }

        // getCurrentPosition, getDuration, getVideoHeight and getVideoWidth all go through
        // getVideoView, so they create a player when none exists, for example after stop.
        return this.getVideoView().getCurrentPosition();
    }

    @Override
    public int getDuration() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048596, this)) != null) {
            return invokeV.intValue;
        }

        return this.getVideoView().getDuration();
    }

    @Override
    public int getType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048599, this)) != null) {
            return invokeV.intValue;
        }

        // A fixed value that does not depend on any state.
        return 1;
    }

    @Override
    public int getVideoHeight() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048597, this)) != null) {
            return invokeV.intValue;
        }

        return this.getVideoView().getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048598, this)) != null) {
            return invokeV.intValue;
        }

        return this.getVideoView().getVideoWidth();
    }

    @Override
    public String getPoster() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048600, this)) != null) {
            return (String) invokeV.objValue;
        }

        // Empty string when there is no model; otherwise the model's poster, which this class
        // never sets.
        return this.model != null ? this.model.poster : "";
    }

    @Override
    public boolean isEnd() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048601, this)) != null) {
            return invokeV.booleanValue;
        }

        // isEnd, isPlaying and onBackPressed report false without a player instead of creating
        // one.
        return this.player != null && this.player.isEnd();
    }

    @Override
    public boolean isPlaying() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048602, this)) != null) {
            return invokeV.booleanValue;
        }

        return this.player != null && this.player.isPlaying();
    }

    // Creates the player lazily and wires all callbacks to the ad event listener.
    public VideoPlayer getVideoView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048604, this)) != null) {
            return (VideoPlayer) invokeV.objValue;
        }

        // The callbacks are wired as follows: completion to CompletionListener, info to
        // ErrorListener, error to PreparedListener, start to ResumeListener, seek to
        // StartListener, prepared to PauseListener and audio focus to AudioFocusListener.
        if (player == null) {

            // Uses whatever context and model are current, so it should follow attach; before
            // attach both are null.
            player = SwanServiceLocator.getVideoPlayer().setup(context, model);

            player.setCompletionListener(new CompletionListener(this));

            player.setInfoListener(new ErrorListener(this));

            player.setErrorListener(new PreparedListener(this));

            player.setStartListener(new ResumeListener(this));

            player.setSeekListener(new StartListener(this));

            player.setPreparedListener(new PauseListener(this));

            player.setAudioFocusListener(new AudioFocusListener(this));
        }

        return player;
    }

    @Override
    public boolean onBackPressed() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048605, this)) != null) {
            return invokeV.booleanValue;
        }

        // Lets the player decide whether it consumed the back press.
        return this.player != null && this.player.onBackPressed();
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048606, this) != null) {
            return;
        }

        // Unlike stop, also removes this instance from the registry; the unregister runs even when
        // the player is already null.
        if (this.player != null) {
            this.player.stop();
            this.player = null;
        }
        PlayerRegistry.unregister(this);
    }
}
