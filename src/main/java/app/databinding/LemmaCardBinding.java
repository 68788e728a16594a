/*
 * Connects a search-box layout to a SearchEntryHandler so that its container view runs the
 * handler's click command. setSearchViewModel stores the handler, sets dirty bit 1 and requests a
 * rebind. executeBindings then reads getClickEvent and hands it to
 * ViewBindingAdapter2.onClickCommand. The image and text switcher are found by id and are only
 * exposed, not bound. Each overridable method first offers the call to the static $ic interceptor,
 * whose non-null result replaces the normal body.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;
import app.home.search.SearchEntryHandler;
import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Binds a clickable search-box layout to a SearchEntryHandler.
 */
public class LemmaCardBinding extends SearchViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Not final, because the static block fills it only when the interceptor does not take over
     * initialization.
     */
    @Nullable
    public static SparseIntArray sViewsWithIds;
    @NonNull
    public ConstraintLayout mRootLayout;
    /**
     * Bit values: 1 means a new handler was set and 2 means everything is invalid. The
     * constructor's invalidateAll call replaces the starting value of -1 with 2.
     */
    public long mDirtyFlags = -1; public transient FieldHolder $fh;
    public static Interceptable $ic;

    // Titan hotfix hook: a patch may take over class initialization
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1930193854, "Lg/c/d/i/h4;");
                if (invokeClinit != null) {
                    Interceptable interceptable2 = invokeClinit.interceptor;
                    if (interceptable2 != null) {
                        $ic = interceptable2;
                    }
                    // Flag bit 1 breaks out of the block, so sViewsWithIds stays null and
                    // mapBindings finds no views by id.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930193854, "Lg/c/d/i/h4;");
                        break clinit;
                    }
                }
            }
            // The image and the text switcher have no binding expressions, so they are located by
            // resource id into slots 2 and 3.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.img_search, 2);
            sViewsWithIds.put(R.id.textSwitcher, 3);
        }
    }

    public LemmaCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: 0 is the root, 1 is the tagged container, and 2 and 3 are the id-mapped
        // image and text switcher.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bindingComponent, view};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public LemmaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextSwitcher) bindings[3]);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bindingComponent, root, bindings};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65538, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        // Only the container carries a binding tag, so only it and the root need their tags
        // cleared. The id-mapped views need no clearing.
        this.container.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Bit 2 is assigned, not OR-ed, and still passes the mask of 3 checked in
                // executeBindings.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, variableId, variable)) != null) {
            return invokeIL.booleanValue;
        }
        // Variable id 2 is the only one accepted. Any other id returns false.
        if (2 == variableId) {
            setSearchViewModel((SearchEntryHandler) variable);
            return true;
        }
        return false;
    }

    @Override // SearchViewBinding
    public void setSearchViewModel(@Nullable SearchEntryHandler SearchViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, SearchViewModel) == null) {
            this.searchViewModel = SearchViewModel;
            synchronized (this) {
                // Bit 1 tells executeBindings to fetch the click command again from the new
                // handler.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)})) == null) {
            // With no observed fields registered, every change report is declined unless the
            // interceptor answers.
            return false;
        }
        return invokeCommon.booleanValue;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        BindingCommand<Object> bindingCommand = null;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            SearchEntryHandler searchEntryHandler = this.searchViewModel;
            // The command stays null when no bit in mask 3 is set or no handler is present.
            if (!((dirtyFlags & 3) == 0 || searchEntryHandler == null)) {
                bindingCommand = searchEntryHandler.getClickEvent();
            }
            if ((dirtyFlags & 3) != 0) {
                // Runs on a full invalidate or a handler change. A null handler passes a null
                // command to the adapter.
                ViewBindingAdapter2.onClickCommand(this.container, bindingCommand, false);
            }
        }
    }
}
