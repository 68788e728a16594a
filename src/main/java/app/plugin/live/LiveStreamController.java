package app.plugin.live;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * A live stream controller of the mini-app host: the kernel's same-layer plug-in of an RTC room.
 */
public interface LiveStreamController extends ZeusPlugin {
}
