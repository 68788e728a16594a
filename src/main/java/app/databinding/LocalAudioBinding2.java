/*
 * Binds a local-audio screen to a LocalAudioViewModel, whose only bound use is as the
 * ToolbarViewModel of an included toolbar layout. The constructors map four view slots, one of
 * them the nested ToolbarBinding, and call invalidateAll, which also invalidates the toolbar.
 * mDirtyFlags uses bit 1 for a change reported by the toolbar binding, bit 2 for a new view model
 * and bit 4 for full invalidation. executeBindings consumes these bits under the object lock, then
 * always drives the toolbar's own pending bindings. Each method other than the constructors first
 * offers the call to the static $ic interceptor and returns early on a non-null result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.toolbar.ToolbarBinding;
import com.baidu.baike.R;
import com.baidu.eureka.page.record.LocalAudioViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import com.baidu.kc.widget.NestingRecyclerView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class LocalAudioBinding2 extends LocalAudioBinding {

    @Nullable
    public static ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static SparseIntArray viewIdMap;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // The hotfix runtime may take over class initialization.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // A result with flags bit 1 set runs the post-init hook and skips the setup below, leaving
        // includedLayouts and viewIdMap null.
        init: {
            if (clinitInterceptable != null) {
                InterceptResult invokeClinit = clinitInterceptable.invokeClinit(1930205262, "Lg/c/d/i/t0;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(1930205262, "Lg/c/d/i/t0;");
                        break init;
                    }
                }
            }
            includedLayouts = new ViewDataBinding.IncludedLayouts(4);
            // Root slot 0 contains the layout_toolbar include, whose binding goes into slot 2.
            includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
            viewIdMap = new SparseIntArray();
            // The empty view takes slot 1 and the recycler view slot 3, matching the casts in the
            // three-argument constructor.
            viewIdMap.put(R.id.empty_view, 1);
            viewIdMap.put(R.id.recyclerView, 3);
        }
    }
    
    @NonNull
    public ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LocalAudioBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    public LocalAudioBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The 1 matches the single observed field, index 0, which onFieldChange routes to
        // onToolbarChange.
        super((Object)dataBindingComponent, view, 1, (View) objectArray[1], (NestingRecyclerView) objectArray[3], (ToolbarBinding) objectArray[2]);
        this.rootLayout = (ConstraintLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Runs last so that all slots are assigned before the toolbar is invalidated and a rebind
        // is requested.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LocalAudioViewModel localAudioViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, localAudioViewModel) != null) {
            return;
        }
        this.mViewModel = localAudioViewModel;
        synchronized (this) {
            // Bit 2 lies within the mask of 6 in executeBindings, so the next pass hands the new
            // model to the toolbar.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LocalAudioViewModel viewModel = this.mViewModel;
        ToolbarViewModel unbox = null;
        // Mask 6 covers the model bit and full invalidation but not bit 1. A toolbar-only change
        // leaves the flags at 1, and 1 & 6 = 0, so the toolbar's model is not reset. A new model
        // gives 2 & 6 = 2, so the model is passed on.
        long fl = dirtyFlags & 6L;
        // The view model itself is passed as the toolbar's ToolbarViewModel; with no model or no
        // relevant bit, null is used.
        ToolbarViewModel toolbarViewModel = (fl == 0L || viewModel == null) ? unbox : viewModel;
        if (fl != 0L) {
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        // Runs on every pass whatever the mask, so pending bindings inside the toolbar are flushed
        // along with this one.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.toolbar);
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
            // Pending if this binding has dirty bits or, failing that, if the included toolbar
            // still has work.
            if (this.mDirtyFlags != 0L) return true;
        }
        if (!this.toolbar.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The toolbar is invalidated too, so a full refresh also rebinds the included layout.
        this.toolbar.invalidateAll();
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
        // Field 0 is the toolbar binding; any other index reports no change.
        if (n != 0) {
            return false;
        }
        return this.onToolbarChange((ToolbarBinding)object, n2);
    }

    private boolean onToolbarChange(ToolbarBinding toolbarBinding, int n) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65539, this, toolbarBinding, n);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // Only change id 0 from the toolbar sets bit 1 and returns true to request a rebind; other
        // ids are ignored.
        if (n != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, lifecycleOwner) != null) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048582, this, n, object);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        // Only id 2, the view model variable also used in notifyPropertyChanged, is accepted;
        // other ids return false.
        if (2 != n) return false;
        LocalAudioViewModel viewModel = (LocalAudioViewModel)object;
        this.setViewModel(viewModel);
        return true;
    }
}
