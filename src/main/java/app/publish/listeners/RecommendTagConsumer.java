/*
 * Delivers each RecommendTagV2 emitted to this RxJava consumer to
 * RecommendTagPresenter.onTagsLoaded with the stored presenter. This happens unless the Titan
 * interceptor in $ic claims construction or the call.
 */
package app.publish.listeners;

import com.baidu.kc.network.RecommendTagV2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Passes loaded recommended tags on to the presenter.
 */
public final class RecommendTagConsumer implements io.reactivex.rxjava3.functions.Consumer<RecommendTagV2> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored from the constructor argument only when no patch takes over construction.
     */
    public RecommendTagPresenter tagHandler;

    public RecommendTagConsumer(RecommendTagPresenter presenter) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = presenter;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag from invokeUnInit routes construction to invokeInitBody and skips
            // the assignment.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        tagHandler = presenter;
    }

    @Override
    public final void accept(final RecommendTagV2 t) {
        Interceptable interceptable = $ic;
        // The generic parameter already types t, so no cast is needed before onTagsLoaded; a
        // non-null invokeL result skips that call.
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            RecommendTagPresenter.onTagsLoaded(tagHandler, t);
            return;
        }
    }

}
