/*
 * String-keyed form fields that DefaultHttpService URL-encodes into request bodies.
 */
package app.http2;

public class FormParams extends ParamMap<String, String> {
}
