/*
 * A LiveData observer that hands each emitted edit item to the profile fragment captured at
 * construction. Construction and each delivery go to the class-wide interceptor first. The
 * fragment method is reached only when no interceptor is set or it returns null.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.EditItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Observer that forwards each EditItemViewModel to ProfileFragment.openAchievementEdit.
 */
public final class AchievementEditObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileFragment repository;

    public AchievementEditObserver(ProfileFragment repository) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = repository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 clear, the interceptor has only seen the argument, and the field
            // assignment below still happens.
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
        // The cast runs on every delivery; a null value passes it, and a non-null value of another
        // type throws ClassCastException.
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            repository.openAchievementEdit((EditItemViewModel) t);
            return;
        }
    }
}
