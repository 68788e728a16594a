package app.platform.swan.apps.request;

/**
 * How a request's body is sent.
 */
public final class RequestBodyType {

    private RequestBodyType() {
    }

    public enum Kind {
        /** The body as it was built, with its own content type (a form). */
        DEFAULT
    }
}
