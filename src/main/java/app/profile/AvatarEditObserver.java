/*
 * A LiveData observer that turns each emitted CardAvatar into an avatar edit request on the
 * profile fragment stored at construction. The interceptor in $ic is asked first at construction
 * and on every change, and a non-null return skips the forwarding.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.kc.network.CardAvatar;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Observer that forwards each CardAvatar to ProfileFragment.startAvatarEdit.
 */
public final class AvatarEditObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileFragment repository;

    public AvatarEditObserver(ProfileFragment repository) {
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
        // Assigned only on the normal path; when bit 1 of the flag is set, construction ends
        // before this line.
        this.repository = repository;
    }

    @Override
    public final void onChanged(Object t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            // A value that is not a CardAvatar makes the cast throw before the fragment is
            // reached.
            repository.startAvatarEdit((CardAvatar) t);
            return;
        }
    }
}
