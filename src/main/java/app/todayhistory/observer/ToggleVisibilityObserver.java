/*
 * Observes a LiveData-style source for a TodayHistoryFragment, passing each emitted value to the
 * fragment's onToggleVisibility without conversion. The owner is bound at construction, and both
 * construction and each change first go to $ic when it is installed.
 */
package app.todayhistory.observer;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ToggleVisibilityObserver implements Observer {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TodayHistoryFragment owner;

    public ToggleVisibilityObserver(TodayHistoryFragment todayHistoryFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = todayHistoryFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If invokeUnInit sets bit 1, construction is done by invokeInitBody and owner stays
            // null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = todayHistoryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // Because the raw Observer delivers Object, the value is forwarded uncast, including null,
        // whenever invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            this.owner.onToggleVisibility(obj);
        }
    }
}
