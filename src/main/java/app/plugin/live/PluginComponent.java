package app.plugin.live;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * A plugin component of the mini-app host: the kernel's same-layer plug-in of the page's inputs
 * (the keyboard).
 */
public interface PluginComponent extends ZeusPlugin {
}
