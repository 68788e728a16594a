/*
 * Binds a user feed layout to a UserViewModel, whose only bound value is the click command
 * attached to container. setUserViewModel sets bit 1 and invalidateAll sets bit 2 in dirtyFlags.
 * executeBindings rebinds the click handler when either bit is set. No observable fields are
 * registered, so onFieldChange has nothing to route. Each binding method offers the call to the
 * static interceptor $ic first and runs its own body only when that returns null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import com.baidu.baike.R;
import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UserViewBinding extends UserFeedChangeBinding {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Lists the views that have ids but no binding expression, so mapBindings still returns them.
     * It stays null when the class-init hook handles setup.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the view model was replaced and bit 2 means a full invalidate. The start value
     * -1 marks everything dirty.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = null;
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(1930203495, "Lg/c/d/i/r5;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    // When the hook reports bit 1, the map below is never built and sViewsWithIds
                    // stays null.
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(1930203495, "Lg/c/d/i/r5;");
                        break clinit;
                    }
                }
            }
            viewsWithIds = new SparseIntArray();
            // The four id-only views occupy slots 2 to 5. Slots 0 and 1 are the tagged root and
            // container.
            viewsWithIds.put(R.id.join_ic, 2);
            viewsWithIds.put(R.id.join_tv, 3);
            viewsWithIds.put(R.id.flush_ic, 4);
            viewsWithIds.put(R.id.flush_tv, 5);
        }
        sViewsWithIds = viewsWithIds;
    }

    public UserViewBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A non-null context from interceptInit supplies the constructor arguments instead of the
        // caller's.
        this(dataBindingComponent, view, interceptInit(65537, new Object[]{dataBindingComponent, view}));
    }

    private UserViewBinding(DataBindingComponent dataBindingComponent, View view, InitContext initContext) {
        this(initContext != null ? (DataBindingComponent) initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Object[]) initContext.callArgs[2]
                        : ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, sViewsWithIds));
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65537, initContext);
        }
    }

    // Runs the Titan pre-construction hook; returns the context only when the interceptor supplies the constructor arguments.
    private static InitContext interceptInit(int methodId, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(methodId, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    @Override
    public void executeBindings() {
        long j2;
        BindingCommand<Object> bindingCommand = null;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // Bits are read and cleared together under the lock, so a model set during binding
            // triggers another pass.
            synchronized (this) {
                j2 = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            UserViewModel userViewModel = this.userViewModel;
            // With a null view model the command stays null, and that null is still passed on to
            // container.
            if ((j2 & 3) != 0 && userViewModel != null) {
                bindingCommand = userViewModel.getMOnBrowseLayoutClick();
            }
            // Mask 3 covers both bits, so the command is rebound after either setUserViewModel or
            // invalidateAll.
            if ((j2 & 3) != 0) {
                ViewBindingAdapter2.onClickCommand(this.container, bindingCommand, false);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
                // Assigns 2 rather than ORing. Bit 2 lies in mask 3, so the next pass rebinds the
                // click command.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(i2), obj, Integer.valueOf(i3)})) != null) {
            return invokeCommon.booleanValue;
        }
        // No updateRegistration calls exist here, so no field change is ever handled and false
        // means no rebind.
        return false;
    }

    @Override
    public void setUserViewModel(@Nullable UserViewModel userViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, userViewModel) == null) {
            // Assigned before bit 1 is set, so the scheduled executeBindings reads the new model.
            this.userViewModel = userViewModel;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            // Listeners to variable id 2, the id setVariable accepts, are told the model changed.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, i2, obj)) != null) {
            return invokeIL.booleanValue;
        }
        // Any other variable id is refused with false. A mismatched object type for id 2 fails at
        // the cast below.
        if (2 != i2) {
            return false;
        }
        setUserViewModel((UserViewModel) obj);
        return true;
    }

    public UserViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(dataBindingComponent, view, objArr, interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}));
    }

    private UserViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr, InitContext initContext) {
        // The 0 tells the superclass there are no observable slots. The objArr indices put
        // mapBindings results into the superclass's parameter order.
        super(initContext != null ? initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Integer) initContext.callArgs[2] : 0,
                (ImageView) (initContext != null ? initContext.callArgs[3] : objArr[4]),
                (LinearLayout) (initContext != null ? initContext.callArgs[4] : objArr[1]),
                (TextView) (initContext != null ? initContext.callArgs[5] : objArr[5]),
                (ImageView) (initContext != null ? initContext.callArgs[6] : objArr[2]),
                (TextView) (initContext != null ? initContext.callArgs[7] : objArr[3]),
                (ConstraintLayout) (initContext != null ? initContext.callArgs[8] : objArr[0]));
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65538, initContext);
            // With the hook active, tag clearing and invalidateAll are skipped.
            return;
        }
        // mapBindings located these views by their tags, which are cleared once the views are held
        // in fields.
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 2, so the first pass still binds the click command.
        invalidateAll();
    }
}
