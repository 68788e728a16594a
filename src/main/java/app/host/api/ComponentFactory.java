package app.host.api;

import android.content.Context;

import app.engine.container.ContainerComponent;
import app.engine.frame.AppRuntimeFrame;
import app.host.component.HeaderComponent;
import app.host.component.RouteEvent;
import app.host.component.ViewComponent;

/**
 * Factory for the host's UI components. The int type and routeType arguments are plain codes with
 * no constants declared here; isSupported(int) lets a caller test a type code first.
 */
public interface ComponentFactory {

    /**
     * 创建默认组件
     * @return 默认组件
     */
    ContainerComponent createDefaultComponent();

    /**
     * 创建视图组件
     * @param container 容器
     * @param type 类型
     * @return 视图组件
     */
    AppRuntimeFrame createViewComponent(Context container, int type);

    /**
     * 创建面板
     * @param context 上下文
     * @return 面板
     */
    ViewComponent createPanel(Context context);

    /**
     * 创建侧边栏
     * @param context 上下文
     * @return 侧边栏
     */
    ViewComponent createSidebar(Context context);

    /**
     * 检查是否支持
     * @param type 类型
     * @return 是否支持
     */
    boolean isSupported(int type);

    /**
     * 创建路由
     * @param context 上下文
     * @param routeType 路由类型
     * @return 路由
     */
    RouteEvent createRoute(Context context, int routeType);

    /**
     * 创建工具栏
     * @param context 上下文
     * @return 工具栏
     */
    ViewComponent createToolbar(Context context);

    /**
     * 创建页脚
     * @param context 上下文
     * @return 页脚
     */
    ViewComponent createFooter(Context context);

    /**
     * 创建标题
     * @param context 上下文
     * @return 标题
     */
    HeaderComponent createHeader(Context context);

    /**
     * 创建覆盖层
     * @param context 上下文
     * @return 覆盖层
     */
    ViewComponent createOverlay(Context context);

    /**
     * 创建横幅
     * @param context 上下文
     * @return 横幅
     */
    ViewComponent createBanner(Context context);

}
