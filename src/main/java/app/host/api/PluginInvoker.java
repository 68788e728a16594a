/*
 * Factory contract that turns a ZeusPluginFactory invoker and a string into plugin-backed live,
 * video, component, feature and resource objects.
 */
package app.host.api;

import com.baidu.webkit.sdk.plugin.ZeusPluginFactory;

import app.plugin.feature.PluginFeature;
import app.plugin.live.LiveStreamController;
import app.plugin.live.PluginComponent;
import app.plugin.resource.PluginResource;
import app.plugin.video.PluginVideoPlayer;

/**
 * 插件调用器接口
 * 用于调用插件提供的各种功能
 */
public interface PluginInvoker {
    LiveStreamController createLiveStreamController(ZeusPluginFactory.Invoker invoker, String v);
    PluginVideoPlayer createVideoPlayer(ZeusPluginFactory.Invoker invoker, String v);
    PluginComponent createPluginComponent(ZeusPluginFactory.Invoker invoker, String v);
    /**
     * This returns the same type as createVideoPlayer, so callers choose between them by method,
     * not by result type.
     */
    PluginVideoPlayer createExtraVideoPlayer(ZeusPluginFactory.Invoker invoker, String v);
    PluginFeature createPluginFeature(ZeusPluginFactory.Invoker invoker, String v);
    PluginResource createPluginResource(ZeusPluginFactory.Invoker invoker, String v);
}
