// Stand-in for the maker's web kernel (com.baidu.webkit.sdk): the factory the kernel asks for video
// players. The host hands pages to android.webkit.WebView, which plays video itself, so no factory is
// ever made.
package com.baidu.webkit.sdk;

public interface VideoPlayerFactory {
}
