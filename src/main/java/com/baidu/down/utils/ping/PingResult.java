package com.baidu.down.utils.ping;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Class to hold the result of a ping request
 */
public final class PingResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * the timestamp of the ping.
     */
    public long timestamp;

    /**
     * The exit code of the ping command.
     */
    public int exitCode;

    /**
     * Constructor.
     */
    public PingResult() {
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
        // Defaults: a result with exitCode -1 counts as unreachable, because checkReachable
        // accepts only 0. A timestamp of 0 means the ping time has not been set.
        timestamp = 0;
        exitCode = -1;
    }
}
