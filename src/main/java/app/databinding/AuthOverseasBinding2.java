/*
 * Binds the overseas authentication layout, whose views are a root ConstraintLayout, an included
 * toolbar binding, a RecyclerView and a TextView, found by mapBindings through the static include
 * and id tables. setViewModel and invalidateAll set bits in a dirty mask and request a rebind.
 * executeBindings later reads and clears that mask under the lock and hands the view model to the
 * included toolbar as its ToolbarViewModel before running the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthOverseasViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;

import app.databinding.toolbar.ToolbarBinding;

public class AuthOverseasBinding2 extends AuthOverseasBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // bit 0: included toolbar changed, bit 1: view model set, bit 2: invalidate all
    public long mDirtyFlags;

    public AuthOverseasBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // The four array slots match the static tables (0 root, 1 included toolbar, 2 recycler
        // view, 3 next text), and the second constructor casts each slot by that index.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    public AuthOverseasBinding2(DataBindingComponent component, View root, Object[] objects) {
        // A local field count of 1 reserves field id 0 for the included toolbar, which is the case
        // onFieldChange handles.
        super(component, root, 1, (TextView) objects[3], (RecyclerView) objects[2], (ConstraintLayout) objects[0], (ToolbarBinding) objects[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are replaced by bit 2, which
            // executeBindings treats like a view model change.
            this.mDirtyFlags = 4;
        }
        // The included binding keeps its own mask, so it is invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id leaves the binding untouched and returns
        // false.
        if (2 == variableId) {
            setViewModel((AuthOverseasViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthOverseasViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStateChanged(ToolbarBinding toolbarBinding, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // executeBindings masks this bit out, so a toolbar change alone does not reassign the
            // toolbar view model.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes arriving during the pass set
            // fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ToolbarViewModel toolbarViewModel = null;
        AuthOverseasViewModel viewModel = this.mViewModel;
        // Keeps bits 1 and 2 only: a mask of 1 becomes 0 and skips the reassignment, while 2 or 4
        // stay non-zero.
        dirtyFlags = dirtyFlags & 6;
        if (!(dirtyFlags == 0 || viewModel == null)) {
            // With a null view model the toolbar receives null.
            toolbarViewModel = viewModel;
        }
        if (dirtyFlags != 0) {
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        // The toolbar's pending bindings run on every pass, even when this mask was zero.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so its observed values follow the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Declares layout_toolbar as included in the view at index 0, stored at index 1.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.edit_next, 3);
    }
}
