/*
 * An abstract adapter that holds the tag items of a FlowLayout. Subclasses build each item's view
 * in getView and can override the selection hooks. A registered DataChangedListener hears of
 * changes only through notifyDataChanged.
 */
package app.widget.tag;

import android.view.View;

import com.baidu.kc.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {


    @Deprecated
    public HashSet<Integer> selectedPositions;

    public List<T> data;

    public DataChangedListener dataChangedListener;

    @Deprecated
    public TagAdapter(T[] data) {
        selectedPositions = new HashSet<>();
        // Copies the array into a resizable ArrayList, so later list edits leave the caller's
        // array alone and adding or removing items works.
        this.data = new ArrayList<>(Arrays.asList(data));
    }

    public TagAdapter(List<T> data) {
        selectedPositions = new HashSet<>();
        // Keeps the caller's list by reference, so outside edits show through, but a listener
        // hears of them only after notifyDataChanged.
        this.data = data;
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        dataChangedListener = listener;
    }

    public List<T> getData() {
        return data;
    }

    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }

    @Deprecated
    public void setSelectedPositions(int... positions) {
        // The positions go into a set first, so duplicates collapse: (1, 1, 3) becomes {1, 3}.
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedPositions(set);
    }

    @Deprecated
    public void setSelectedPositions(Set<Integer> positions) {
        // The old selection is always cleared first; a null set leaves nothing selected, and the
        // listener is notified in both cases.
        selectedPositions.clear();
        if (positions != null) {
            selectedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    public int getCount() {
        // A null list counts as zero items.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onItemSelected(int position, View view) {
    }

    public boolean isItemSelected(int position, T t) {
        return false;
    }

    public void onItemDeselected(int position, View view) {
    }

    public interface DataChangedListener {
        void onDataChanged();
    }
}
