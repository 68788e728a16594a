/*
 * String header name-value pairs, added to in place by HeaderInterceptor.
 */
package app.http2;

public class HeaderParams extends ParamMap<String, String> {
}
