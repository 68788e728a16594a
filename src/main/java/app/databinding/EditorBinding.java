/*
 * Binds the editor screen to an EditorViewModel: the input field's text and text-changed command,
 * the limit text, the hint text and its visibility, the clear icon's visibility, and an included
 * toolbar. setViewModel, invalidateAll and the observable-field callbacks in onFieldChange only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits
 * and reads only the view model values whose bits are set. It re-registers observers on the three
 * ObservableFields, pushes the values into the views, and then runs the toolbar's own bindings.
 * The nested toolbarBinding shares invalidation, pending checks and the lifecycle owner with this
 * binding.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.baike.R;
import com.baidu.eureka.page.profile.editor.EditorBean;
import com.baidu.eureka.page.profile.editor.EditorViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import app.databinding.toolbar.ToolbarBinding;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.ui.binding.adapter.text.TextBindingHelper;

public class EditorBinding extends EditorFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the six binding slots; it says slot 5 under the root (slot
        // 0) is inflated from layout_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {5},
                new int[] {R.layout.layout_toolbar});
        // No views are found by id; every slot comes from the root, the include, or tagged views.
        sViewsWithIds = null;
    }

    @NonNull
    public ConstraintLayout mboundView0;
    @NonNull
    public TextView mboundView4;
    public long mDirtyFlags = -1L;

    public EditorBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 clearIcon, 2 hintText, 3 editorInput, 4 the limit TextView, 5 the
        // toolbar include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is contained in every mask that executeBindings tests (0x3b, 0x30, 0x31, 0x32,
            // 0x38), so a full invalidate reruns every read and every view update; for example
            // 0x20 & 0x31 = 0x20.
            mDirtyFlags = 32;
        }
        // The included toolbar is invalidated too, so it redraws fully along with this layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is limit, 1 is
        // inputTextField, 3 is editorBean; id 2 maps to the toolbar bit.
        switch (localFieldId) {
            case 0: {
                // Local id 0 is the limit field, whatever the handler name says; it sets bit 0x1.
                return onContentChanged((ObservableField<SpannableStringBuilder>) object, fieldId);
            }
            case 1: {
                // Local id 1 is inputTextField; it sets bit 0x2.
                return onTitleChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            }
            case 3: {
                return onBeanChanged((ObservableField<EditorBean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onTitleChanged(
            @Nullable ObservableField<String> observableString, int fieldId) {
        // ObservableField.set reports fieldId 0; any other property id is ignored and returns
        // false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is inside mask 0x32, so only the inputTextField read and editorInput's
                // setText rerun.
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onContentChanged(
            @Nullable ObservableField<SpannableStringBuilder> observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is inside mask 0x31, so only the limit read and the limit TextView's
                // text rerun.
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(@Nullable ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // None of the masks in executeBindings test bit 0x4; the toolbar is refreshed
                // through executeBindingsOn at the end of each pass.
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onBeanChanged(
            @Nullable ObservableField<EditorBean> observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 is inside mask 0x38, which rereads editorBean and its text for hintText.
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included toolbar also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public EditorBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 4 reserves observer ids 0 to 3, the ids used in onFieldChange.
        super(bindingComponent, root, 4
                ,(android.widget.EditText) bindings[3], (android.widget.TextView) bindings[2], (app.databinding.toolbar.ToolbarBinding) bindings[5], (android.widget.ImageView) bindings[1]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.editorInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.hintText.setTag(null);
        this.clearIcon.setTag(null);
        setRootTag(root);
        // Setting the full dirty state here makes the first executeBindings populate every view.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so both bindings follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside every mask tested in executeBindings, so swapping the view model
            // rereads all of its values.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that variable id 2 has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelIsEditorEmptyViewIntVisible8View0VISIBLE = 0;
        androidx.databinding.ObservableField<com.baidu.eureka.page.profile.editor.EditorBean> viewModelEditorBean = null;
        boolean viewModelIsEditorEmpty = false;
        BindingCommand<String> viewModelOnTextChangedCommand = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelLimit = null;
        androidx.databinding.ObservableField<String> viewModelInputTextField = null;
        android.text.SpannableStringBuilder viewModelLimitGet = null;
        java.lang.String viewModelInputTextFieldGet = null;
        com.baidu.eureka.page.profile.editor.EditorBean viewModelEditorBeanGet = null;
        java.lang.String viewModelEditorBeanGetText = null;

        // 0x3b covers bits 0x1, 0x2, 0x8, 0x10 and 0x20; a pass with only the toolbar bit 0x4 set
        // skips this block.
        if ((dirtyFlags & 0x3bL) != 0) {

            // tipsEmpty, the command and the toolbar view model are read only when the view model
            // is swapped (0x10) or on a full invalidate (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model these keep their defaults: empty stays false (views
                // VISIBLE), and the command and toolbar view model stay null.
                if (viewModel != null) {
                    // read viewModel.tipsEmpty()
                    viewModelIsEditorEmpty = viewModel.tipsEmpty();
                    // read viewModel
                    viewModelToolbarViewModel = viewModel;
                    // read viewModel.onTextChangedCommand
                    viewModelOnTextChangedCommand = viewModel.getOnTextChangedCommand();
                }
            if ((dirtyFlags & 0x30L) != 0) {
                // The flag mapping names 0x80 and 0x40 as the two outcomes of the empty check; for
                // example, tipsEmpty true picks 0x80 and View.GONE.
                if(viewModelIsEditorEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isEditorEmpty ? View.GONE : View.VISIBLE
                viewModelIsEditorEmptyViewIntVisible8View0VISIBLE = ((viewModelIsEditorEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }


        // 0x31 means the limit field changed, or the view model was swapped, or all flags were
        // invalidated.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.limit
                    viewModelLimit = viewModel.getLimit();
                }
                // Re-registering moves observer id 0 onto the current limit field; passing null
                // drops the old registration.
                updateRegistration(0, viewModelLimit);


                // A null field leaves the value null, so the limit TextView is cleared.
                if (viewModelLimit != null) {
                    // read viewModel.limit.get()
                    viewModelLimitGet = viewModelLimit.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputTextField
                    viewModelInputTextField = viewModel.getInputTextField();
                }
                // Observer id 1 now tracks the current inputTextField, so its set calls reach
                // onFieldChange.
                updateRegistration(1, viewModelInputTextField);


                if (viewModelInputTextField != null) {
                    // read viewModel.inputTextField.get()
                    viewModelInputTextFieldGet = viewModelInputTextField.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editorBean
                    viewModelEditorBean = viewModel.getEditorBean();
                }
                // Observer id 3 tracks the editorBean field; a change to a property inside the
                // bean itself is not observed here.
                updateRegistration(3, viewModelEditorBean);


                if (viewModelEditorBean != null) {
                    // read viewModel.editorBean.get()
                    viewModelEditorBeanGet = viewModelEditorBean.get();
                }


                // A missing bean or field leaves the hint text null.
                if (viewModelEditorBeanGet != null) {
                    // read viewModel.editorBean.get().text
                    viewModelEditorBeanGetText = viewModelEditorBeanGet.getText();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // editorInput's text follows inputTextField on bits 0x2, 0x10 and 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editorInput, viewModelInputTextFieldGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // hintText and clearIcon share one visibility value: both are GONE when tipsEmpty is
            // true and VISIBLE otherwise.
            TextBindingHelper.setTextChangedCommand(this.editorInput, viewModelOnTextChangedCommand);
            this.hintText.setVisibility(viewModelIsEditorEmptyViewIntVisible8View0VISIBLE);
            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
            this.clearIcon.setVisibility(viewModelIsEditorEmptyViewIntVisible8View0VISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The SpannableStringBuilder is passed as a CharSequence, so any spans it carries
            // reach the limit TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLimitGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelEditorBeanGetText);
        }
        // Runs the toolbar's pending bindings after this layout's views on every pass, whatever
        // the flags were.
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.limit
        flag 1 (0x2L): viewModel.inputTextField
        flag 2 (0x4L): toolbarBinding
        flag 3 (0x8L): viewModel.editorBean
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isEditorEmpty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isEditorEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
