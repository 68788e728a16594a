/*
 * Binds a tag-picking page to its view model: a search input, a close button, a tag list, an
 * empty-state text and an included toolbar. Each of three observable fields on the model (edit
 * status, tag text, show-list flag) gets its own listener slot and dirty bit, while setting the
 * model or a full invalidation marks everything. executeBindings snapshots and clears the bits,
 * reads only the values whose bits are set, pushes them to the views, then runs the included
 * toolbar binding. Invalidation, the pending-work check and the lifecycle owner are all forwarded
 * to the included binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.eureka.page.publish.LessonTagViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import app.databinding.toolbar.ToolbarBinding;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.ui.binding.adapter.text.TextBindingHelper;
import app.binding.adapter.ViewBindingAdapter2;

public class LessonTagBinding extends FragmentLessonTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public ConstraintLayout mboundView0;

    // dirty bits: 0x1 text visible, 0x2 input text, 0x4 toolbar binding, 0x8 list visible,
    // 0x10 view model, 0x20 included toolbar
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar layout is included at binding slot 5. The ids below put the background in
        // slot 6 and the view with id line in slot 7, out of eight slots in all.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    public LessonTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LessonTagBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Four observable slots are declared, one for each case handled in onFieldChange.
        super(bindingComponent, root, 4 /* numBindings */, (View) bindings[6], (ImageView) bindings[2],
                (EditText) bindings[1], (View) bindings[7], (RecyclerView) bindings[4], (TextView) bindings[3],
                (ToolbarBinding) bindings[5]);
        this.closeButton.setTag(null);
        this.searchInput.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set here. Every mask tested in executeBindings contains it, so a
                // full invalidation refreshes every bound view.
                mDirtyFlags = 32L;
        }
        // The included toolbar keeps its own flags, so it must be invalidated separately.
        // executeBindingsOn at the end of a pass then runs it.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar still counts, so callers do not skip a pass the child
        // needs.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((LessonTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LessonTagViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new model causes all fields, commands and the toolbar
            // model to be read again.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding uses the same owner as this page.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmState((ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeVmEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for field id 0, which is the id ObservableField uses
     * for value changes.
     */
    private boolean onChangeVmVisible(ObservableField<Boolean> VmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(ToolbarBinding VmState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabled(ObservableField<Boolean> VmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LessonTagViewModel viewModel = this.viewModel;
        int emptyTextVisibility = 0;
        BindingCommand<Object> vmTextClickCommand = null;
        String vmTitleGet = null;
        ToolbarViewModel vmStateToolbarState = null;
        int tagListVisibility = 0;
        BindingCommand<Object> vmSearchViewClickCloseCommand = null;
        BindingCommand<String> vmSearchViewClickSearchCommand = null;

        // 0x3b covers every bit except 0x4. Each read below runs only when at least one of its own
        // bits is set.
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: if only the edit-status field changed, the flags are 0x1. This branch
            // (0x31) and the final visibility step run, while the 0x30, 0x32 and 0x38 blocks are
            // skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> vmVisible = null;
                if (viewModel != null) {
                    vmVisible = viewModel.getEditStatus();
                }
                // Re-pointing slot 0 on each read moves the listener to the current model's field,
                // or drops it when there is none.
                updateRegistration(0, vmVisible);
                // A null model or field unboxes to false, which hides the empty text.
                boolean vmVisibleGet = ViewDataBinding.safeUnbox(vmVisible != null ? vmVisible.get() : null);
                if(vmVisibleGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                emptyTextVisibility = ((vmVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }

            // The click and text-change commands are not observable. They are read again only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        vmTextClickCommand = viewModel.getTagSelectClick();
                        // The page model itself is passed on as the toolbar's model, so its class
                        // must extend ToolbarViewModel.
                        vmStateToolbarState = viewModel;
                        vmSearchViewClickCloseCommand = viewModel.getDeleteClick();
                        vmSearchViewClickSearchCommand = viewModel.getOnTextChangedCommand();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<String> vmTitle = null;
                    if (viewModel != null) {
                        vmTitle = viewModel.getTagText();
                    }
                    // Slot 1 follows the tag text. With a null model, vmTitleGet stays null and
                    // both text views receive that null.
                    updateRegistration(1, vmTitle);

                    if (vmTitle != null) {
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<Boolean> vmEnabled = null;
                    if (viewModel != null) {
                        vmEnabled = viewModel.getShowList();
                    }
                    updateRegistration(3, vmEnabled);

                    // This follows the same pattern for the show-list flag in slot 3: false or
                    // null hides the tag list with GONE rather than INVISIBLE.
                    boolean vmEnabledGet = ViewDataBinding.safeUnbox(vmEnabled != null ? vmEnabled.get() : null);
                    if(vmEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                    tagListVisibility = ((vmEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter2.onClickCommand(this.closeButton, vmSearchViewClickCloseCommand, false);
            TextBindingHelper.setTextChangedCommand(this.searchInput, vmSearchViewClickSearchCommand);
            ViewBindingAdapter2.onClickCommand(this.emptyText, vmTextClickCommand, false);
            this.includedBinding.setToolbarViewModel(vmStateToolbarState);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The search input and the empty text show the same tag text, so one change of that
            // field updates both.
            TextViewBindingAdapter.setText(this.searchInput, vmTitleGet);
            TextViewBindingAdapter.setText(this.emptyText, vmTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.tagList.setVisibility(tagListVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        // Running the toolbar's pending bindings last lets them use the toolbar model handed over
        // above in the same pass.
        executeBindingsOn(includedBinding);
    }
}
