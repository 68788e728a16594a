/*
 * ViewPager2 adapter that creates one MonthFragment per month. days gives each page's day count,
 * and dateSelection holds a one-based month string and a day string. Only the page whose one-based
 * index equals the selected month receives the selected day; the others receive an empty string.
 * setDateSelection replaces the pair and notifies, and the item ids encode each page's selection
 * so that outdated pages are replaced.
 */
package monthcalendar;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MonthPagerAdapter extends FragmentStateAdapter {

    public List<Integer> days;
    public Pair<String, String> dateSelection;

    public MonthPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Integer> days, Pair<String, String> dateSelection) {
        super(fragmentActivity);
        // The input is copied into a new list, so later additions or removals on the caller's list
        // do not change the page count.
        this.days = new ArrayList<>();
        this.days.addAll(days);
        this.dateSelection = dateSelection;
    }

    public void setDateSelection(Pair<String, String> dateSelection) {
        this.dateSelection = dateSelection;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String selectedDay = "";
        if ((position + 1 == Integer.parseInt(dateSelection.first))) {
            selectedDay = dateSelection.second;
        }
        return MonthFragment.newInstance(days.get(position), selectedDay, position + "");
    }

    @Override
    public long getItemId(int position) {
        // The id carries the page's selected day, so a page is recreated when its selection changes.
        String selectedDay = position + 1 == Integer.parseInt(dateSelection.first) ? dateSelection.second : "";
        // The selected day's hash fills the upper 32 bits and the position the lower 32. Position
        // 2 keeps low bits 2, and a changed selected day alters only the high bits.
        return ((long) Objects.hashCode(selectedDay) << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Casting to int keeps the low 32 bits, which recovers the position. The id is then
        // recomputed and compared, so an id built with an outdated selection is reported as
        // absent.
        int position = (int) itemId;
        return position >= 0 && position < getItemCount() && getItemId(position) == itemId;
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : this.days.size();
    }
}
