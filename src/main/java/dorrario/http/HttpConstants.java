/*
 * Groups string and media-type constants for HTTP requests into nested interfaces: URL schemes,
 * cookie header names, JSON and form media types, data and response type names, and request
 * parameter keys with HTTP method names. Top-level members add the content-type header name and
 * the local host addresses. Every member is implicitly public static final, so callers reach it
 * through the interface path, e.g. HttpConstants.MediaTypes.MEDIA_JSON, without an instance.
 */
package dorrario.http;

import okhttp3.MediaType;

public interface HttpConstants {

    interface Schemes {
        String SCHEME_HTTP = "http";
        String SCHEME_HTTPS = "https";
        String SCHEME_WSS = "wss";
    }

    interface CookieKeys {
        String SET_COOKIE_HEADER = "Set-cookie";
        String COOKIE_HEADER = "Cookie";
    }

    interface MediaTypes {
        /**
         * Parsed once, when MediaTypes is first used. HttpRequest.createBody falls back to this
         * type when no readable type is given.
         */
        MediaType MEDIA_JSON = MediaType.parse("application/json");

        MediaType MEDIA_FORM = MediaType.parse("application/x-www-form-urlencoded");

    }

    interface DataTypes {
        String DATA_JSON = "json";
        String DATA_STRING = "string";
    }

    interface ResponseTypes {
        String RESPONSE_BUFFER = "arraybuffer";
        String RESPONSE_TEXT = "text";
    }

    interface ParamKeys {
        String KEY_BODY = "body";

        String KEY_METHOD = "method";

        String KEY_HEADER = "header";
        String KEY_DATA = "data";

        String KEY_URL = "url";

        /**
         * These hold the same strings as the METHOD_ constants in RequestConfig.
         */
        interface MethodNames {
            /**
             * Options method
             */
            String METHOD_OPTIONS = "OPTIONS";
            /**
             * Get method
             */
            String METHOD_GET = "GET";
            /**
             * Head method
             */
            String METHOD_HEAD = "HEAD";
            /**
             * Post method
             */
            String METHOD_POST = "POST";
            /**
             * Put method
             */
            String METHOD_PUT = "PUT";
            /**
             * Delete method
             */
            String METHOD_DELETE = "DELETE";
            /**
             * Trace method
             */
            String METHOD_TRACE = "TRACE";
            /**
             * Connect method
             */
            String METHOD_CONNECT = "CONNECT";
        }
    }

    /**
     * Written in lower case, unlike the mixed-case names in CookieKeys.
     */
    String HEADER_CONTENT_TYPE = "content-type";

    /**
     * ---------------------------------------
     * Host
     */
    String HOST_LOCALHOST = "localhost";
    String IP_LOOPBACK = "127.0.0.1";

}
