/*
 * Completes a lemma-list load by handing each LemmaListV1 result to the LemmaListLoader's
 * onLoaded, along with the keyword and forceRefresh flag captured at construction. Because each
 * consumer holds its own pair of values, the loader receives the request's parameters together
 * with its result. The static interceptor may take over the constructor body or accept.
 */
package app.account2;

import com.baidu.eureka.page.authentication.AuthSearchViewModel;
import com.baidu.kc.network.LemmaListV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class LemmaListConsumer
implements Consumer<LemmaListV1> {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AuthSearchViewModel.LemmaListLoader handler;
    /**
     * Passed back unchanged to onLoaded; it keeps the default false if the constructor body is
     * intercepted.
     */
    public boolean forceRefresh;
    /**
     * Query text echoed to onLoaded; null when bit 1 of the init flag redirected construction.
     */
    public String keyword;

    public LemmaListConsumer(AuthSearchViewModel.LemmaListLoader lemmaListLoader, String keyword, boolean forceRefresh) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // The boolean is autoboxed into the Object array handed to the interceptor.
            initContext.initArgs = new Object[]{lemmaListLoader, keyword, forceRefresh};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.handler = lemmaListLoader;
        this.keyword = keyword;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void accept(LemmaListV1 value) throws Throwable {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips onLoaded.
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            this.handler.onLoaded(this.keyword, this.forceRefresh, value);
        }
    }
}
