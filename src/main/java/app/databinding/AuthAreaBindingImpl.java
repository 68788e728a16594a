/*
 * Wires the auth area screen to its AuthAreaViewModel by giving four text views click commands
 * from the model and passing the same model to an included toolbar layout as its ToolbarViewModel.
 * Shared state lives in mDirtyFlags. Setters and change callbacks set bits under a lock and then
 * request a rebind. executeBindings takes and clears the bits in one step, applies only the work
 * those bits call for, and ends by running the toolbar binding's own pending work. The constructor
 * must fill headerBinding through the superclass before invalidateAll runs, because invalidateAll
 * calls into it.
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

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthAreaViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.databinding.toolbar.ToolbarBinding;

public class AuthAreaBindingImpl extends AuthAreaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The map result has seven slots; the include declared under slot 0 (the root) places the
        // layout_toolbar binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // auth_area_mainland has an id but no expressions, so it only gets slot 6, which is handed
        // to the superclass as its first view.
        sViewsWithIds.put(R.id.auth_area_mainland, 6);
    }

    @NonNull
    public TextView tvCode;
    @NonNull
    public TextView tvName;
    @NonNull
    public TextView tvSubtitle;
    @NonNull
    public TextView tvTitle;

    public AuthAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 7-slot array from the two tables
        // above; the second constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AuthAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is headerBinding, whose changes
        // arrive through onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ToolbarBinding) bindings[5]
        );
        this.tvCode = (TextView) bindings[1];
        // Each view's inflation tag is cleared once the view is held in its field.
        this.tvCode.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvSubtitle = (TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The full invalidation makes the first executeBindings bind everything, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already falls inside the 0x6 mask that
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        // The toolbar binding tracks its own dirty state, so it is invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (2 == variableId) {
            setViewModel((AuthAreaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthAreaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rebinds all four commands and the
            // toolbar model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onObservableChanged((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onObservableChanged(ToolbarBinding observable, int fieldId) {
        // Only field id 0 sets bit 0x1, which is outside the 0x6 mask, so a pass caused by it
        // alone just re-runs headerBinding's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthAreaViewModel viewModel = this.viewModel;
        ToolbarViewModel toolbarViewModel = null;
        BindingCommand bindingCommand = null;
        BindingCommand bindingCommand2 = null;
        BindingCommand bindingCommand3 = null;
        BindingCommand bindingCommand4 = null;
        // Example: flags 0x2 give 0x2 & 0x6 = 2, so the model fields are read; flags 0x1 give 0,
        // so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model, all four commands and the toolbar model stay null and are passed
            // on as null.
            if (viewModel != null) {
                toolbarViewModel = viewModel;
                bindingCommand4 = viewModel.area12Command;
                bindingCommand = viewModel.area15Command;
                bindingCommand2 = viewModel.area14Command;
                bindingCommand3 = viewModel.area13Command;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The pairing is not in declaration order: tvCode gets area14Command, tvName area15,
            // tvSubtitle area13 and tvTitle area12.
            ViewBindingAdapter2.onClickCommand(this.tvCode, bindingCommand2, false);
            ViewBindingAdapter2.onClickCommand(this.tvName, bindingCommand, false);
            ViewBindingAdapter2.onClickCommand(this.tvSubtitle, bindingCommand3, false);
            ViewBindingAdapter2.onClickCommand(this.tvTitle, bindingCommand4, false);
            this.headerBinding.setToolbarViewModel(toolbarViewModel);
        }
        // Runs on every pass, so toolbar changes apply even when none of this binding's own bits
        // are set.
        executeBindingsOn(headerBinding);
    }

    /**
     * All bits start set; the constructor's invalidateAll then narrows this to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
