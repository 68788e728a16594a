/*
 * Stand-in for the request layer of the cashier (poly) SDK of the maker, which is not rebuilt: the
 * answer to one request, on the main thread.
 */
package app.pay.sdk.http.channel.callback;

public abstract class ChannelCallback<T> {
    public abstract void onSuccess(T result, int responseCode);

    public abstract void onFailure(Throwable error, int responseCode, String content);
}
