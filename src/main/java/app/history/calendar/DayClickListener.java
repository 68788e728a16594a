/*
 * Click handler built on each DayViewHolder.bind call; it keeps that bind's holder, adapter
 * position and day pair and forwards every click to DayViewHolder.onDayClicked. When the
 * interceptor sets flag bit 1, the constructor skips the field assignments. onClick forwards
 * nothing when the interceptor returns a result.
 */
package app.history.calendar;

import android.util.Pair;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DayClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Pair dayInfo;
    public DayAdapter.DayViewHolder holder;
    /**
     * Position from the moment of binding, not read again on click, so it is the cell's place when
     * it was last bound.
     */
    public int position;

    public DayClickListener(DayAdapter.DayViewHolder dayViewHolder, int position, Pair pair) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {dayViewHolder, Integer.valueOf(position), pair};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.holder = dayViewHolder;
        this.position = position;
        this.dayInfo = pair;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.holder.onDayClicked(this.position, this.dayInfo, view);
        }
    }
}
