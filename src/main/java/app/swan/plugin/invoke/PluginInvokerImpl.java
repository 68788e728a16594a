package app.swan.plugin.invoke;

import android.view.View;

import app.base.mini.core.plugin.keyboard.KeyboardController;
import app.core.plugin.video.bridge.CommandRegistry;
import app.core.plugin.video.bridge.player.media.InlineVideoPlayer;
import app.host.api.PluginInvoker;
import app.page.fragment.PageContext;
import app.plugin.feature.PluginFeature;
import app.plugin.live.LiveStreamController;
import app.plugin.live.PluginComponent;
import app.plugin.resource.PluginResource;
import app.plugin.video.PluginVideoPlayer;
import app.runtime.SwanAppController;
import com.baidu.webkit.sdk.plugin.ZeusPluginFactory;
import player.core.BaseMediaPlayer;

/**
 * The host's own PluginInvoker: the kernel's same-layer plug-ins are command registries, an RTC
 * room's, an inline video player's (on a player of its own) and the keyboard's of the page shown;
 * the host has no plug-ins of the other kinds.
 */
public class PluginInvokerImpl implements PluginInvoker {
    @Override
    public LiveStreamController createLiveStreamController(ZeusPluginFactory.Invoker invoker, String v) {
        return CommandRegistry.forRtcRoom(new app.rtc.controller.LiveStreamController());
    }

    @Override
    public PluginVideoPlayer createVideoPlayer(ZeusPluginFactory.Invoker invoker, String v) {
        return CommandRegistry.forVideoPlayer(new InlineVideoPlayer(new BaseMediaPlayer()));
    }

    /**
     * @return the keyboard of the page shown, null while no page shows
     */
    @Override
    public PluginComponent createPluginComponent(ZeusPluginFactory.Invoker invoker, String v) {
        PageContext page = SwanAppController.getInstance().getShownPage();
        View view = page == null ? null : page.getContentView();
        return view == null ? null : CommandRegistry.forKeyboard(new KeyboardController(view));
    }

    @Override
    public PluginVideoPlayer createExtraVideoPlayer(ZeusPluginFactory.Invoker invoker, String v) {
        return null;
    }

    @Override
    public PluginFeature createPluginFeature(ZeusPluginFactory.Invoker invoker, String v) {
        return null;
    }

    @Override
    public PluginResource createPluginResource(ZeusPluginFactory.Invoker invoker, String v) {
        return null;
    }
}
