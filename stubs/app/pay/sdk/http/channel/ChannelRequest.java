/*
 * Stand-in for the request layer of the cashier (poly) SDK of the maker, which is not rebuilt: one
 * HTTP request of the cashier.
 */
package app.pay.sdk.http.channel;

import app.http2.HeaderParams;

public class ChannelRequest {
    private String url;
    private HeaderParams headers;
    private String body;
    private String contentType;
    private boolean jsonBody;
    private boolean cacheEnabled;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HeaderParams getHeaders() {
        return headers;
    }

    public void setHeaders(HeaderParams headers) {
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isJsonBody() {
        return jsonBody;
    }

    public void setJsonBody(boolean jsonBody) {
        this.jsonBody = jsonBody;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
