// Stand-in for AndroidVideoCache's HeaderInjector (com.danikula:videocache, not served): the
// headers the proxy adds to each request it makes for a URL.
package com.danikula.videocache;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
