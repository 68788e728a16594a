/*
 * Holds one deferred dispatch, with the dispatcher, context, request and callback captured at
 * construction. onSuccess resumes routing through AbstractDispatcher.invokeDispatch, while
 * onCancel reports a 401 error response to the callback.
 */
package app.route;

import android.content.Context;

import app.route.api.ApiResponse;

public class AsyncDispatchTask implements AbstractDispatcher.DispatchCallback {
    public final AbstractDispatcher outer;
    public final Context context;
    public final RouteRequest request;
    public final SchemeCallback callback;

    public AsyncDispatchTask(
            AbstractDispatcher dispatcher,
            Context context,
            RouteRequest request,
            SchemeCallback callback) {
        this.outer = dispatcher;
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // The same request object is passed on, so routing continues from its current index.
        AbstractDispatcher.invokeDispatch(outer, context, request, callback);
    }

    @Override
    public void onCancel() {
        ApiResponse.notifyCallback(
                callback,
                request,
                ApiResponse.errorResponse(401));
    }
}
