/*
 * Part of the stand-in for the app's servers (see StandInServer): one endpoint, one path.
 */
package server;

public interface Endpoint {
    /** The request path it answers, e.g. /app/wikihome/home/index */
    String path();

    /** The envelope's result (a Gson tree, a Map, a List or a plain value), or an ApiError. */
    Object answer(Request request, Data data) throws ApiError;

    /** An answer sent as the web page it holds (text/html), not in the envelope. */
    record Page(String html) {
    }
}
