/*
 * Binds an image detail screen: the image view's clicks go to the view model's download command,
 * and the view pager's clicks go to its finish command. The constructor maps the inflated views
 * into a four-slot array, stores them and calls invalidateAll. setViewModel and invalidateAll
 * record change bits in dirtyFlags under a lock and request a rebind, and executeBindings later
 * consumes those bits to wire the click commands. No observable fields are tracked, so only a new
 * view model or a full invalidation causes rebinding.
 */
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

public class ImgDetailBinding extends FragmentDetailImgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the position_tv id to slot 3 of the array built by mapBindings; slots 0 to 2 hold views
     * that have binding expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position_tv, 3);
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public android.widget.ImageView imageView;
    /**
     * Bit 0x1 marks a replaced view model and bit 0x2 marks a full invalidation; it starts at -1
     * with every bit set, so the binding reports pending work before its first pass.
     */
    public long dirtyFlags = -1L;

    public ImgDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ImgDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.baidu.kc.widget.viewpager.FixedViewPager) bindings[1]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.constraintLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first executeBindings pass wires the commands even if
        // no view model is ever set.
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
                // Assigns instead of OR-ing, which drops a pending 0x1 bit, but executeBindings
                // tests both bits with the same mask, so nothing is lost.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.baidu.baike.activity.user.list.ImgDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.baike.activity.user.list.ImgDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: the constructor leaves flags at 2, and this OR makes them 3, which
            // executeBindings will see as dirty.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding observes no fields.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setViewModel arriving
            // after this point sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BindingCommand<Object> viewModelImageCommand = null;
        BindingCommand<Object> viewModelCommand = null;
        com.baidu.baike.activity.user.list.ImgDetailViewModel viewModel = this.mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 3L;
        if (viewModelDirtyFlags != 0) {
            if (viewModelDirtyFlags != 0) {
                // With a null view model both commands stay null and are still passed to the
                // adapter below.
                if (viewModel != null) {

                    viewModelCommand = viewModel.getFinishCommand();
                    viewModelImageCommand = viewModel.getDownloadCommand();
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
                ViewBindingAdapter2.onClickCommand(this.imageView, viewModelImageCommand, false);
                ViewBindingAdapter2.onClickCommand(this.viewPager, viewModelCommand, false);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
