/*
 * Contract for sending one HTTP request with headers and a JSON body and returning the response
 * text.
 */
package valmenex.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import org.json.JSONObject;

public interface HttpRequester {
    String request(String urlStr,
                   @HttpMethod2 String method,
                   Map<String, String> headers,
                   JSONObject body);

    /**
     * With SOURCE retention the annotation is dropped at compile time, so it only documents which
     * method strings are allowed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HttpMethod2 {
        String POST = "POST";
        String GET = "GET";
    }
}
