// Stand-in for the maker's searchbox WebSocket SDK request: what a page asks to connect to. The
// code reads it through the SDK's obfuscated getters: e() the URL, b() the headers, d() the
// sub-protocols, a() the connection-lost timeout in seconds.
package com.baidu.searchbox.websocket;

import java.util.List;
import java.util.Map;

public class WebSocketRequest {
    private final String url;
    private final Map<String, String> headers;
    private final List<String> protocols;
    private final Integer connectionLostTimeout;

    public WebSocketRequest(String url, Map<String, String> headers, List<String> protocols, Integer connectionLostTimeout) {
        this.url = url;
        this.headers = headers;
        this.protocols = protocols;
        this.connectionLostTimeout = connectionLostTimeout;
    }

    public Integer a() {
        return connectionLostTimeout;
    }

    public Map<String, String> b() {
        return headers;
    }

    public List<String> d() {
        return protocols;
    }

    public String e() {
        return url;
    }
}
