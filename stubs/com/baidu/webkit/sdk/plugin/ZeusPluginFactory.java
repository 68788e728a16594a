// Stand-in for the maker's web kernel (com.baidu.webkit.sdk.plugin): the factory of kernel plug-ins.
// android.webkit.WebView takes no plug-ins, so none is ever made.
package com.baidu.webkit.sdk.plugin;

public interface ZeusPluginFactory {

    /**
     * What a plug-in is made for.
     */
    interface Invoker {
    }
}
