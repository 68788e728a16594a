/*
 * Holds the settings for one outgoing request in public mutable fields: method, URL, query and
 * header maps, raw body bytes, two origin codes, timeouts, content type, a cookie store and an AK
 * string. Both constructors fill the same defaults and take the cookie store from the client
 * returned by OssClientProvider, so that client must be obtainable whenever a config is created.
 * The setters skip empty or non-positive input and keep the current value. normalizeMethod turns a
 * null, empty or lower-case method into a form that matches the upper-case METHOD_ constants.
 */
package app.proto.messages;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import net.garvevia.CookieStore;
import app.oss.client.OssClientProvider;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

public class RequestConfig {
    public static final int DEFAULT_FROM = -1;              // Default request from value
    public static final int DEFAULT_SUB_FROM = -1;          // Default request sub from value
    
    // HTTP Method constants
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_HEAD = "HEAD";
    public static final String METHOD_OPTIONS = "OPTIONS";
    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_DELETE = "DELETE";
    public static final String METHOD_TRACE = "TRACE";
    public static final String METHOD_CONNECT = "CONNECT";

    /**
     * Starts as GET. Nothing in this class checks that the value is one of the constants above;
     * normalizeMethod only upper-cases it.
     */
    public String method = METHOD_GET;
    public String url;
    public Map<String, String> queryParams;
    public Map<String, String> headers;
    public byte[] body;
    /**
     * Both codes start at -1 (DEFAULT_FROM and DEFAULT_SUB_FROM). HttpManager.applyRequest
     * compares the matching HttpRequest fields against these same constants to decide whether they
     * were set.
     */
    public int requestFrom;
    public int requestSubFrom;
    public String userAgent;
    public Object tag;
    
    // Timeout configurations
    public int connectionTimeout = -1;   // Connection timeout, -1 means not set
    public int readTimeout = -1;         // Read timeout, -1 means not set
    public int writeTimeout = -1;        // Write timeout, -1 means not set
    
    /**
     * Defaults to JSON. setBody and setStringBody replace it only when they are given a non-empty
     * type.
     */
    public String contentType = "application/json";
    public CookieStore cookieManager;
    // AK value.
    public String ak;

    /**
     * Uses the cookie store of the client from OssClientProvider rather than creating a new one.
     * The timeout assignments below repeat the field initializers.
     */
    public RequestConfig() {
        // 初始化CookieManager
        this.cookieManager = OssClientProvider.getClient().getCookieStore();

        this.requestFrom = DEFAULT_FROM;
        this.requestSubFrom = DEFAULT_SUB_FROM;

        // Set default timeout values
        this.connectionTimeout = -1;
        this.readTimeout = -1;
        this.writeTimeout = -1;

        // Set default AK value
        this.ak = "YOUR_AK";
    }

    /**
     * Sets the same defaults as the no-argument constructor. A non-empty ak replaces the default
     * AK; null or "" falls back to it.
     */
    public RequestConfig(String ak) {
        // 初始化CookieManager
        this.cookieManager = OssClientProvider.getClient().getCookieStore();

        this.requestFrom = DEFAULT_FROM;
        this.requestSubFrom = DEFAULT_SUB_FROM;

        // Set default timeout values
        this.connectionTimeout = -1;
        this.readTimeout = -1;
        this.writeTimeout = -1;

        // Use the passed AK value or fall back to default if empty
        if (!TextUtils.isEmpty(ak)) {
            this.ak = ak;
        } else {
            // Set default AK value
            this.ak = "YOUR_AK";
        }
    }

    /**
     * Only positive values overwrite a field; zero or a negative number leaves it as it was. For
     * example, setTimeouts(5000, 0, -1) sets connectionTimeout to 5000 and keeps the other two at
     * their previous values (-1 on a fresh config). Because -1 is rejected, this method cannot
     * reset a timeout to unset.
     */
    public void setTimeouts(int connectionTimeout, int readTimeout, int writeTimeout) {
        if (connectionTimeout > 0) {
            this.connectionTimeout = connectionTimeout;
        }
        if (readTimeout > 0) {
            this.readTimeout = readTimeout;
        }
        if (writeTimeout > 0) {
            this.writeTimeout = writeTimeout;
        }
    }

    /**
     * Stores the caller's array itself, so later changes to bodyBytes show up in this config. A
     * null array clears the body.
     */
    public void setBody(byte[] bodyBytes, String contentType) {
        this.body = bodyBytes;
        if (!TextUtils.isEmpty(contentType)) {
            this.contentType = contentType;
        }
    }

    /**
     * Unlike setBody, a null or empty string leaves any earlier body in place. Otherwise the text
     * is encoded as UTF-8, so "é" becomes two bytes.
     */
    public void setStringBody(String bodyString, String contentType) {
        if (!TextUtils.isEmpty(bodyString)) {
            this.body = bodyString.getBytes(StandardCharsets.UTF_8);
        }
        if (!TextUtils.isEmpty(contentType)) {
            this.contentType = contentType;
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getAk() {
        return ak;
    }

    /**
     * Returns false both for a null body and for a zero-length array.
     */
    public boolean hasBody() {
        return body != null && body.length > 0;
    }

    /**
     * Null or empty becomes GET. Any other value is upper-cased, so "post" becomes POST and can
     * match METHOD_POST.
     */
    public void normalizeMethod() {
        if (TextUtils.isEmpty(method)) {
            method = METHOD_GET;
        }
        method = method.toUpperCase();
    }


    @NonNull
    @Override
    public String toString() {
        // Lists every field, with the body printed byte by byte through Arrays.toString.
        return "DorrarioRequestConfig{" +
                "method='" + method + '\'' +
                ", contentType='" + contentType + '\'' +
                ", cookieManager=" + cookieManager +
                ", ak='" + ak + '\'' +
                ", url='" + url + '\'' +
                ", queryParams=" + queryParams +
                ", headers=" + headers +
                ", body=" + Arrays.toString(body) +
                ", requestFrom=" + requestFrom +
                ", requestSubFrom=" + requestSubFrom +
                ", userAgent='" + userAgent + '\'' +
                ", tag=" + tag +
                ", connectionTimeout=" + connectionTimeout +
                ", readTimeout=" + readTimeout +
                ", writeTimeout=" + writeTimeout +
                '}';
    }
}
