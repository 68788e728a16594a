/*
 * Fragment that shows one month as a seven-column RecyclerView grid of day cells. newInstance
 * stores the day count, selected day and month position in the fragment arguments. onCreate reads
 * them back into fields, and onCreateView then builds the grid and its DayAdapter from those
 * fields. Without arguments the fields keep their defaults, so the grid has zero days.
 */
package monthcalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.DensityUtils;
import app.storage.ScreenUtils2;

import androidx.fragment.app.Fragment;

public class MonthFragment extends Fragment {

    public static final String KEY_DAY_IN_MONTH = "key_day_in_month";
    public static final String KEY_SELECTED_DAY = "key_selected_day";
    public static final String KEY_MONTH_POSITION = "key_month_position";

    // args
    public int dayInMonth;
    public String selectedDay;
    public String monthPosition;

    public DayAdapter adapter;

    public static MonthFragment newInstance(int dayInMonth, String selectedDay, String monthPosition) {
        MonthFragment fragment = new MonthFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DAY_IN_MONTH, dayInMonth);
        args.putString(KEY_SELECTED_DAY, selectedDay);
        args.putString(KEY_MONTH_POSITION, monthPosition);
        fragment.setArguments(args);
        return fragment;
    }

    private int computeCellWidth() {
        // The screen width minus 16dp of padding on each side is split across seven columns with
        // integer division. For example, a 1080px screen where 16dp is 48px gives (1080 - 96) / 7
        // = 140px, and the remainder is dropped.
        return (ScreenUtils2.getScreenWidth(getContext()) - DensityUtils.dipToPx(getContext(), 16) * 2) / 7;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            dayInMonth = getArguments().getInt(KEY_DAY_IN_MONTH);
            selectedDay = getArguments().getString(KEY_SELECTED_DAY);
            monthPosition = getArguments().getString(KEY_MONTH_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView container2 = new RecyclerView(getContext());
        container2.setLayoutManager(new GridLayoutManager(getContext(), 7));
        // A new adapter is built on each view creation from the fields read in onCreate, so a
        // recreated view shows the current arguments.
        adapter = new DayAdapter(dayInMonth, computeCellWidth(), selectedDay, monthPosition);
        container2.setAdapter(adapter);
        return container2;
    }

}
