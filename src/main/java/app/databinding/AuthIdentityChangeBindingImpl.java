/*
 * Binds the auth identity change screen: it maps the inflated views into an array, passes them to
 * the abstract parent and pushes the view model into the included toolbar binding. Its state is
 * mDirtyFlags, a bit set guarded by synchronized(this). Setters and toolbar change callbacks set
 * bits, and executeBindings takes a copy, clears them and acts only on the bits it tests. The
 * constructor ends with invalidateAll, so the first binding pass reaches the toolbar even before
 * any view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.baike.R;

public class AuthIdentityChangeBindingImpl extends AuthIdentityChangeBinding3{


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots in total: slot 0 holds the include of layout_toolbar, and that
        // include's binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {1},
                new int[] {R.layout.layout_toolbar});
        // Views with ids take slots 2 and 3, which fits the slot count of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.example_container, 3);
    }

    public AuthIdentityChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AuthIdentityChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar binding is the only one and
        // arrives as field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (app.databinding.toolbar.ToolbarBinding) bindings[1]
                );
        this.exampleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x4 is the only one left set. executeBindings
                // treats that bit like a view model change. The toolbar is invalidated separately
                // because it keeps its own flags.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar bindings count too, because executeBindings runs them through
        // executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id changes nothing and returns false. A value
        // of another type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setViewModel((com.baidu.eureka.page.authentication.identify.AuthIdentityChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.eureka.page.authentication.identify.AuthIdentityChangeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings push the new model into the toolbar; id 2 is
            // the same id that setVariable routes here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.toolbar.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.toolbar.ToolbarBinding Toolbar, int fieldId) {
        // Only toolbar field id 0 sets bit 0x1; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a flag set while binding runs is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baidu.eureka.page.authentication.identify.AuthIdentityChangeViewModel viewModel = this.viewModel;
        com.baidu.kc.framework.base.ToolbarViewModel viewModelJ = null;

            // Mask 0x6 covers the view model bit and the invalidate-all bit but not the toolbar
            // bit 0x1. Example: flags 0x4 after construction give 0x4 & 0x6 = 0x4, so the toolbar
            // gets the model, or null if none is set. Flags of 0x1 alone give 0, so the setter is
            // skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // the view model is the toolbar view model
                        viewModelJ = viewModel;
                    }
            }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelJ);
        }
        // Runs whatever the flags are, so the toolbar's own pending bindings still execute after a
        // toolbar-only change.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
