// Stand-in for the maker's web kernel's chrome client (com.baidu.webkit.sdk.WebChromeClient), which is
// not served: it hands on to android.webkit.WebChromeClient, whose FileChooserParams the kernel's
// file chooser requests carry.
package com.baidu.webkit.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
