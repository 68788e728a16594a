/*
 * Delivers a CreateLessonFileUrlV1 value through the RxJava 3 Consumer interface to the static
 * CommonPublishPresenter.onLessonFileUrlCreated, together with the presenter stored at
 * construction. Construction and accept both defer first to any Titan Interceptable in the
 * class-wide $ic.
 */
package app.publish.listeners;

import com.baidu.eureka.page.publish.CommonPublishPresenter;
import com.baidu.kc.network.CreateLessonFileUrlV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards each accepted CreateLessonFileUrlV1 to CommonPublishPresenter.onLessonFileUrlCreated, using
 * the repository captured at construction.
 */
public final class LessonFileUrlConsumer implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishPresenter repository;

    public LessonFileUrlConsumer(CommonPublishPresenter repository) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = repository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // An odd flag (1 or 3) means the init body replaces the plain assignment below.
            // thisArg is set so the body has the instance, and then the constructor returns.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.repository = repository;
    }

    @Override
    public final void accept(Object obj) {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // A non-null result from invokeL counts as handled. Otherwise obj is cast, so a wrong type
        // raises ClassCastException here and null is forwarded as it is.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            CommonPublishPresenter.onLessonFileUrlCreated(this.repository, (CreateLessonFileUrlV1) obj);
            return;
        }
    }
}
