/*
 * Binds an authentication screen's view model to its views: a title text that runs the view
 * model's submit command on click, and an included toolbar layout that gets the same view model as
 * its ToolbarViewModel. Setters and field-change callbacks only set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later reads and clears those bits and pushes values
 * only to the views whose bits are set. The included toolbar binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthEntryCertViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import app.databinding.toolbar.ToolbarBinding;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;

public class AuthEntryCertBinding2 extends AuthEntryCertFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all: 0 root, 1 title, 2 included toolbar, 3 recycler view, 4
        // example container.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside the root (slot 0), layout_toolbar is inflated as an included binding stored in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // These views are only reached by id and have no expressions, so they are never written in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.example_container, 4);
    }
    // bit 0x1: toolbar, 0x2: view model, 0x4: invalidate all
    public long mDirtyFlags = -1L;

    public AuthEntryCertBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-element array whose indexes match the casts in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AuthEntryCertBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the included toolbar, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ToolbarBinding) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate the views, so they no longer
        // carry them.
        this.content.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4 so the first executeBindings pass writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind refreshes the toolbar views as
        // well.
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
        // Pending work in the included toolbar counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false so the caller knows it was
        // not accepted.
        if (2 == variableId) {
            setViewModel((AuthEntryCertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthEntryCertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes with the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty; any other id returns false and schedules no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelSubmitCommand = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        AuthEntryCertViewModel viewModel = this.mViewModel;

        // 0x6 means the view model changed or everything was invalidated; a toolbar-only change
        // (0x1) skips this and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // The assignment compiles only because AuthEntryCertViewModel is a
                    // ToolbarViewModel, so the toolbar shares this screen's view model.
                    viewModelToolbarViewModel = viewModel;
                    viewModelSubmitCommand = viewModel.submitCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model both values stay null, so the click command and the toolbar
            // view model are cleared, not left stale.
            ViewBindingAdapter2.onClickCommand(this.title, viewModelSubmitCommand, false);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        executeBindingsOn(toolbar);
    }
}
