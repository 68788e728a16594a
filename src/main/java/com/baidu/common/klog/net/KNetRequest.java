/*
 * Holds everything KNetClient needs for one HTTP call: URL, body, method, cache flag, optional
 * proxy and headers. Requests are normally made through Builder, whose setters return the builder
 * for chaining.
 */
package com.baidu.common.klog.net;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求
 */

public class KNetRequest {
    public static final String REQUEST_GET = "GET";
    public static final String REQUEST_POST = "POST";
    /**
     * KNetClient iterates this without a null check, so it must not be null; Builder always
     * supplies a map.
     */
    public Map<String, String> headers;
    public String url;
    public byte[] data;
    public String method;
    public boolean cache;
    /**
     * Null means a direct connection.
     */
    public Proxy proxy;

    public KNetRequest(String url, byte[] data, String method, boolean cache, Proxy proxy, Map<String, String> headers) {
        this.url = url;
        this.data = data;
        this.method = method;
        this.cache = cache;
        this.proxy = proxy;
        this.headers = headers;
    }

    public byte[] getData() {
        return data;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCache() {
        return cache;
    }

    public static class Builder {
        public String url;
        public byte[] data;
        public String method;
        public boolean cache;
        public Proxy proxy;
        public Map<String, String> headers;

        /**
         * Defaults: POST, no caching, no proxy, empty headers; url and data stay null until set.
         */
        public Builder() {
            method = REQUEST_POST;
            cache = false;
            proxy = null;
            headers = new HashMap<String, String>();
        }

        /**
         * The request receives the builder's own header map, so headers changed on the builder
         * after build() also show up in that request.
         */
        public KNetRequest build() {
            return new KNetRequest(url, data, method, cache, proxy, headers);
        }

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder header(String name, String value) {
            // A null value deletes the header, keeping null values out of the map that KNetClient
            // iterates.
            if (value == null) {
                headers.remove(name);
            } else {
                headers.put(name, value);
            }
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder proxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }
    }
}
