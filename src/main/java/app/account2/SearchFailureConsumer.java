/*
 * Reports a failed lemma-list search by passing the ApiException to the LemmaListLoader's
 * onLoadFailed, together with the query and forceRefresh flag captured at construction. It mirrors
 * LemmaListConsumer, which takes the same three values but calls onLoaded. The static interceptor
 * may take over the constructor body or accept.
 */
package app.account2;

import com.baidu.eureka.page.authentication.AuthSearchViewModel;
import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchFailureConsumer
implements Consumer<ApiException> {
    // Set by the Titan runtime to intercept the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AuthSearchViewModel.LemmaListLoader handler;
    /**
     * Echoed unchanged to onLoadFailed; stays false if the constructor body is intercepted.
     */
    public boolean forceRefresh;
    /**
     * Search text passed back to onLoadFailed; null when construction was redirected.
     */
    public String query;

    public SearchFailureConsumer(AuthSearchViewModel.LemmaListLoader lemmaListLoader, String query, boolean forceRefresh) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            // forceRefresh is autoboxed to Boolean in the argument array the interceptor receives.
            initContext.initArgs = new Object[]{lemmaListLoader, query, forceRefresh};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.handler = lemmaListLoader;
        this.query = query;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void accept(ApiException value) throws Throwable {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the call was handled and onLoadFailed is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            this.handler.onLoadFailed(this.query, this.forceRefresh, value);
        }
    }
}
