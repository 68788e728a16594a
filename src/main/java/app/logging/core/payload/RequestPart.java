/*
 * Named string value with attached RequestOptions; all three fields are public, mutable and stored
 * as given.
 */
package app.logging.core.payload;

public class RequestPart {
    public String name;
    public String value;
    public RequestOptions options;

    public RequestPart(String name, String value, RequestOptions options) {
        this.name = name;
        this.value = value;
        this.options = options;
    }
}
