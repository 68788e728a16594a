/*
 * Observes a LiveData of lists and passes each emitted list to the profile fragment it was built
 * with. Both the constructor and onChanged give the interceptor in $ic the first chance to handle
 * the step. They fall back to storing the fragment or forwarding the list.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

/**
 * Observer that forwards each List to ProfileFragment.onAchievementsChanged.
 */
public final class AchievementListObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileFragment repository;

    public AchievementListObserver(ProfileFragment repository) {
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
        // Left unset when the interceptor takes over construction, so a later onChanged would
        // dereference null.
        this.repository = repository;
    }

    @Override
    public final void onChanged(Object t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            // The raw List cast checks only that the value is a List; its element types are not
            // checked here.
            repository.onAchievementsChanged((List) t);
            return;
        }
    }
}
