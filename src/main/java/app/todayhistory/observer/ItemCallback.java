/*
 * Connects a calendar DayAdapter to a TodayHistoryFragment by implementing DaySelectListener. Each
 * selected HistoryItem is passed straight to the fragment's onDateSelected. The fragment is stored
 * at construction, and $ic can intercept both that and each selection.
 */
package app.todayhistory.observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.history.calendar.DayAdapter;

public final class ItemCallback implements DayAdapter.DaySelectListener {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TodayHistoryFragment owner;

    public ItemCallback(TodayHistoryFragment todayHistoryFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = todayHistoryFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is reported, invokeInitBody replaces this constructor, which returns
            // before owner is assigned.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = todayHistoryFragment;
    }

    @Override // app.history.calendar.DayAdapter.DaySelectListener
    public final void onDaySelected(HistoryItem historyItem) {
        Interceptable interceptable = $ic;
        // The listener method is typed, so no cast is needed. A null historyItem is forwarded to
        // onDateSelected as is.
        if (interceptable == null || interceptable.invokeL(1048576, this, historyItem) == null) {
            this.owner.onDateSelected(historyItem);
        }
    }
}
