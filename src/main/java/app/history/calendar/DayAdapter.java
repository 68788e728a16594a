/*
 * Supplies day cells for a horizontal RecyclerView list: each item is a Pair whose second value is
 * shown followed by "日", and the cell whose adapter position equals the static selectedDay is
 * styled as selected. onCreateViewHolder inflates a DayViewHolder, and onBindViewHolder goes
 * through bindDay to DayViewHolder.bind, which attaches a DayClickListener. A click comes back to
 * onDayClicked, which builds a HistoryItem, notifies the DaySelectListener and only then moves
 * selectedDay, while applySelection restyles detached cells. Apart from getListener, each method
 * and constructor hands the call to the static $ic interceptor first and runs its own body only
 * when $ic is null or declines the call.
 */
package app.history.calendar;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.todayhistory.observer.HistoryItem;
import app.todayhistory.observer.TodayHistoryUtils;
import app.ui.recycler.ItemProvider;

public class DayAdapter extends ItemProvider {
    /**
     * Static, so it is shared by every DayAdapter and every holder: each constructor overwrites
     * it, and onDayClicked moves it after notifying the listener. It is always compared against
     * adapter positions.
     */
    public static int selectedDay;
    /**
     * Set only by the static initializer; while it stays null, every intercepted method runs its
     * normal body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * May be null; onDayClicked checks it before calling onDaySelected.
     */
    public DaySelectListener listener;

    static {
        // Asks the class-initialization storage for an interceptor for this class; a returned
        // interceptor becomes $ic, and flag bit 1 also triggers invokePostClinit.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-32716708, "Lg/c/d/g/h0/u/z/b;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-32716708, "Lg/c/d/g/h0/u/z/b;");
                }
            }
        }
    }

    @Override // app.ui.recycler.ItemProvider
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, viewHolder) == null) {
            // Detach goes through applySelection, which also calls the superclass detach handler,
            // so a cell leaving the window is restyled to match the current selectedDay.
            applySelection((DayViewHolder) viewHolder);
        }
    }

    @Override // app.ui.recycler.ItemProvider
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, viewHolder, item) == null) {
            // The item is cast to Pair without a check, so any other item type throws
            // ClassCastException here.
            bindDay((DayViewHolder) viewHolder, (Pair) item);
        }
    }

    @Override // app.ui.recycler.ItemProvider
    @NonNull
    public DayViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The layoutInflater argument is not used; a new inflater comes from the parent's context,
        // and attachToRoot is false because RecyclerView attaches item views itself.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048577, this, layoutInflater, viewGroup)) == null) ? new DayViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_today_history_horizontal_list, viewGroup, false)) : (DayViewHolder) invokeLL.objValue;
    }

    /**
     * Inner class, so each holder keeps a reference to its DayAdapter, which onDayClicked uses to
     * reach the listener.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public TextView dayText;

        public DayViewHolder(View view) {
            super(view);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {DayAdapter.this, view};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // With flag bit 1 the interceptor runs the constructor body itself and the
                // findViewById lookup below does not happen here.
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // dayText stays null if the inflated layout has no view with R.id.day_text, which bind
            // checks for.
            this.dayText = view.findViewById(R.id.day_text);
        }

        /**
         * position is the adapter position, and the cell is styled selected only when it equals
         * selectedDay. If the pair or the text view is null, the cell is left as it was, including
         * its previous click listener.
         */
        public void bind(Pair<String, String> pair, int position) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLI(1048577, this, pair, position) == null) {
                if (this.dayText != null && pair != null) {
                    this.dayText.setText(pair.second + "日");
                    TodayHistoryUtils.setSelectedStyle(this.dayText, position == DayAdapter.selectedDay);
                    // A new listener is made on every bind so that the click carries this bind's
                    // position and pair; the position is captured now and not re-read at click
                    // time.
                    this.itemView.setOnClickListener(new DayClickListener(this, position, pair));
                }
            }
        }

        public void onDayClicked(int position, Pair pair, View view) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeILL(1048576, this, position, pair, view) == null) {
                // Clicking the cell that is already selected does nothing, so the listener is not
                // told twice about the same position.
                if (DayAdapter.selectedDay == position) {
                    return;
                }
                HistoryItem historyItem = new HistoryItem();
                historyItem.setTitle((String) pair.first);
                historyItem.setDescription((String) pair.second);
                // The day comes from selectedDay before it is updated below, and the year from the
                // clicked position; moving the selection from 3 to 5 gives day 3 and year 5.
                historyItem.setDay(DayAdapter.selectedDay);
                historyItem.setYear(position);
                // When no listener is set, the selection still moves to the clicked position.
                if (DayAdapter.getListener(DayAdapter.this) != null) {
                    DayAdapter.getListener(DayAdapter.this).onDaySelected(historyItem);
                }
                // Only the static index changes here; no notify call is made, so visible cells
                // keep their old style until they are rebound or pass through applySelection.
                DayAdapter.selectedDay = position;
            }
        }
    }

    public interface DaySelectListener {
        void onDaySelected(HistoryItem historyItem);
    }

    /**
     * selectedPosition replaces the shared selectedDay for all adapters; flag bit 1 from the
     * interceptor skips both assignments.
     */
    public DayAdapter(int selectedPosition, DaySelectListener daySelectListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {Integer.valueOf(selectedPosition), daySelectListener};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        selectedDay = selectedPosition;
        this.listener = daySelectListener;
    }

    /**
     * Static accessor used by DayViewHolder to reach the listener; a null dayAdapter throws
     * NullPointerException.
     */
    public static DaySelectListener getListener(DayAdapter dayAdapter) {
        return dayAdapter.listener;
    }

    public void bindDay(@NonNull DayViewHolder dayViewHolder, @NonNull Pair<String, String> pair) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, dayViewHolder, pair) == null) {
            // The position is read at bind time; it is RecyclerView.NO_POSITION (-1) while an
            // update is pending, so the cell is then styled unselected unless selectedDay is also
            // -1.
            dayViewHolder.bind(pair, dayViewHolder.getAdapterPosition());
        }
    }

    public void applySelection(@NonNull DayViewHolder dayViewHolder) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, dayViewHolder) == null) {
            super.onViewDetachedFromWindow(dayViewHolder);
            // After the superclass handler runs, the style is reapplied only when dayText's
            // selected state differs from position == selectedDay, so cells that already match are
            // left alone.
            if (dayViewHolder.dayText.isSelected() != (dayViewHolder.getAdapterPosition() == selectedDay)) {
                TodayHistoryUtils.setSelectedStyle(dayViewHolder.dayText, dayViewHolder.getAdapterPosition() == selectedDay);
            }
        }
    }
}
