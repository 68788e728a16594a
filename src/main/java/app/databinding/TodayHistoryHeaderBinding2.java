/*
 * Binds a header view model to a constraint layout: the string in the view model's title field is
 * loaded as an image into imageView with the model's placeholder resource, and the model's click
 * command is set on the root layout. A title change sets bit 0x1, a new view model sets 0x2, and
 * invalidateAll sets 0x4. executeBindings takes and clears these bits, then reloads the image or
 * rebinds the click as they require.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryHeaderViewModel;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;

public class TodayHistoryHeaderBinding2 extends TodayHistoryHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // header_title and header_content fill slots 2 and 3 without bindings; slot 1 is the image
        // view and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.header_content, 3);
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: titleField, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Maps the views under root into a 4-slot array for the other constructor.
     */
    public TodayHistoryHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TodayHistoryHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of tracked observables: only the title field, local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which both masks in executeBindings include, so the next pass reloads the
     * image and rebinds the click.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4l;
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

    /**
     * Accepts variable id 2 only, passing it to setViewModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.baidu.baike.activity.home.todayhistory.TodayHistoryHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls in both masks, so a new view model re-reads and re-registers the title field
     * and resets the click command.
     */
    @Override
    public void setViewModel(@Nullable com.baidu.baike.activity.home.todayhistory.TodayHistoryHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change from ObservableField.set, marks bit 0x1 and returns
     * true.
     */
    private boolean onTitleChange(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes made during binding trigger a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TodayHistoryHeaderViewModel viewModel = this.mViewModel;
        java.lang.String titleFieldGet = null;
        int viewModelPlaceholderRes = 0;
        BindingCommand viewModelClickCommand = null;

        if (((dirtyFlags & 0x7l) != 0)) {
                ObservableField<String> viewModelTitleField = null;
                // With a null view model the placeholder stays 0 and the title field null, so the
                // image is loaded with a null source.
                if(viewModel != null) {
                    viewModelPlaceholderRes = viewModel.placeholderRes;
                    viewModelTitleField = viewModel.titleField;
                }
                // Keeps observer slot 0 on the current title field, or removes it when there is
                // none.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    titleFieldGet = viewModelTitleField.get();
                }
                // The click command is read only for a new view model or a full rebind (mask 0x6);
                // a title-only change (0x1) leaves the click binding alone.
                if (((dirtyFlags & 0x6l) != 0) && viewModel != null) {
                    viewModelClickCommand = viewModel.clickCommand;
                }
        }
        if (((dirtyFlags & 0x7l) != 0)) {
                // Example: flags 0x1 reload only the image, while flags 0x2 reload it and also
                // rebind the click below.
                ImageBindingAdapter.loadImage(this.imageView, titleFieldGet, 0, viewModelPlaceholderRes, false);
        }
        if (((dirtyFlags & 0x6l) != 0)) {
                ViewBindingAdapter2.onClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
    }
}
