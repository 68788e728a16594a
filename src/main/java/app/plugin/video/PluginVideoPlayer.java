package app.plugin.video;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * A plugin video player of the mini-app host: the kernel's same-layer plug-in of an inline video.
 */
public interface PluginVideoPlayer extends ZeusPlugin {
}
