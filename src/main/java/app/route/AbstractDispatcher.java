/*
 * Routes a RouteRequest one path segment at a time. dispatchWithCallback refuses requests whose
 * direction is not "inside" or "outside". Accepted requests go to dispatchByHandlerClass, which
 * consumes the next segment and asks the subclass's resolveHandlerClass for a handler class. It
 * then passes the same request to a new instance of that class, so nested dispatchers walk deeper
 * segments; otherwise the subclass's handleInternal takes over.
 */
package app.route;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import app.core.scheme.router.handler.DefaultHandler;
import app.route.api.ApiResponse;

/**
 * 抽象的分发接口标准
 *
 * <ul>
 *     <li>{@link #registerRoute(BaseSchemeHandler)} 用于注册具体的路由处理器，内部已完成映射缓存。</li>
 *     <li>{@link #resolveHandlerClass(String)} 用于分发时通过 {@code namespace} 获得具体要执行的 {@link SchemeHandler} 类。</li>
 * </ul>
 */
public abstract class AbstractDispatcher implements SchemeHandler {

    /**
     * 返回当前分发器的名称
     *
     * @return 名称
     */
    public abstract String getName();

    public static final boolean DEBUG = false;
    public static final String TAG = "m";

    public static final String ACTION = "action";
    public static final String NOT_FIRST_LEVEL = "dispatcher_not_first_level";

    /**
     * 管理具体的映射关系的 Map 容器
     */
    public Map<String, BaseSchemeHandler> routes;

    public AbstractDispatcher() {
        routes = new HashMap<>();
    }

    /**
     * Static bridge that lets AsyncDispatchTask resume at the private dispatchByHandlerClass,
     * skipping the direction check and default handling.
     */
    public static boolean invokeDispatch(
            AbstractDispatcher dispatcher,
            Context context,
            RouteRequest request,
            SchemeCallback callback) {
        return dispatcher.dispatchByHandlerClass(context, request, callback);
    }

    /**
     * A null request or URI is refused, and the direction match is exact and case-sensitive, so
     * "Inside" or a null direction is refused too.
     */
    public boolean canDispatch(Context context, RouteRequest request) {
        if (request == null || request.getUri() == null) {
            return false;
        }
        boolean authIsValid = TextUtils.equals(request.getDirection(), "inside");
        authIsValid = authIsValid || TextUtils.equals(request.getDirection(), "outside");
        return authIsValid;
    }

    @Override
    public boolean dispatch(Context context, RouteRequest request) {
        return dispatchWithCallback(context, request, null);
    }

    @Override
    public boolean dispatchWithCallback(
            Context context,
            RouteRequest request,
            SchemeCallback callback) {
        if (!canDispatch(context, request)) {
            // On refusal the request's extras are replaced by a 401 error response for the caller
            // to inspect.
            request.extras = ApiResponse.errorResponse(401);
            return false;
        }

        boolean necessaryChecked = checkNotFirstLevel(
                context,
                request,
                callback);

        // checkNotFirstLevel returns false, so the && short-circuits: handleDefault is not called
        // and every accepted request falls through to dispatchByHandlerClass.
        if (necessaryChecked && handleDefault(context, request, callback)) {
            // When default handling takes the request, routing resumes later through
            // dispatchAsync, and true is returned before that outcome is known.
            dispatchAsync(context, request, callback);
            return true;
        }

        return dispatchByHandlerClass(context, request, callback);
    }

    /**
     * 当前始终按首层路由处理
     */
    private boolean checkNotFirstLevel(
            Context context,
            RouteRequest request,
            SchemeCallback callback
    ) {
        return false;
    }

    /**
     * 默认的处理逻辑
     */
    private boolean handleDefault(
            Context context,
            RouteRequest request,
            SchemeCallback callback
    ) {
        return DefaultHandler.handle(context, request, callback);
    }

    private boolean dispatchByHandlerClass(
            Context context,
            RouteRequest request,
            SchemeCallback callback
    ) {
        // Consuming advances request.index before reading, so each level takes one segment: a
        // fresh request at index -1 reads paths[0], and the child dispatcher handed the same
        // request reads paths[1].
        String path = request.nextPath(true);
        int status = 0;

        if (!TextUtils.isEmpty(path)) {
            Class<? extends SchemeHandler> clazz = resolveHandlerClass(path);
            if (clazz != null) {
                try {
                    // A new handler is built through the no-argument constructor on every
                    // dispatch; if that fails, the trace is printed and control reaches
                    // handleInternal with status still 0.
                    SchemeHandler dispatcher = clazz.newInstance();
                    return dispatcher.dispatchWithCallback(context, request, callback);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else if (!request.isLast()) {
                // No handler class, yet segments remain: with paths ["a","b"] at index 0, status
                // becomes 301.
                status = 301;
            }
        } // 如果 path 为空，可以交给注册的 action 继续处理

        boolean actionHandled = handleInternal(context, request, callback);

        // 如果 action 没有处理成功且结果为 302，但前面已确定找不到下一级路由（301），
        // 那就用 301 作为结果
        if (!actionHandled && request.extras != null) {
            // optInt yields -1 when status is absent and also reads numeric strings; a 302 from
            // handleInternal after a 301 here is rewritten to "301", stored as a string.
            int extraStatus = request.extras.optInt("status", -1);
            if (extraStatus == 302 && status == 301) {
                try {
                    request.extras.put("status", String.valueOf(301));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return actionHandled;
    }

    public void dispatchAsync(Context context, RouteRequest request, SchemeCallback callback) {
        ServiceLocator
                .getSecondaryService()
                .execute(context, new AsyncDispatchTask(this, context, request, callback));
    }

    public void registerRoute(BaseSchemeHandler handler) {
        // Keyed by scheme name, so a second handler with the same name replaces the first in the
        // HashMap.
        routes.put(handler.getSchemeName(), handler);
    }

    public void onParams(HashMap<String, String> params) {
        // 默认不做处理
    }

    /**
     * 处理本体的 scheme action 事件
     *
     * @param context  当前的上下文
     * @param request  当前的路由请求数据
     * @param callback 会被执行的结果回调
     * @return 是否执行了自身的内部处理器
     */
    public abstract boolean handleInternal(
            Context context,
            RouteRequest request,
            SchemeCallback callback
    );

    /**
     * 根据传入的 namespace 参数进行映射关系的管理，如果发现找到
     * 对应的处理器，返回处理器的类，否则需要返回 null
     *
     * @param namespace 不可能为空或空字符串
     * @return 路由节点执行器的类
     */
    public abstract Class<? extends SchemeHandler> resolveHandlerClass(String namespace);

    public interface DispatchCallback {
        void onSuccess();

        void onCancel();
    }
}
