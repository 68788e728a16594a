/*
 * Receives one RxJava value, casts it to CreateLessonAudioV1 and hands it with the stored
 * presenter to handleCreateLessonAudio. The Titan interceptor in $ic may take the call or the
 * construction first.
 */
package app.publish.listeners;

import com.baidu.eureka.page.publish.CommonPublishPresenter;
import com.baidu.kc.network.CreateLessonAudioV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Passes a created lesson audio result on to the publish repository.
 */
public final class LessonAudioConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned only on the plain constructor path; a patched constructor skips that assignment.
     */
    public CommonPublishPresenter target;

    public LessonAudioConsumer(CommonPublishPresenter publishRepository) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = publishRepository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // The patched body receives this new instance through context.thisArg.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        target = publishRepository;
    }

    @Override
    public final void accept(Object t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            // The Consumer is raw, so the type is checked only at this cast: a value of another
            // type throws ClassCastException, while null passes the cast.
            CommonPublishPresenter.handleCreateLessonAudio(target, (CreateLessonAudioV1) t);
            return;
        }
    }
}
