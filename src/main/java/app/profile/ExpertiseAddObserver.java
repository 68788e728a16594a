/*
 * A LiveData observer that reports each newly added expertise item to the profile fragment it was
 * built with. The constructor stores the fragment, and onChanged casts the value to
 * EditItemViewModel and forwards it. Both first offer the step to the class-wide interceptor in
 * $ic.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.EditItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Observer that forwards each EditItemViewModel to ProfileFragment.onExpertiseAdded.
 */
public final class ExpertiseAddObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileFragment repository;

    public ExpertiseAddObserver(ProfileFragment repository) {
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
        // When bit 1 of the flag is set, this line is skipped and the interceptor is left to fill
        // the field.
        this.repository = repository;
    }

    @Override
    public final void onChanged(Object t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            // The fragment method runs only when no interceptor is set or invokeL returns null.
            repository.onExpertiseAdded((EditItemViewModel) t);
            return;
        }
    }
}
