/*
 * Ties a banner layout's root background to an observable color on its view model. Setting the
 * model, a change of that color field, or a full invalidation each sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, re-registers
 * the listener on the color field and repaints the background. The view pager and dot row are
 * looked up by id and passed to the superclass without further binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.banner.BannerViewModel;
import com.baidu.baike.activity.home.banner.BannerViewPager;

public class BannerBinding extends LayoutBannerViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public ConstraintLayout mboundView0;

    /**
     * Dirty bits: 0x1 means the observed color field changed, 0x2 a new view model was set, and
     * 0x4 a full refresh. The constructor's invalidateAll call replaces the initial all-ones
     * value.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.dot_layout, 3);
    }

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots. Slot 0 is the root layout, and the ids registered
        // above put the view pager in slot 2 and the dot row in slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BannerBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1 /* numBindings */, (View) bindings[1], (LinearLayout) bindings[3],
                (BannerViewPager) bindings[2]);
        this.rootView.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full refresh drops any narrower pending bits.
                // 0x4 alone still passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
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
            setViewModel((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> VmBackgroundColor, int fieldId) {
        // ObservableField reports value changes with field id 0. Any other id is ignored and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock. A change that arrives during the
            // update then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmBackgroundColorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmBackgroundColor = null;
        com.baidu.baike.activity.home.banner.BannerViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read vm.backgroundColor
                    vmBackgroundColor = viewModel.getBgColor();
                }
                // This runs even when the field is null, so after each pass slot 0 watches only
                // the current model's field, or nothing.
                updateRegistration(0, vmBackgroundColor);

                if (vmBackgroundColor != null) {
                    // read vm.backgroundColor.get()
                    vmBackgroundColorGet = vmBackgroundColor.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model or field, safeUnbox yields 0, so the background becomes a color-0
            // drawable rather than staying as it was.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootView, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(vmBackgroundColorGet)));
        }
    }
}
