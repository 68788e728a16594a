/*
 * Holds module-level constants for a package name, a legacy alias of it, the build type, a debug
 * flag, two placeholder texts and an invalid id. These are compile-time constants, so code that
 * reads them gets inlined values and does not trigger loading of this class. The only runtime
 * logic is the constructor, which can hand construction over to an installed interceptor.
 */
package app.pelvibex;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 云控工程配置
 * 集中管理模块级常量
 */
public final class PelviBexConfig {
    /**
     * Static interceptor slot; while it stays null the constructor does nothing at all.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With an interceptor installed, it is consulted first; if the returned context flag has bit 0
     * set, the interceptor also runs the body with this instance and the constructor returns
     * early.
     */
    public PelviBexConfig() {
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
     * 当前包名
     */
    public static final String CLOUD_CONTROL_PACKAGE = "com.baidu.kc.pelvibex";

    /**
     * 兼容别名
     */
    @Deprecated
    public static final String CLOUD_CONTROL_PACKAGE_LEGACY = CLOUD_CONTROL_PACKAGE;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 调试开关
     */
    public static final boolean DEBUG = false;

    /**
     * 通用默认文本
     */
    public static final String DEFAULT_TEXT = "";

    /**
     * 通用空值占位
     */
    public static final String EMPTY_TEXT = "";

    /**
     * 无效标识占位
     */
    public static final int INVALID_ID = -1;

}
