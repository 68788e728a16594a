package app.core.plugin.video.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.swan.apps.embed.page.PageContainerType;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.plugin.video.bridge.player.media.InlineVideoPlayer;
import app.game.factory.SwanServiceLocator;
import app.host.api.PluginInvoker;
import app.page.fragment.RunningInfoPage;
import app.rtc.controller.LiveStreamController;
import app.rtc.model.RemoteUser;
import player.core.BaseMediaPlayer;

/** The kernel's commands are found by name and run on the inline player, the RTC room or the page's keyboard. */
@RunWith(RobolectricTestRunner.class)
public class CommandRegistryTest {

    private static ZeusPlugin.Command send(ZeusPlugin plugin, String what, Object payload) {
        ZeusPlugin.Command command = new ZeusPlugin.Command(what, payload);
        plugin.sendCommand(command);
        return command;
    }

    private static void settle(BaseMediaPlayer engine) throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            engine.handler.post(done::countDown);
            assertTrue(done.await(30, TimeUnit.SECONDS));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoCommandsReadAndDriveTheInlinePlayer() throws Exception {
        new MediaPlayer().release();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///sdcard/inline.mp4"),
                new ShadowMediaPlayer.MediaInfo(12000, 0));
        BaseMediaPlayer engine = new BaseMediaPlayer();
        ZeusPlugin plugin = CommandRegistry.forVideoPlayer(new InlineVideoPlayer(engine));
        assertEquals(0L, send(plugin, "getDuration", null).ret);

        engine.playAutoStart("file:///sdcard/inline.mp4", false);
        settle(engine);
        engine.onVideoSizeChanged(engine.mediaPlayer, 640, 360, 4, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12000L, send(plugin, "getDuration", null).ret);
        assertEquals(640, send(plugin, "getVideoWidth", null).ret);
        assertEquals(3, send(plugin, "getVideoSarDen", null).ret);
        assertEquals(0, send(plugin, "isPlaying", null).ret);

        engine.requestStart();
        settle(engine);
        assertEquals(1, send(plugin, "isPlaying", null).ret);
        send(plugin, "goBackground", null);
        settle(engine);
        assertEquals(0, send(plugin, "isPlaying", null).ret);
        send(plugin, "goForeground", null);
        settle(engine);
        assertEquals(1, send(plugin, "isPlaying", null).ret);

        // An unknown name is left alone.
        assertNull(send(plugin, "seekTo", 100).ret);
    }

    /** The kernel asks the host for its plug-ins: an RTC room, an inline video, the keyboard of the page shown. */
    @Test
    public void theHostHandsTheKernelItsPlugins() {
        PluginInvoker host = SwanServiceLocator.getPluginInvoker();
        CommandRegistry room = (CommandRegistry) host.createLiveStreamController(null, "");
        send(room, "setBeautyBlur", 40);
        assertEquals(40, ((LiveStreamController) room.context).beautyBlur);
        assertEquals(0, send(host.createVideoPlayer(null, ""), "isPlaying", null).ret);

        assertNull(host.createPluginComponent(null, ""));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                (Fragment) RunningInfoPage.create(PageContainerType.FRAGMENT).getCallback()).commitNow();
        send(host.createPluginComponent(null, ""), "showsoftkeyboard", null);
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void rtcCommandsCheckTheirPayloadsBeforeTheyReachTheRoom() throws Exception {
        LiveStreamController room = new LiveStreamController();
        room.remoteUsers.add(new RemoteUser(7, "seven"));
        room.remoteUsers.add(new RemoteUser(8, "eight"));
        ZeusPlugin plugin = CommandRegistry.forRtcRoom(room);

        send(plugin, "setBeautyBlur", 40);
        send(plugin, "setBeautyBlur", 60L);
        assertEquals(40, room.beautyBlur);

        send(plugin, "setCameraFace", "back");
        send(plugin, "setCameraFace", "FRONT");
        assertFalse(room.frontCamera);

        JSONObject status = new JSONObject().put("userId", 7).put("status", true);
        send(plugin, "setRemoteAudioPlayState", status);
        send(plugin, "setRemoteAudioPlayState", new JSONObject().put("userId", "x").put("status", true));
        assertEquals(1, room.remoteAudio.size());
        assertTrue(room.remoteAudio.get(7L));

        send(plugin, "kickOutUser", 8L);
        JSONArray users = ((JSONObject) send(plugin, "getRemoteUserList", "ignored").obj).getJSONArray("userList");
        assertEquals(1, users.length());
        assertEquals(7, users.getJSONObject(0).getLong("userId"));

        send(plugin, "publishLocalStream", null);
        assertTrue(room.published);
        send(plugin, "onRoomRelease", null);
        assertFalse(room.published);
        assertTrue(room.released);
    }
}
