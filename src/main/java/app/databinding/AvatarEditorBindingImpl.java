/*
 * Keeps the views of an item layout in step with a view model. Each observable field that the view
 * model hands out is registered in its own slot, and a change to slot n sets bit 1<<n in
 * dirtyFlags. setViewModel sets 0x400 and invalidateAll sets 0x800. executeBindings takes and
 * clears those bits under the object lock, re-reads only the fields whose bit or one of the two
 * global bits is set, and pushes the values into the views through binding adapters. Every method
 * here, and every field-change handler, first asks the static interceptor $ic, and a non-null
 * result from it replaces the method's own work.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import app.home.feed.LemmaItemViewModel;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

@SuppressWarnings("unchecked")
public class AvatarEditorBindingImpl extends VbikeItemBinding  {
    /**
     * Both are null, so mapBindings has no included layouts and no extra id table to use when it
     * fills the eight view slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * When this is null, every method below runs its own body. When it is set, a method returns
     * early whenever the interceptor gives back a non-null result.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    /**
     * Bits 0x1 through 0x200 stand for the ten observable-field slots 0 to 9, 0x400 for a new view
     * model and 0x800 for a full refresh. The constructor's call to invalidateAll overwrites the
     * starting value of -1 with 0x800.
     */
    public long dirtyFlags = -1;
    @NonNull
    public ConstraintLayout rootLayout;

    static {
        // Runs once at class load. If a class-init interceptor is installed and returns a result,
        // its interceptor becomes $ic, and bit 1 of the result's flags asks for the post-init
        // callback.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1930209261, "Lg/c/d/i/x5;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930209261, "Lg/c/d/i/x5;");
                }
            }
        }
    }

    public AvatarEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    	// mapBindings returns an array of eight views, and the other constructor reads indexes 0
    	// to 7 from it.
    	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    
    public AvatarEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    	// The 10 is the number of observable-field slots. It matches cases 0 to 9 in onFieldChange
    	// and the slot ids given to updateRegistration in executeBindings.
    	super(bindingComponent, root, 10
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            );
        // Each mapped view's tag is cleared once the view has been placed in its field, so no view
        // keeps the tag after the binding is built.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout =  ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.arrowImage.setTag(null);
        this.statusText.setTag(null);
        // The root is tagged with this binding first, and only then is the first full bind
        // scheduled through invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        Interceptable $ic = AvatarEditorBindingImpl.$ic;
        if ($ic == null || $ic.invokeV(1048579, this) == null) {
            synchronized(this) {
                    // This assigns rather than ORs. 0x800 alone is enough because every mask
                    // tested in executeBindings includes 0x800, so every value is read and written
                    // again.
                    dirtyFlags = 0x800L;
            }
            // This only schedules executeBindings; the views change on the later pass, not during
            // this call.
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV;
            if ((invokeV = interceptable.invokeV(1048578, this)) != null) {
                return invokeV.booleanValue;
            }
        }
        synchronized(this) {
            // Any set bit counts as pending, including the 0x800 left by the constructor before
            // the first pass.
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
            InterceptResult invokeIL;
            if ((invokeIL = interceptable.invokeIL(1048581, this, variableId, variable)) != null) {
                return invokeIL.booleanValue;
            }
        }
        boolean variableSet = true;
            // Id 2 is the only variable this binding accepts. Any other id returns false so the
            // caller can tell the value was not taken, and a value of the wrong type fails the
            // cast.
            if (2 == variableId) {
                setViewModel((app.home.feed.LemmaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.home.feed.LemmaItemViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, viewModel) == null) {
            // The field is stored before the bit is set, so the pass scheduled below reads the new
            // model. notifyPropertyChanged uses the same id 2 that setVariable accepts.
            this.viewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon;
            if ((invokeCommon = interceptable.invokeCommon(1048580, this, new Object[] { Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId) })) != null) {
                return invokeCommon.booleanValue;
            }
        }
        // localFieldId is the slot number that executeBindings gave to updateRegistration; for
        // example, slot 3 holds the field from getIconSize. An unknown slot returns false and sets
        // no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeStateTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStateLabel((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStateCount((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStateIcon((ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeStateVisibility((ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeStateAltText((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeStateHint((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStateCaption((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeStateLevel((ObservableField<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same pattern with its own bit: slot n sets 1<<n, from 0x1 up
     * to 0x200. fieldId 0 means the whole value changed and marks the slot dirty; any other
     * fieldId returns false and leaves dirtyFlags alone.
     */
    private boolean onChangeStateTitle(ObservableField<java.lang.String> StateTitle, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65546, this, StateTitle, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateName(ObservableField<java.lang.String> StateName, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65544, this, StateName, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLabel(ObservableField<java.lang.String> StateLabel, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65540, this, StateLabel, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCount(ObservableField<java.lang.Integer> StateCount, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65545, this, StateCount, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateIcon(ObservableField<java.lang.Integer> StateIcon, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65548, this, StateIcon, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateVisibility(ObservableField<java.lang.Integer> StateVisibility, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65547, this, StateVisibility, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateAltText(ObservableField<java.lang.String> StateAltText, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65541, this, StateAltText, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateHint(ObservableField<java.lang.String> StateHint, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65539, this, StateHint, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCaption(ObservableField<java.lang.String> StateCaption, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65542, this, StateCaption, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLevel(ObservableField<java.lang.Long> StateLevel, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI;
            if ((invokeLI = interceptable.invokeLI(65543, this, StateLevel, fieldId)) != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while views are being written sets fresh bits for the next pass instead of being
            // lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // The model is read once, so one pass uses a single model throughout. A setViewModel
            // that runs during the pass sets 0x400 again and is handled next time.
            app.home.feed.LemmaItemViewModel viewModel = this.viewModel;
            // These defaults are what the views receive when the view model or a field is null:
            // null text, 0 for ints, and no click command.
            String priceTextValue = null;
            String statusTextValue = null;
            String titleTextValue = null;
            int badgeRadius = 0;
            String badgeUrl = null;
            int arrowVisibility = 0;
            BindingCommand itemClickCommand = null;
            Drawable arrowBackground = null;
            String iconUrl = null;
            String nameTextValue = null;
            int statusVisibility = 0;
            // 0xfff covers the ten slot bits plus 0x400 and 0x800.
            if ((dirtyFlags & 0xfffL) != 0) {
                // Example: a change in slot 0 alone sets only 0x1. Since 0x1 & 0xc01 is nonzero
                // while every other mask misses, only this read and the write to priceText run.
                if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField<String> priceTextField = null;
                    if (viewModel != null) {
                        priceTextField = viewModel.getViewNumText();
                    }
                    // The slot is registered again even when the field is null, so it always
                    // tracks the field of the current model or nothing at all.
                    updateRegistration(0, priceTextField);
                    if (priceTextField != null) {
                        priceTextValue = priceTextField.get();
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableField<String> statusTextField = null;
                    if (viewModel != null) {
                        statusTextField = viewModel.getPraiseNumText();
                    }
                    updateRegistration(1, statusTextField);
                    if (statusTextField != null) {
                        statusTextValue = statusTextField.get();
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableField<String> titleTextField = null;
                    if (viewModel != null) {
                        titleTextField = viewModel.getTitle();
                    }
                    updateRegistration(2, titleTextField);
                    if (titleTextField != null) {
                        titleTextValue = titleTextField.get();
                    }
                }
                // Slots 3 and 6 share this block (0x8 | 0x40 | 0xc00) because loading badgeImage
                // needs both the URL and the radius. A change to either one reloads it.
                if ((dirtyFlags & 0xc48L) != 0) {
                    ObservableField<Integer> badgeRadiusField = null;
                    ObservableField<String> badgeUrlField = null;
                    if (viewModel != null) {
                        badgeRadiusField = viewModel.getIconSize();
                        badgeUrlField = viewModel.getPicUrl();
                    }
                    updateRegistration(3, badgeRadiusField);
                    updateRegistration(6, badgeUrlField);
                    Integer badgeRadiusValue = badgeRadiusField != null ? badgeRadiusField.get() : null;
                    badgeUrl = badgeUrlField != null ? badgeUrlField.get() : null;
                    // A null Integer unboxes to 0, so the badge is loaded with radius 0 when there
                    // is no model or no value.
                    badgeRadius = ViewDataBinding.safeUnbox(badgeRadiusValue);
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableField<Integer> arrowVisibilityField = null;
                    if (viewModel != null) {
                        arrowVisibilityField = viewModel.getVerifyVisibility();
                    }
                    updateRegistration(4, arrowVisibilityField);
                    // A missing field unboxes to 0, which is View.VISIBLE, so the arrow is shown
                    // when there is no value.
                    arrowVisibility = ViewDataBinding.safeUnbox(arrowVisibilityField != null ? arrowVisibilityField.get() : null);
                }
                // The click command is read without any slot registration, so it is refreshed only
                // by 0x400 or 0x800, never by a field change.
                if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                    itemClickCommand = viewModel.getClickListener();
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableField<Integer> arrowBackgroundField = null;
                    if (viewModel != null) {
                        arrowBackgroundField = viewModel.getVerifyIconRes();
                    }
                    updateRegistration(5, arrowBackgroundField);
                    // the field holds a drawable resource id
                    int arrowBackgroundRes = ViewDataBinding.safeUnbox(arrowBackgroundField != null ? arrowBackgroundField.get() : null);
                    // A resource id of 0 gives a null drawable instead of a lookup. For example, a
                    // null field unboxes to 0, and setBackground then receives null.
                    arrowBackground = arrowBackgroundRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), arrowBackgroundRes) : null;
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableField<String> iconUrlField = null;
                    if (viewModel != null) {
                        iconUrlField = viewModel.getHeadPhoto();
                    }
                    updateRegistration(7, iconUrlField);
                    if (iconUrlField != null) {
                        iconUrl = iconUrlField.get();
                    }
                }
                // 0xd00 is slot 8's bit 0x100 together with 0xc00.
                if ((dirtyFlags & 0xd00L) != 0) {
                    ObservableField<String> nameTextField = null;
                    if (viewModel != null) {
                        nameTextField = viewModel.getAuthor();
                    }
                    updateRegistration(8, nameTextField);
                    if (nameTextField != null) {
                        nameTextValue = nameTextField.get();
                    }
                }
                // 0xe00 is slot 9's bit 0x200 together with 0xc00. The visibility write at the end
                // tests the same mask.
                long levelDirty = dirtyFlags & 0xe00L;
                if (levelDirty != 0) {
                    ObservableField<Long> levelField = null;
                    if (viewModel != null) {
                        levelField = viewModel.getPraiseNum();
                    }
                    updateRegistration(9, levelField);
                    // A missing model or field unboxes to 0L, so it counts as zero.
                    boolean levelIsZero = ViewDataBinding.safeUnbox(levelField != null ? levelField.get() : null) == 0L;
                    if (levelDirty != 0) {
                        dirtyFlags |= levelIsZero ? 0x2000L : 0x1000L;
                    }
                    // a level of 0 hides the status text
                    statusVisibility = levelIsZero ? View.GONE : View.VISIBLE;
                }
            }
            // The writes use the same masks as the reads above. A view whose bits are clear is
            // left untouched; writing to it would overwrite its content with the null or 0
            // defaults of a value that was not read on this pass.
            if ((dirtyFlags & 0xc04L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                // The image is loaded with fixed extra arguments. Boolean.TRUE unboxes to true.
                ImageBindingAdapter.loadImage(this.iconImage, iconUrl, 0, 0.0F, ViewDataBinding.safeUnbox(Boolean.TRUE));
            }
            if ((dirtyFlags & 0xc48L) != 0) {
                ImageBindingAdapter.loadImage(this.badgeImage, badgeUrl, 0, badgeRadius, false);
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                // With no model, this passes a null command.
                ViewBindingAdapter2.onClickCommand(this.rootLayout, itemClickCommand, false);
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                TextViewBindingAdapter.setText(this.nameText, nameTextValue);
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                // arrowImage receives two separate updates, visibility from slot 4 and background
                // from slot 5, each under its own mask.
                this.arrowImage.setVisibility(arrowVisibility);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ViewBindingAdapter.setBackground(this.arrowImage, arrowBackground);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            }
            // statusText takes its text from slot 1 but its visibility from slot 9, so the two
            // updates are gated by different masks.
            if ((dirtyFlags & 0xe00L) != 0) {
                this.statusText.setVisibility(statusVisibility);
            }
        }
    }
    
}
