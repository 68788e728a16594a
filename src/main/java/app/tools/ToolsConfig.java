/*
 * Groups the tools module's constants: its package name, a deprecated alias with the same string,
 * the build type, a debug flag, an invalid id and two placeholder texts. All of them are
 * compile-time constants inlined at the places they are read. The constructor holds the only
 * logic, and it lets an installed interceptor take over construction.
 */
package app.tools;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 工具扩展包统一配置
 * 集中管理包名与构建相关常量
 */
public final class ToolsConfig {
    /**
     * Static interceptor slot; while it is null, construction runs with no side effects.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * An installed interceptor is asked first; if bit 0 of the returned context flag is set, the
     * interceptor runs the body for this instance and the constructor returns early.
     */
    public ToolsConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 当前工具模块包名
     */
    public static final String TOOLS_PACKAGE = "com.baidu.kc.tools";

    /**
     * 已废弃的包名常量
     */
    @Deprecated
    public static final String TOOLS_PACKAGE_LEGACY = "com.baidu.kc.tools";

    /**
     * 构建类型标识
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 调试开关
     */
    public static final boolean DEBUG = false;

    /**
     * 通用非法标识
     */
    public static final int INVALID_ID = -1;

    /**
     * 通用默认文本
     */
    public static final String DEFAULT_TEXT = "";

    /**
     * 通用空值占位
     */
    public static final String EMPTY_TEXT = "";
}
