/*
 * Stand-in for the maker's web kernel: a page's resource request, as the kernel hands it to the
 * app; it is the system WebView's request.
 */
package com.baidu.webkit.sdk;

public interface WebResourceRequest extends android.webkit.WebResourceRequest {
}
