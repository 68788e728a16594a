package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;

/**
 * Binds a special home screen, routing the header image's clicks to the view model's backCommand
 * field. The constructor maps seven view slots, stores the header image, clears mapping tags and
 * calls invalidateAll. setViewModel and invalidateAll set bits in dirtyFlags under a lock and
 * request a rebind, and executeBindings consumes those bits to attach the command. No observable
 * fields are tracked, so only a new view model or a full invalidation triggers rebinding.
 */
public class SpecialHomeBinding extends FragmentSpecialHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 6 of the mapBindings array; slot 0 is the root RelativeLayout and
        // slot 1 the header image, both located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_appbar, 2);
        sViewsWithIds.put(R.id.user_collapsing, 3);
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.tag_container, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @NonNull
    public android.widget.ImageView headerImage;
    /**
     * Bit 0x1 marks a replaced view model and bit 0x2 a full invalidation; the starting value of
     * -1 sets every bit so work is pending before the first pass.
     */
    public long dirtyFlags = -1L;

    public SpecialHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SpecialHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (com.baidu.kc.widget.recyclerview.VSRecyclerView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]

                );
        this.headerImage = (android.widget.ImageView) bindings[1];
        this.headerImage.setTag(null);
        // Clears the tags that were used to locate the header image and root layout during
        // mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but the mask of 3 in executeBindings covers both
                // bits, so a pending view model change still rebinds.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view model; other ids return false and change nothing.
        if (2 == variableId) {
            setViewModel((SpecialHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after construction the flags are 2, and this makes them 3, so the next pass
            // re-reads backCommand.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever requests a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BindingCommand viewModelHeaderClick = null;
        SpecialHomeViewModel viewModel = this.mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 3L;
        if (viewModelDirtyFlags != 0) {
            if (viewModelDirtyFlags != 0) {
                if (viewModel != null) {

                    // Reads the public field directly, so the value captured is the one held at
                    // this pass; later reassignment of the field is not seen until something else
                    // marks the binding dirty.
                    viewModelHeaderClick = viewModel.backCommand;
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
                // Runs whenever either bit was set, passing a null command when the view model is
                // null.
                ViewBindingAdapter2.onClickCommand(this.headerImage, viewModelHeaderClick, false);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
