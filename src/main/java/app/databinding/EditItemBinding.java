/*
 * Binds one editable profile row to an EditItemViewModel. The label shows the model's content
 * text, the label and a divider line take the illegal colour when the model's illegal flag is
 * true, and the delete button and label receive the model's click commands. Four dirty bits track
 * what changed: 0x1 for the content field, 0x2 for the illegal field, 0x4 for a replaced view
 * model and 0x8 for full invalidation. executeBindings masks these bits so that a content change
 * rewrites only the text and an illegal change rewrites only the colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.eureka.page.profile.EditItemViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class EditItemBinding extends LayoutEditItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so mapBindings gets no id table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may take over this initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // This initializer only consults the interceptor; there is no id map to build, so flag bit
        // 1 merely triggers the post-init call.
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(1930211090, "Lg/c/d/i/z2;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930211090, "Lg/c/d/i/z2;");
                }
            }
        }
    }

    // views
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public View lineView;

    public EditItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: slot 0 is the root layout and slot 3 the divider line, and the
        // other two slots go to the superclass as the button and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the content field and 1 the illegal field, both
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineView = (View) bindings[3];
        this.lineView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized(this) {
                    // Bit 0x8 alone falls inside every mask in executeBindings (0xd, 0xc and 0xe),
                    // so the next pass rewrites the text, the click commands and the colours.
                    dirtyFlags = 0x8L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // Reports pending work while any bit is set, which includes the all-ones starting value.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, variableId, variable);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        boolean variableSet = true;
        // Variable id 2 selects the view model; any other id is refused with false.
        if (2 == variableId) {
            setEditItemViewModel((EditItemViewModel) variable);
        }
        else {
            variableSet =  false;
        }
            return variableSet;
    }

    @Override
    public void setEditItemViewModel(@Nullable EditItemViewModel EditItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeL(1048576, this, EditItemViewModel) != null) {
                return;
            }
        }
        this.mEditItemViewModel = EditItemViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new or null view model rebinds the text, the
            // commands and the colours, and re-registers both observed fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{localFieldId, object, fieldId});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // The ids match the updateRegistration calls in executeBindings: 0 for content, 1 for
        // illegal.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIllegal((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ObservableField, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65539, this, ObservableField, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // Whole-value changes (fieldId 0) mark 0x1 and return true; other ids return false and
        // trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIllegal(ObservableField<Boolean> ObservableField, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65540, this, ObservableField, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // Same rule for the illegal field, marking bit 0x2 so that only the colour bindings are
        // redone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }

        // Taking and zeroing the flags under the lock lets changes made during this pass set new
        // bits for a following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleGetValue = null;
        BindingCommand<Object> editItemViewModelEditClickGetValue = null;
        ObservableField<Boolean> ObservableField = null;
        boolean illegalGet = false;
        ObservableField<String> ObservableField1 = null;
        android.graphics.drawable.ColorDrawable viewBindingAdapterBackgroundColor = null;
        BindingCommand<Object> editItemViewModelDelClickGetValue = null;
        int IllegalInt0I0Color = 0;
        EditItemViewModel editItemViewModel = this.mEditItemViewModel;
        int illegal1ViewBindingAdapterBackgroundColorAndroidColorProfileIllegalColorProfileLegalLineColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a content change, a new view model and full invalidation. Example: flags
            // 0x1 pass this test but fail 0xc and 0xe, so only the label text is read and
            // rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (editItemViewModel != null) {
                        // read editItemViewModel.content
                        ObservableField1 = editItemViewModel.getContent();
                    }
                    // Re-registering on each pass follows the view model's current content field;
                    // with a null view model the registration for field 0 is dropped.
                    updateRegistration(0, ObservableField1);


                    if (ObservableField1 != null) {
                        // read editItemViewModel.content.get()
                        titleGetValue = ObservableField1.get();
                    }
            }
            // The commands are plain getters rather than observables, so they refresh only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (editItemViewModel != null) {
                        // read editItemViewModel.editClick
                        editItemViewModelEditClickGetValue = editItemViewModel.getEditClick();
                        // read editItemViewModel.delClick
                        editItemViewModelDelClickGetValue = editItemViewModel.getDelClick();
                    }
            }
            // 0xe covers an illegal change, a new view model and full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (editItemViewModel != null) {
                        ObservableField = editItemViewModel.getIllegal();
                    }
                    updateRegistration(1, ObservableField);

                    // safeUnbox turns a missing field or a null value into false, so the row then
                    // shows the legal colours.
                    illegalGet = ViewDataBinding.safeUnbox(ObservableField != null ? ObservableField.get() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if(illegalGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: illegal true gives the illegal colour to both line and label; false
                // gives the line its legal line colour and the label its legal text colour. The
                // line colour is wrapped in a ColorDrawable because it is applied as a background.
                illegal1ViewBindingAdapterBackgroundColorAndroidColorProfileIllegalColorProfileLegalLineColor = illegalGet ? ViewDataBinding.getColorFromResource(this.lineView, R.color.profile_illegal_color) : ViewDataBinding.getColorFromResource(this.lineView, R.color.profile_legal_line_color);
                viewBindingAdapterBackgroundColor = Converters.convertColorToDrawable(illegal1ViewBindingAdapterBackgroundColorAndroidColorProfileIllegalColorProfileLegalLineColor);
                IllegalInt0I0Color = illegalGet ? ViewDataBinding.getColorFromResource(this.labelText, R.color.profile_illegal_color) : ViewDataBinding.getColorFromResource(this.labelText, R.color.profile_legal_txt_color);
            }
        }
        // Both commands are passed on exactly as read, so a null view model hands null commands to
        // the adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.deleteButton, editItemViewModelDelClickGetValue, false);
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.labelText, editItemViewModelEditClickGetValue, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapter.setBackground(this.lineView, viewBindingAdapterBackgroundColor);
            this.labelText.setTextColor(IllegalInt0I0Color);
        }
        // Guarded by 0xd only, so a change limited to the illegal flag leaves the label's text
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, titleGetValue);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
