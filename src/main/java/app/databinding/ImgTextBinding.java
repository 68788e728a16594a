/*
 * Binds a layout whose only mapped child is a recycler view found by id; no view property reads
 * the view model, so a binding pass just clears the dirty flags. Setting the model stores it in
 * the superclass field without marking anything dirty or requesting a rebind.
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
import com.baidu.eureka.page.user.mine.ImgTextViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class ImgTextBinding extends FragmentUserImgTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public ConstraintLayout mboundView0;

    /**
     * Starts all-ones and is reset by the constructor to the single full-refresh bit 0x2. Any
     * nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public ImgTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two binding slots: slot 0 is the root layout and slot 1 is the recycler view
        // registered by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImgTextBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No observable slots are declared, which matches onFieldChange returning false for every
        // input.
        super(bindingComponent, root, 0 /* numBindings */, (VSRecyclerView) bindings[1]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ImgTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImgTextViewModel ViewModel) {
        // Only the reference is stored, and executeBindings reads nothing from it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only clears the pending bits so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
