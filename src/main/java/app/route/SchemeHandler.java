package app.route;

import android.content.Context;

/**
 * 调度接口
 */
public interface SchemeHandler {

    /**
     * 调度路由请求
     *
     * @param context 上下文实例
     * @param request 路由请求数据
     * @param callback 协议回调接口
     *
     * @return 处理结果
     */
    boolean dispatchWithCallback(Context context, RouteRequest request, SchemeCallback callback);

    /**
     * 调度路由请求
     *
     * @param context 上下文实例
     * @param request 路由请求数据
     *
     * @return 处理结果
     */
    boolean dispatch(Context context, RouteRequest request);
}
