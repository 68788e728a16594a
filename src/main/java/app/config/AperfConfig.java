/*
 * Holds fixed build values (build type, version name, debug flag, schema version and package name)
 * as public static final constants, so code that reads them gets the values at compile time. The
 * class has no other state beyond its interceptor hook fields.
 */
package app.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 运行时配置构建信息
 */
public final class AperfConfig {
    /**
     * Interceptor hook. When set, it can take over the constructor body, as the constructor below
     * shows.
     */
    public static Interceptable $ic;

    /** 构建类型 */
    public static final String buildType = "release";

    /** 版本名称 */
    public static final String versionName = "1.0";

    /** 调试模式标识 */
    public static final boolean debug = false;

    /** 版本号 */
    public static final int schemaVersion = 1;

    /** 默认包名 */
    public static final String packageName = "com.baidu.searchbox.aperf.runtime";

    public transient FieldHolder $fh;

    /**
     * Does nothing unless $ic is set and the init context comes back with bit 1 of flag set. In
     * that case the interceptor runs the body against this instance, and the constructor returns.
     */
    public AperfConfig() {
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
}
