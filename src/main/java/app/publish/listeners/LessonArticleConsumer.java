/*
 * Adapts the static CommonPublishPresenter.onLessonArticleCreated to the RxJava 3 Consumer
 * interface. The class-wide static $ic lets an installed Titan Interceptable replace construction
 * or accept for every instance.
 */
package app.publish.listeners;

import com.baidu.eureka.page.publish.CommonPublishPresenter;
import com.baidu.kc.network.CreateLessonArticleV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards each accepted CreateLessonArticleV1 to CommonPublishPresenter.onLessonArticleCreated, using
 * the repository captured at construction.
 */
public final class LessonArticleConsumer implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishPresenter repository;

    public LessonArticleConsumer(CommonPublishPresenter repository) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = repository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of flag chooses the path. Flag 1 or 3 passes the instance as thisArg to
            // invokeInitBody and returns before repository is stored; flag 0 or 2 stores it.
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
        // Only this fallback path casts obj. A null value reaches the presenter as null, and a
        // value that is not a CreateLessonArticleV1 throws ClassCastException before the presenter
        // is called.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            CommonPublishPresenter.onLessonArticleCreated(this.repository, (CreateLessonArticleV1) obj);
            return;
        }
    }
}
