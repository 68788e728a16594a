/*
 * Stand-in for the maker's web kernel: a response the app supplies for a page's request; the
 * system WebView takes it as it is. The kernel's first flag (whether the response comes from the
 * app's own cache) has no effect here.
 */
package com.baidu.webkit.sdk;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }

    public WebResourceResponse(boolean fromCache, String mimeType, String encoding, int statusCode,
                               String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
        super(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
    }
}
