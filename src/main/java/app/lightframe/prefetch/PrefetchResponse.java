/*
 * Value holder for one prefetch result: HTTP-style status code, payload, timestamp and source URL,
 * which BackgroundFetchApi.respond copies into the callback JSON.
 */
package app.lightframe.prefetch;

public class PrefetchResponse {
    public Object data;
    public int statusCode;
    public long timestamp;
    public String url;

    public PrefetchResponse(int statusCode, Object data, long timestamp, String url) {
        this.statusCode = statusCode;
        this.data = data;
        this.timestamp = timestamp;
        this.url = url;
    }

    /**
     * StringBuilder.append prints a null data or url as "null"; the url is wrapped in single
     * quotes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResponseData{data=");
        sb.append(this.data);
        sb.append(", code=");
        sb.append(this.statusCode);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", url='");
        sb.append(this.url);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
