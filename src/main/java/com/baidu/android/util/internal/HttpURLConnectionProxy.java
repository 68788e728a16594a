/*
 * Stands in for an HTTP connection to a URL but opens the real connection only when it is first
 * needed. Every overridden method except usingProxy goes through base(). base() opens the
 * underlying connection on its first call, directly or through the given proxy, and returns that
 * same connection on later calls. Settings made through this object therefore all land on one
 * underlying connection, in the order the caller makes them.
 */
package com.baidu.android.util.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public class HttpURLConnectionProxy extends HttpURLConnection {

    /**
     * Proxy used to open the underlying connection; null means a plain openConnection on the URL.
     * It is also the only input to usingProxy.
     */
    private Proxy proxy;
    /**
     * Null until base() first runs; after that every delegated call reaches this same instance.
     */
    protected HttpURLConnection base;

    /**
     * Opens nothing yet: super(url) only stores the URL that base() later opens.
     */
    public HttpURLConnectionProxy(URL url, Proxy proxy) {
        super(url);
        this.proxy = proxy;
    }

    /**
     * Returns the last value listed for a header, or null when the header is absent; for the list
     * ["a", "b"] it gives "b". An empty list would make get(-1) throw.
     */
    static String lastHeader(Map<String, List<String>> headers, String field) {
        List<String> values = headers.get(field);
        return (values != null) ? values.get(values.size() - 1) : null;
    }

    public void addRequestProperty(String field, String newValue) {
        base().addRequestProperty(field, newValue);
    }

    /**
     * The first call of any delegating method opens and keeps the real connection here.
     */
    public HttpURLConnection base() {
        if (base == null) {
            try {
                // The cast relies on the URL's handler returning an HttpURLConnection, as it does
                // for http and https URLs; any other kind would throw ClassCastException here.
                base = (HttpURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
            } catch (IOException e) {
                // The IOException is wrapped unchecked because many delegating methods, such as
                // setRequestProperty, cannot declare it. Even connect and getInputStream therefore
                // report this failure as a RuntimeException.
                throw new RuntimeException(e);
            }
        }

        return base;
    }

    public void connect() throws IOException {
        base().connect();
    }

    public void disconnect() {
        base().disconnect();
    }

    /**
     * Compares the underlying connection with the argument, opening it if needed; hashCode
     * likewise takes the underlying connection's value.
     */
    public boolean equals(Object object) {
        return base().equals(object);
    }

    public boolean getAllowUserInteraction() {
        return base().getAllowUserInteraction();
    }

    public int getConnectTimeout() {
        return base().getConnectTimeout();
    }

    public Object getContent() throws IOException {
        return base().getContent();
    }

    public Object getContent(Class[] types) throws IOException {
        return base().getContent(types);
    }

    public String getContentEncoding() {
        return base().getContentEncoding();
    }

    public int getContentLength() {
        return base().getContentLength();
    }

    /**
     * Unlike the other getters, any exception from the underlying call is caught. A message with
     * the URL is printed to standard output and null is returned, so a refused connection looks
     * like a missing content type.
     */
    public String getContentType() {
        String result = null;
        try {
            result = base().getContentType();
        } catch (Exception e) {
            System.out.println("server 端拒绝链接：" + getURL());
        }
        return result;
    }

    public long getDate() {
        return base().getDate();
    }

    public boolean getDefaultUseCaches() {
        return base().getDefaultUseCaches();
    }

    public boolean getDoInput() {
        return base().getDoInput();
    }

    public boolean getDoOutput() {
        return base().getDoOutput();
    }

    public InputStream getErrorStream() {
        return base().getErrorStream();
    }

    public long getExpiration() {
        return base().getExpiration();
    }

    public String getHeaderField(int pos) {
        return base().getHeaderField(pos);
    }

    /**
     * Reads the full header map instead of delegating and returns the first value for the name,
     * whereas lastHeader returns the last. It gives null when the name is absent.
     */
    @Override
    public String getHeaderField(String field) {
        final List<String> list = getHeaderFields().get(field);
        return list == null ? null : list.get(0);
    }

    public long getHeaderFieldDate(String field, long defaultValue) {
        return base().getHeaderFieldDate(field, defaultValue);
    }

    public int getHeaderFieldInt(String field, int defaultValue) {
        return base().getHeaderFieldInt(field, defaultValue);
    }

    public String getHeaderFieldKey(int pos) {
        return base().getHeaderFieldKey(pos);
    }

    public Map<String, List<String>> getHeaderFields() {
        return base().getHeaderFields();
    }

    public long getIfModifiedSince() {
        return base().getIfModifiedSince();
    }

    public InputStream getInputStream() throws IOException {
        return base().getInputStream();
    }

    public boolean getInstanceFollowRedirects() {
        return base().getInstanceFollowRedirects();
    }

    public long getLastModified() {
        return base().getLastModified();
    }

    public OutputStream getOutputStream() throws IOException {
        return base().getOutputStream();
    }

    public Permission getPermission() throws IOException {
        return base().getPermission();
    }

    public int getReadTimeout() {
        return base().getReadTimeout();
    }

    public String getRequestMethod() {
        return base().getRequestMethod();
    }

    public Map<String, List<String>> getRequestProperties() {
        return base().getRequestProperties();
    }

    public String getRequestProperty(String field) {
        return base().getRequestProperty(field);
    }

    public int getResponseCode() throws IOException {
        return base().getResponseCode();
    }

    public String getResponseMessage() throws IOException {
        return base().getResponseMessage();
    }

    /**
     * Reports the underlying connection's URL rather than the one stored at construction;
     * getContentType uses it in its message.
     */
    public URL getURL() {
        return base().getURL();
    }

    public boolean getUseCaches() {
        return base().getUseCaches();
    }

    public int hashCode() {
        return base().hashCode();
    }

    public void setAllowUserInteraction(boolean newValue) {
        base().setAllowUserInteraction(newValue);
    }

    /**
     * Like every setter here, this goes to the underlying connection, so it opens that connection
     * first.
     */
    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        base().setChunkedStreamingMode(chunkLength);
    }

    public void setConnectTimeout(int timeoutMillis) {
        base().setConnectTimeout(timeoutMillis);
    }

    public void setDefaultUseCaches(boolean newValue) {
        base().setDefaultUseCaches(newValue);
    }

    public void setDoInput(boolean newValue) {
        base().setDoInput(newValue);
    }

    public void setDoOutput(boolean newValue) {
        base().setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        base().setFixedLengthStreamingMode(contentLength);
    }

    public void setIfModifiedSince(long newValue) {
        base().setIfModifiedSince(newValue);
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        base().setInstanceFollowRedirects(followRedirects);
    }

    public void setReadTimeout(int timeoutMillis) {
        base().setReadTimeout(timeoutMillis);
    }

    public void setRequestMethod(String method) throws ProtocolException {
        base().setRequestMethod(method);
    }

    public void setRequestProperty(String field, String newValue) {
        base().setRequestProperty(field, newValue);
    }

    public void setUseCaches(boolean newValue) {
        base().setUseCaches(newValue);
    }

    public String toString() {
        return base().toString();
    }

    /**
     * Answers from the proxy field alone and never opens the underlying connection. It is true
     * whenever any proxy object was supplied, including Proxy.NO_PROXY.
     */
    public boolean usingProxy() {
        return proxy != null;
    }
}
