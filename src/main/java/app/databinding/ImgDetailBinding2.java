/*
 * Binds a view pager and a position text view inside a constraint-layout root. mapBindings fills a
 * three-slot array: the root goes in slot 0 and the two ids go in slots 1 and 2. The pager and
 * text view pass to the superclass, while the root is kept in this class's own field. The view
 * model is only stored, and executeBindings only clears the dirty flags, so no view is written.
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

import com.baidu.baike.R;
import com.baidu.eureka.page.detail.vm.ImgDetailViewModel;
import com.baidu.kc.widget.viewpager.FixedViewPager;

public class ImgDetailBinding2 extends FragmentImgDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the array size of 3 passed to mapBindings and with the
        // indexes read in the second constructor.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.position_tv, 2);
    }

    @NonNull
    public ConstraintLayout rootLayout;
    /**
     * Nonzero from the start, so a binding reports pending work even before invalidateAll sets it
     * to 2.
     */
    public long mDirtyFlags = -1L;

    public ImgDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the views found, indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ImgDetailBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The text view from slot 2 comes before the pager from slot 1 because that is the
        // superclass parameter order.
        super(bindingComponent, root, 0, (TextView)bindings[2],
                (FixedViewPager)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then puts this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ImgDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidation; requestRebind below schedules executeBindings
                // to run later.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            setViewModel((ImgDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
