package app.swan.plugin.invoke;

import app.host.api.PluginInvoker;
import app.plugin.feature.PluginFeature;
import app.plugin.live.PluginComponent;
import app.plugin.resource.PluginResource;
import app.plugin.video.PluginVideoPlayer;
import app.rtc.controller.LiveStreamController;
import com.baidu.webkit.sdk.plugin.ZeusPluginFactory;

/**
 * The host's own PluginInvoker: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PluginInvokerImpl implements PluginInvoker {
    @Override
    public LiveStreamController createLiveStreamController(ZeusPluginFactory.Invoker invoker, String v) {
        return null;
    }

    @Override
    public PluginVideoPlayer createVideoPlayer(ZeusPluginFactory.Invoker invoker, String v) {
        return null;
    }

    @Override
    public PluginComponent createPluginComponent(ZeusPluginFactory.Invoker invoker, String v) {
        return null;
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
