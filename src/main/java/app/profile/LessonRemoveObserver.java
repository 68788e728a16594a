/*
 * Observes removed lessons and hands each LessonViewModel to the profile fragment it was built
 * with. The class-wide interceptor in $ic is asked first, both when the observer is constructed
 * and on every change.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.lesson.LessonViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Observer that forwards each LessonViewModel to ProfileFragment.onLessonRemoved.
 */
public final class LessonRemoveObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Shared by every onChanged call on this observer; it is set once, and only on the normal
     * construction path.
     */
    public ProfileFragment repository;

    public LessonRemoveObserver(ProfileFragment repository) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = repository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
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
            // Runs only after invokeL returned null or no interceptor exists; a value of another
            // type throws at the cast.
            repository.onLessonRemoved((LessonViewModel) t);
            return;
        }
    }
}
