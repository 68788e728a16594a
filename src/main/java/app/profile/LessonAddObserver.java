/*
 * A LiveData observer that passes each added lesson, as a LessonViewModel, to the profile fragment
 * captured at construction. Both construction and each change can be taken over by the interceptor
 * in $ic. The fragment is called only when the interceptor is missing or returns null.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.lesson.LessonViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Observer that forwards each LessonViewModel to ProfileFragment.onLessonAdded.
 */
public final class LessonAddObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileFragment repository;

    public LessonAddObserver(ProfileFragment repository) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = repository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, the interceptor runs the body with thisArg as the new instance, and
            // the assignment below never runs.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.repository = repository;
    }

    @Override
    public final void onChanged(Object t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            // The cast checks only the runtime type; a null lesson is forwarded as null.
            repository.onLessonAdded((LessonViewModel) t);
            return;
        }
    }
}
