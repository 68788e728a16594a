/*
 * Adapts androidx Observer callbacks into ProfileFragment.openPersonalEdit calls, using the
 * fragment kept in a public field at construction. onChanged receives an untyped Object and casts
 * it to EditItemViewModel, so a source emitting any other non-null type fails with
 * ClassCastException.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.EditItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Passes each changed edit item to the profile fragment.
 * A Titan patch may take over construction and the call.
 */
public final class EditItemChangeObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileFragment fragment;

    public EditItemChangeObserver(ProfileFragment profileFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = profileFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When invokeUnInit sets bit 1 of the flag, invokeInitBody runs the constructor body
            // instead and fragment is not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // The fragment is called only when no hook exists or the hook's invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            this.fragment.openPersonalEdit((EditItemViewModel) obj);
            return;
        }
    }
}
