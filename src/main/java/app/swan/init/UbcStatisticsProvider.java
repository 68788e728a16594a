/*
 * Lazily creates and hands out one shared UbcStatistics. getInstance returns the interceptor's
 * objValue when $ic answers with a non-null result. Otherwise it builds the instance under the
 * class lock on the first call and returns that same object on every later call.
 */
package app.swan.init;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UbcStatisticsProvider {

    public static Interceptable $ic;
    public static volatile UbcStatistics statistics;
    public transient FieldHolder $fh;

    public UbcStatisticsProvider() {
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
     * 单例对象
     *
     * @return UbcStatistics
     */
    public static UbcStatistics getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (UbcStatistics) result.objValue;
            }
        }
        // The null check and assignment share one lock, so concurrent first calls still create
        // only one UbcStatistics.
        synchronized (UbcStatisticsProvider.class) {
            if (statistics == null) {
                statistics = new UbcStatistics();
            }
            return statistics;
        }
    }
}
