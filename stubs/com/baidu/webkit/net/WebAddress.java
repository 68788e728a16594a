/*
 * Stand-in for the maker's web kernel (com.baidu.webkit.net): a parsed web address, read with
 * java.net.URI.
 */
package com.baidu.webkit.net;

import java.net.URI;

public class WebAddress {
    private final String scheme;
    private final String host;
    private final int port;
    private final String path;

    public WebAddress(String address) {
        URI uri = URI.create(address.trim());
        if (uri.getHost() == null) {
            throw new IllegalArgumentException("no host in " + address);
        }
        scheme = uri.getScheme() == null ? "http" : uri.getScheme();
        host = uri.getHost().toLowerCase();
        port = uri.getPort();
        path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getPath() {
        return path;
    }
}
