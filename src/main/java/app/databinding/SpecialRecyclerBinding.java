/*
 * Binds a LemmaGroup view model to a layout made of a root ConstraintLayout and a VSRecyclerView,
 * but reads nothing from the model: no observable is registered and executeBindings only clears
 * mDirtyFlags. The constructors locate both views with mapBindings, keep them, clear the root's
 * tag and call invalidateAll, which sets bit 2 and requests one rebind. Every constructor and
 * method first offers the call to the hotfix runtime in $ic and keeps its own body only when $ic
 * is null or returns no result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.feed.video.LemmaGroup;
import com.baidu.baike.R;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SpecialRecyclerBinding extends LemmaPagerItemBinding {

    /**
     * Null because the layout has no included layouts; it is passed to mapBindings as is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps recycler_view to bindings slot 1; it stays null when the static initializer is taken
     * over.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Starts at -1, meaning every bit is set, until the constructor's invalidateAll sets it to 2,
     * the only bit this class uses.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * When interceptInit returns a context, the arguments recorded in it replace the caller's
     * arguments.
     */
    public SpecialRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(interceptInit(65537, bindingComponent, root), bindingComponent, root);
    }

    /**
     * Builds a two-slot bindings array with mapBindings unless the context already supplies one:
     * slot 0 is the root and slot 1 is the recycler view.
     */
    private SpecialRecyclerBinding(InitContext context, DataBindingComponent bindingComponent, View root) {
        this(context != null ? (DataBindingComponent) context.callArgs[0] : bindingComponent,
                context != null ? (View) context.callArgs[1] : root,
                context != null ? (Object[]) context.callArgs[2]
                        : ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    static {
        // If the clinit result carries flag bit 1, control leaves the block after the post-clinit
        // call, so sViewsWithIds is left null.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        SparseIntArray sparseIntArray = null;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(1930205355, "Lg/c/d/i/t3;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(1930205355, "Lg/c/d/i/t3;");
                        break clinit;
                    }
                }
            }
            sparseIntArray = new SparseIntArray();
            sparseIntArray.put(R.id.recycler_view, 1);
        }
        sViewsWithIds = sparseIntArray;
    }

    public SpecialRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(interceptInit(65538, bindingComponent, root, bindings), bindingComponent, root, bindings);
    }

    private SpecialRecyclerBinding(InitContext context, DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local observable field count because this binding registers no
        // observable.
        super(context != null ? context.callArgs[0] : bindingComponent,
                context != null ? (View) context.callArgs[1] : root,
                context != null ? (Integer) context.callArgs[2] : 0,
                context != null ? (VSRecyclerView) context.callArgs[3] : (VSRecyclerView) bindings[1]);
        // Under an interceptor context the runtime's init body replaces the tag clearing and the
        // first invalidation below.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65538, context);
            return;
        }
        // Clears the root's tag that mapBindings read, then stores the binding on the root and
        // requests the first rebind.
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Lets the hotfix runtime take over a constructor; returns its context when it does, else null.
    private static InitContext interceptInit(int initId, Object... initArgs) {
        // invokeUnInit may fill the context, but the constructor is taken over only when flag bit
        // 1 is set.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            interceptable.invokeUnInit(initId, context);
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, because
     * executeBindings reads nothing from it.
     */
    @Override
    public void setViewModel(@Nullable LemmaGroup viewModel) {
        if ($ic == null || $ic.invokeL(1048576, this, viewModel) == null) {
            this.mViewModel = viewModel;
        }
    }

    /**
     * Clearing the bits is all a pass does here; afterwards hasPendingBindings returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if ($ic == null || $ic.invokeV(1048577, this) == null) {
            synchronized (this) {
                this.mDirtyFlags = 0;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        if (!(($ic == null) || (invokeV = $ic.invokeV(1048578, this)) == null)) {
            return invokeV.booleanValue;
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets bit 2 and requests a rebind, whose pass only clears the bit again.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if ($ic == null || $ic.invokeV(1048579, this) == null) {
            synchronized (this) {
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    /**
     * Always false without an interceptor, since no field is ever registered to report changes.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        InterceptResult invokeCommon;
        if (!(($ic == null) || (invokeCommon = $ic.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)})) == null)) {
            return invokeCommon.booleanValue;
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted; a non-null variable that is not a LemmaGroup makes the cast
     * throw ClassCastException.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        InterceptResult invokeIL;
        if (!(($ic == null) || (invokeIL = $ic.invokeIL(1048581, this, variableId, variable)) == null)) {
            return invokeIL.booleanValue;
        }
        if (2 != variableId) {
            return false;
        }
        setViewModel((LemmaGroup) variable);
        return true;
    }
}
