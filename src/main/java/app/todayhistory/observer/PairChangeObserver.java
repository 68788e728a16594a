/*
 * Observes a LiveData-style source for a TodayHistoryDetailFragment. Each emitted value is cast to
 * android.util.Pair and delivered to the fragment's onHistoryResult. The fragment is set once in
 * the constructor, and $ic gets the first chance at construction and at every change.
 */
package app.todayhistory.observer;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PairChangeObserver implements Observer {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TodayHistoryDetailFragment owner;

    public PairChangeObserver(TodayHistoryDetailFragment todayHistoryDetailFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = todayHistoryDetailFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag signals that the interceptor ran construction through
            // invokeInitBody, leaving owner null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = todayHistoryDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // A non-Pair emission fails the cast with ClassCastException. Null passes through
        // unchanged to onHistoryResult.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            this.owner.onHistoryResult((Pair) obj);
        }
    }
}
