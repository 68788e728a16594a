/*
 * Binds one list item, an icon, a name and a click target, to a SwanItemViewModel by way of a bit
 * set of dirty flags. setViewModel, invalidateAll and changes to the view model's observable Sapp
 * field each set a bit and ask for a rebind. executeBindings then takes and clears the flags under
 * the object's lock and pushes only the affected values into the views. Every method first offers
 * the call to the static interceptor $ic and returns that result instead whenever it is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.kc.network.Sapp;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.home.list.SwanItemViewModel;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class AppInfoItemBinding extends SwanItemBinding {

    /**
     * Both stay null after static init, so mapBindings finds no included layouts and no views
     * bound by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bits: 1 means the Sapp field changed, 2 a new view model, 4 a full rebind; read and written
     * only inside synchronized(this).
     */
    public long mDirtyFlags;
    @NonNull
    public ConstraintLayout mboundView0;

    public AppInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 3 tagged views: the root at index 0, the icon at 1 and the name
        // text at 2, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AppInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observables; only slot 0, the Sapp field, is used.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clearing the tags the layout carried for binding keeps these views from being mapped as
        // bound views again.
        this.swanIcon.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.swanNameText.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the -1 with 4, which lies inside both masks of executeBindings, so the first
        // pass binds the image, the text and the click.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SwanItemViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, viewModel) != null) {
            return;
        }
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs in bit 2 so that changes already pending are still bound in the next pass.
            this.mDirtyFlags |= 2;
        }

        // 2 is the same variable id that setVariable maps to the view model.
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
        // Snapshot and reset happen in one locked step, so a change arriving during binding sets a
        // fresh bit for another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SwanItemViewModel viewModel = this.mViewModel;
        String iconUrl = null;
        BindingCommand clickCommand = null;
        // Mask 7 holds every bit, so the icon and name refresh on any change; mask 6 drops the
        // Sapp bit. Example: flags 1 gives 1 & 7 = 1 and 1 & 6 = 0, so the image and text are
        // rebound but the click command is neither fetched nor applied.
        long dataFlag = dirtyFlags & 7L;
        ObservableField<Sapp> sapp = null;
        String appName = null;
        if (dataFlag != 0L) {
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                clickCommand = viewModel.getClickEvent();
            }

            if (viewModel != null) {
                sapp = viewModel.getSapp();
            }

            // Moves the slot 0 listener to the current field, or removes it when sapp is null, so
            // later set() calls on the field come back through onFieldChange.
            this.updateRegistration(0, sapp);
            Sapp sappData = null;
            if (sapp != null) {
                sappData = sapp.get();
            }

            // With no view model, no field or an empty field, both values stay null and are bound
            // as null.
            if (sappData != null) {
                iconUrl = sappData.icon;
                appName = sappData.name;
            }
        }

        if (dataFlag != 0L) {
            ImageBindingAdapter.loadImage(this.swanIcon, iconUrl, 0, 0.0F, false);
            TextViewBindingAdapter.setText(this.swanNameText, appName);
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapter2.onClickCommand(this.mboundView0, clickCommand, false);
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already selects every part
            // executeBindings rebinds.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)})) != null) {
            return invokeCommon.booleanValue;
        }
        switch (localFieldId) {
            case 0: {
                return this.onSappChanged((ObservableField) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onSappChanged(ObservableField<Sapp> field, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65539, this, field, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        // fieldId 0 is what ObservableField.set reports; returning true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, variableId, value)) != null) {
            return invokeIL.booleanValue;
        }

        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (2 == variableId) {
            this.setViewModel((SwanItemViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;

    }

    static {
        // Static init may install the instance interceptor $ic and, when bit 0 of the returned
        // flags is set, run the post-init callback before the layout constants are assigned.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1930191963, "Lg/c/d/i/f5;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930191963, "Lg/c/d/i/f5;");
                }
            }
        }
        sIncludes = null;
        sViewsWithIds = null;
    }
}
