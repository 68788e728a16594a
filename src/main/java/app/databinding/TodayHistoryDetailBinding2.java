/*
 * Binds the today-history detail layout by locating its root ConstraintLayout and the
 * VSRecyclerView with id recycler_view through mapBindings. The root is kept in mboundView0, and
 * the list view is handed to the superclass. setVariable accepts only variable id 2 as the view
 * model. executeBindings clears the dirty flags without writing to any view, so no view content
 * comes from this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryDetailViewModel;

public class TodayHistoryDetailBinding2 extends TodayHistoryDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view lands in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public ConstraintLayout mboundView0;
    /**
     * All bits are set at first, so the binding reports pending work until executeBindings has run
     * once.
     */
    public long mDirtyFlags = -1L;

    public TodayHistoryDetailBinding2(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 holds the root and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TodayHistoryDetailBinding2(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 registers no observables, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                ,(com.baidu.kc.widget.recyclerview.VSRecyclerView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker used by mapBindings; setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((TodayHistoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TodayHistoryDetailViewModel ViewModel) {
        // The field is updated without setting a dirty bit or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one flag bit so that hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view values change.
            mDirtyFlags = 0;
        }
    }
}
