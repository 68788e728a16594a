/*
 * Binds a help popup layout to a HelpPopupViewModel by wiring two click commands from the model
 * onto the title view and the help text. The constructors map the inflated views into slots, store
 * them, then call invalidateAll so the first executeBindings pass applies everything. setViewModel
 * and setVariable set the model bit and request a rebind. executeBindings reads and clears
 * mDirtyFlags under the object lock before pushing the commands to the views. Each method other
 * than the constructors first hands the call to the static $ic interceptor and returns early when
 * that yields a non-null result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;
import app.selsarix.home.HelpPopupViewModel;
import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class HelpBinding extends HelpPopupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static SparseIntArray viewIdMap;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // The hotfix runtime may take over class initialization.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // When the interceptor's result has bit 1 of its flags set, the post-init hook runs and
        // the break skips the viewIdMap setup below, leaving it null.
        init: {
            if (clinitInterceptable != null) {
                InterceptResult invokeClinit = clinitInterceptable.invokeClinit(1930205324, "Lg/c/d/i/t2;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(1930205324, "Lg/c/d/i/t2;");
                        break init;
                    }
                }
            }
            viewIdMap = new SparseIntArray();
            // Only the divider is looked up by id, landing in slot 3 of the four-slot array; slots
            // 0 to 2 are filled by mapBindings from the layout itself.
            viewIdMap.put(R.id.help_divider, 3);
        }
    }
    
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public TextView helpText;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; starting with all bits set keeps
     * the binding pending until the constructor's invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public HelpBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The four slots are, by the casts in the next constructor, 0 the root LinearLayout, 1 the
        // title TextView, 2 the help text and 3 the divider view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    public HelpBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super((Object)dataBindingComponent, view, 0, (TextView) objectArray[1], (View) objectArray[3]);
        // Tags are cleared once mapBindings has read them, so the views no longer carry binding
        // markers.
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.helpText = (TextView)objectArray[2];
        this.helpText.setTag(null);
        // setRootTag links this binding to the root view so it can be found from that view later;
        // invalidateAll then marks everything dirty so the first pass binds both commands.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HelpPopupViewModel helpPopupViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, helpPopupViewModel) != null) {
            return;
        }
        this.mViewModel = helpPopupViewModel;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // reading and clearing the flags at the same moment.
            this.mDirtyFlags |= 1L;
        }
        // 2 is the same variable id that setVariable accepts for the view model.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        BindingCommand<Object> titleCommand = null;
        BindingCommand<Object> helpTextCommand;
        long dirtyFlags;
        // Flags are copied and zeroed together, so a change arriving during this pass sets a fresh
        // bit and triggers a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HelpPopupViewModel viewModel = this.mViewModel;
        // Mask 3 covers both bits; after the constructor the flags are 2, and 2 & 3 = 2, so the
        // commands are applied even before any model is set.
        long fl = dirtyFlags & 3L;
        // With a null model both commands stay null, and the adapter still receives null for both
        // views.
        if (fl != 0L && viewModel != null) {
            titleCommand = viewModel.getCallCustomService();
            helpTextCommand = viewModel.getOpenDocument();
        } else {
            helpTextCommand = null;
        }
        if (fl != 0L) {
            ViewBindingAdapter2.onClickCommand(this.titleView, titleCommand, false);
            ViewBindingAdapter2.onClickCommand(this.helpText, helpTextCommand, false);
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{n, object, n2});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, n, object);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        // Any other variable id is rejected with false; a non-null object that is not a
        // HelpPopupViewModel fails the cast with ClassCastException.
        if (2 != n) return false;
        HelpPopupViewModel viewModel = (HelpPopupViewModel)object;
        this.setViewModel(viewModel);
        return true;
    }
}
