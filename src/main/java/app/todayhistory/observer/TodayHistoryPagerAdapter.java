/*
 * Feeds a ViewPager2 with one TodayHistoryDetailFragment per (month, day) pair, building the
 * zero-padded month-day key that each page requests.
 */
package app.todayhistory.observer;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class TodayHistoryPagerAdapter extends FragmentStateAdapter {
    public List<Pair<String, String>> monthDayList;
    public TodayHistoryPagerAdapter(@NonNull Fragment fragment, List<Pair<String, String>> list) {
        super(fragment);

        // The list is copied, so later changes to the caller's list do not change the pages.
        this.monthDayList = new ArrayList<>();
        this.monthDayList.addAll(list);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Pair<String, String> pair = monthDayList.get(position);
        String month = pair.first;
        String day = pair.second;

        // Single-digit parts are padded: ("3", "7") becomes "0307", while ("12", "25") stays
        // "1225". Longer parts pass through unchanged.
        if (month.length() == 1) {
            month = "0" + pair.first;
        }
        if (day.length() == 1) {
            day = "0" + pair.second;
        }
        return TodayHistoryDetailFragment.newInstance(month+day);
    }

    @Override
    public int getItemCount() {
        return monthDayList == null ? 0 : monthDayList.size();
    }
}
