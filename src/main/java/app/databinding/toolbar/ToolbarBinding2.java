/*
 * Binds a ToolbarViewModel to a toolbar layout. Observable fields of the model are watched, and
 * each change sets a bit in mDirtyFlags; executeBindings later reads only the fields whose bits
 * are set and pushes their values into the views. Setting the model through setVariable or
 * setToolbarViewModel sets its own bit, and invalidateAll sets a bit that covers every field, so
 * the constructor's call makes the first pass refresh everything. Each method first offers the
 * call to the static interceptor $ic, and a non-null result from it replaces the method's own
 * work.
 */
package app.databinding.toolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.kc.framework.base.ToolbarViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.toolbar.BR;
import app.client.lib.framework.R;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class ToolbarBinding2 extends ToolbarBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bit set of pending updates: 1 is right icon visibility, 2 title visibility, 4 title enabled,
     * 8 title text, 16 subtitle text, 32 the view model itself and 64 everything. It is guarded by
     * synchronized(this) and holds -1 until the constructor's invalidateAll sets it to 64.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public LinearLayout rootLayout;

    static {
        // The interceptor storage may take over static setup: the interceptor it returns becomes
        // $ic for every method, and if flag bit 1 is set the id table is not built and
        // sViewsWithIds stays null.
        ClassClinitInterceptable ic = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (ic != null) {
                InterceptResult invokeClinit = ic.invokeClinit(-1893117874, "Lg/c/r/a/e/b;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // A patch has taken over class initialization
                    if ((invokeClinit.flags & 1) != 0) {
                        ic.invokePostClinit(-1893117874, "Lg/c/r/a/e/b;");
                        sViewsWithIds = null;
                        break clinit;
                    }
                }
            }
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.status_bar_placeholder, 5);
            sViewsWithIds.put(R.id.toolbar, 6);
        }
    }

    public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 7 covers indices 0 to 6: the root layout at 0, the four bound views at 1
        // to 4, and the two id-only views at 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching registration ids 0 to 4 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ImageView) bindings[4], (View) bindings[5],
                (Toolbar) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        // Data binding marks bound views with generated tags so mapBindings can find them;
        // clearing the tags once mapping is done leaves them free for other use.
        this.leftIcon.setTag(null);
        this.moreButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then sets bit 64
        // and schedules the first full rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles local field 1. Only a whole-object change (BR._all) is accepted, and it marks bit 2
     * so the next pass rereads titleVisibility; any other property id returns false and causes no
     * rebind.
     */
    private boolean onCountChanged(ObservableInt observableInt, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65542, this, observableInt, i);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles local field 2 and marks bit 4 for the enabled state, with the same BR._all filter as
     * the other handlers.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> observableField, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65541, this, observableField, i);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles local field 4 and marks bit 16 for the subtitle text.
     */
    private boolean onSubtitleChanged(ObservableField<String> observableField, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65539, this, observableField, i);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handles local field 3 and marks bit 8 for the title text.
     */
    private boolean onTitleChanged(ObservableField<String> observableField, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65543, this, observableField, i);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handles local field 0 and marks bit 1 for the right icon's visibility.
     */
    private boolean onVisibilityChanged(ObservableInt observableInt, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65540, this, observableInt, i);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the binding was done elsewhere, so the default body
        // is skipped.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            long dirtyFlags;
            // Flags are copied and cleared under the lock before any view is touched. A change
            // that arrives while the views update therefore sets fresh bits and gets its own later
            // pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ToolbarViewModel toolbarViewModel = this.mToolbarViewModel;
            int rightIconVisibility;
            int titleVisibility;
            boolean enabled;
            String titleText;
            String subtitleText;
            BindingCommand leftIconCommand;
            BindingCommand rightIconCommand;
            BindingCommand titleCommand;
            // 127 is the union of all seven bits; when none is set, every value falls to its
            // default and no view is written below.
            if ((dirtyFlags & 127) != 0) {
                // Each mask is the field's own bit plus 32 and 64, e.g. 97 = 64 + 32 + 1, so a new
                // view model or invalidateAll also rereads the field.
                if ((dirtyFlags & 97) != 0) {
                    ObservableInt rightIconVisibilityField;
                    if (toolbarViewModel != null) {
                        rightIconVisibilityField = toolbarViewModel.rightIconVisibility;
                    } else {
                        rightIconVisibilityField = null;
                    }
                    // updateRegistration points local field 0 at the current model's observable
                    // and drops the listener on any earlier one. With a null model it only
                    // unregisters, and the visibility falls back to 0.
                    updateRegistration(0, rightIconVisibilityField);
                    if (rightIconVisibilityField != null) {
                        rightIconVisibility = rightIconVisibilityField.get();
                    } else {
                        rightIconVisibility = 0;
                    }
                } else {
                    rightIconVisibility = 0;
                }
                if ((dirtyFlags & 98) != 0) {
                    ObservableInt titleVisibilityField;
                    if (toolbarViewModel != null) {
                        titleVisibilityField = toolbarViewModel.titleVisibility;
                    } else {
                        titleVisibilityField = null;
                    }
                    updateRegistration(1, titleVisibilityField);
                    if (titleVisibilityField != null) {
                        titleVisibility = titleVisibilityField.get();
                    } else {
                        titleVisibility = 0;
                    }
                } else {
                    titleVisibility = 0;
                }
                // The click commands are plain fields rather than observables, so they are reread
                // only when the model is replaced or everything is invalidated (mask 96 = 64 +
                // 32).
                if ((dirtyFlags & 96) != 0 && toolbarViewModel != null) {
                    titleCommand = toolbarViewModel.titleCommand;
                    leftIconCommand = toolbarViewModel.leftIconCommand;
                    rightIconCommand = toolbarViewModel.rightIconCommand;
                } else {
                    titleCommand = null;
                    leftIconCommand = null;
                    rightIconCommand = null;
                }
                if ((dirtyFlags & 100) != 0) {
                    ObservableField<Boolean> enabledField;
                    if (toolbarViewModel != null) {
                        enabledField = toolbarViewModel.titleEnabled;
                    } else {
                        enabledField = null;
                    }
                    updateRegistration(2, enabledField);
                    // safeUnbox turns a null Boolean, from a missing model or an unset field, into
                    // false.
                    enabled = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
                } else {
                    enabled = false;
                }
                if ((dirtyFlags & 104) != 0) {
                    ObservableField<String> titleField;
                    if (toolbarViewModel != null) {
                        titleField = toolbarViewModel.titleText;
                    } else {
                        titleField = null;
                    }
                    updateRegistration(3, titleField);
                    if (titleField != null) {
                        titleText = titleField.get();
                    } else {
                        titleText = null;
                    }
                } else {
                    titleText = null;
                }
                if ((dirtyFlags & 112) != 0) {
                    ObservableField<String> subtitleField;
                    if (toolbarViewModel != null) {
                        subtitleField = toolbarViewModel.subtitleText;
                    } else {
                        subtitleField = null;
                    }
                    updateRegistration(4, subtitleField);
                    if (subtitleField != null) {
                        subtitleText = subtitleField.get();
                    } else {
                        subtitleText = null;
                    }
                } else {
                    subtitleText = null;
                }
            } else {
                titleCommand = null;
                rightIconVisibility = 0;
                titleVisibility = 0;
                subtitleText = null;
                titleText = null;
                leftIconCommand = null;
                enabled = false;
                rightIconCommand = null;
            }
            // View writes are gated by the same masks as the reads, so a view is written only with
            // a value freshly read in this pass.
            if ((dirtyFlags & 96) != 0) {
                ViewBindingAdapter2.onClickCommand(this.leftIcon, leftIconCommand, false);
                ViewBindingAdapter2.onClickCommand(this.moreButton, rightIconCommand, false);
                ViewBindingAdapter2.onClickCommand(this.titleView, titleCommand, false);
            }
            if ((dirtyFlags & 97) != 0) {
                this.moreButton.setVisibility(rightIconVisibility);
            }
            if ((100 & dirtyFlags) != 0) {
                this.titleView.setEnabled(enabled);
            }
            if ((112 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.titleView, subtitleText);
            }
            if ((dirtyFlags & 98) != 0) {
                this.titleView.setVisibility(titleVisibility);
            }
            if ((104 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, titleText);
            }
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
        synchronized (this) {
            // This stays true while any bit is left, including before the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // The flags are assigned rather than ORed because bit 64 alone selects every field
                // through the masks, which makes earlier bits redundant.
                this.mDirtyFlags = 64;
            }
            // requestRebind schedules executeBindings to run later instead of running it here.
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this,
                    new Object[]{Integer.valueOf(localFieldId), obj, Integer.valueOf(fieldId)});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        if (localFieldId == 0) {
            return onVisibilityChanged((ObservableInt) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onCountChanged((ObservableInt) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onEnabledChanged((ObservableField) obj, fieldId);
        }
        if (localFieldId == 3) {
            return onTitleChanged((ObservableField) obj, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onSubtitleChanged((ObservableField) obj, fieldId);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, i, obj);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        if (BR.toolbarViewModel != i) {
            return false;
        }
        setToolbarViewModel((ToolbarViewModel) obj);
        return true;
    }

    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, toolbarViewModel) == null) {
            this.mToolbarViewModel = toolbarViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(BR.toolbarViewModel);
            super.requestRebind();
        }
    }
}
