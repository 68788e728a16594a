/*
 * Implements the raw RxJava 3 Consumer, so accept takes an Object and casts it to
 * CreateLessonGraphicV1 before passing it, with the CommonPublishPresenter held in repository, to
 * the static CommonPublishPresenter.onLessonGraphicCreated. An item of another type fails the cast
 * with ClassCastException.
 */
package app.publish.listeners;

import com.baidu.eureka.page.publish.CommonPublishPresenter;
import com.baidu.kc.network.CreateLessonGraphicV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Hands a created graphic lesson to the publish repository.
 * A Titan patch may take over construction and the call.
 */
public final class CreateLessonGraphicConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishPresenter repository;

    public CreateLessonGraphicConsumer(CommonPublishPresenter publishRepository) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = publishRepository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If invokeUnInit sets bit 1, invokeInitBody runs the constructor body and repository
            // is not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.repository = publishRepository;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // The cast and forwarding run only when no hook is set or invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            CommonPublishPresenter.onLessonGraphicCreated(this.repository, (CreateLessonGraphicV1) obj);
            return;
        }
    }
}
