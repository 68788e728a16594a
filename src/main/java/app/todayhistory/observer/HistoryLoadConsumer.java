/*
 * Acts as an RxJava success consumer bound to a TodayHistoryLoader. Each accepted value is cast to
 * HomeTodayHistoryV1 and passed to the loader's handleHistory. The loader is fixed in the
 * constructor, and $ic may take over construction or any accept call.
 */
package app.todayhistory.observer;

import com.baidu.kc.network.HomeTodayHistoryV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class HistoryLoadConsumer implements Consumer {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TodayHistoryLoader owner;

    public HistoryLoadConsumer(TodayHistoryLoader todayHistoryLoader) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = todayHistoryLoader;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 in context.flag means invokeInitBody already performed construction, so owner
            // is never set on this path.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = todayHistoryLoader;
    }

    @Override 
    public final void accept(Object obj) throws Throwable {
        Interceptable interceptable = $ic;
        // The cast throws ClassCastException for any other type, while a null value reaches
        // handleHistory as null.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            this.owner.handleHistory((HomeTodayHistoryV1) obj);
        }
    }
}
