/*
 * Binds a four-slot layout (a root ConstraintLayout, a title TextView, a FixedViewPager and a dot
 * LinearLayout) to the LemmaSearchBinding base and accepts a LemmaGroupBuilder as its view model.
 * Each public constructor and override first offers its call to the static $ic interceptor and
 * falls back to its own body. setViewModel only stores the value, and executeBindings only clears
 * mDirtyFlags, so in the code here nothing is read from the view model into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;

import app.home.feed.video.LemmaGroupBuilder;
import com.baidu.kc.widget.viewpager.FixedViewPager;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PagerBinding extends LemmaSearchBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title, view pager and dot layout are found by id at slots 1, 2 and 3; slot 0, the root,
     * comes from its binding tag. The field is null when the interceptor takes over class
     * initialisation.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    /**
     * Taken from slot 0 and held here, because the superclass receives only slots 1 to 3.
     */
    @NonNull
    public ConstraintLayout rootLayout;
    /**
     * The initial -1 sets every bit. invalidateAll later sets 0x2, and only executeBindings clears
     * the flags.
     */
    public long mDirtyFlags = -1L;
    public PagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(interceptInit(65537, bindingComponent, root), bindingComponent, root);
    }
    private PagerBinding(@Nullable InitContext context, DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots: the highest index used is 3, plus one.
        this(context != null ? (DataBindingComponent) context.callArgs[0] : bindingComponent
            , context != null ? (View) context.callArgs[1] : root
            , context != null ? (Object[]) context.callArgs[2]
                : ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
            );
        // The replacement body runs once delegation has finished, with thisArg set to this object.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }
    public PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(interceptInit(65538, bindingComponent, root, bindings), bindingComponent, root, bindings);
    }
    private PagerBinding(@Nullable InitContext context, DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slot 3 as the LinearLayout, slot 1 as the TextView and slot 2 as the
        // FixedViewPager, in that order, with 0 observable fields.
        super(context != null ? context.callArgs[0] : bindingComponent
            , context != null ? (View) context.callArgs[1] : root
            , context != null ? (Integer) context.callArgs[2] : 0
            , context != null ? (LinearLayout) context.callArgs[3] : (LinearLayout) bindings[3]
            , context != null ? (TextView) context.callArgs[4] : (TextView) bindings[1]
            , context != null ? (FixedViewPager) context.callArgs[5] : (FixedViewPager) bindings[2]
            );
        // When the interceptor supplies the body, rootLayout stays unassigned and invalidateAll is
        // skipped.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65538, context);
            return;
        }
        // Only the root was found by binding tag, so its tag is the only one cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Titan hotfix hook: returns the context only when the constructor body is replaced
    @Nullable
    private static InitContext interceptInit(int methodId, Object... initArgs) {
        // The context is returned only if invokeUnInit sets bit 1 of its flag; otherwise the
        // normal constructor path is taken.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = initArgs;
            interceptable.invokeUnInit(methodId, context);
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }
    static {
        // The interceptor result can install $ic and, when bit 1 of its flags is set, skip the map
        // so that sViewsWithIds stays null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        SparseIntArray viewsWithIds = null;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1930207277, "Lg/c/d/i/v3;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930207277, "Lg/c/d/i/v3;");
                        break clinit;
                    }
                }
            }
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.title, 1);
            viewsWithIds.put(com.baidu.baike.R.id.view_pager, 2);
            viewsWithIds.put(com.baidu.baike.R.id.dot_layout, 3);
        }
        sViewsWithIds = viewsWithIds;
    }
    public transient FieldHolder $fh;
    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        // Sets 0x2, which hasPendingBindings reports as pending until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Nonzero means pending. setViewModel sets no bit, so only invalidateAll or the initial -1
        // make this true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048581, this, variableId, variable);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false and leaves mViewModel unchanged.
        if (2 == variableId) {
            setViewModel((LemmaGroupBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable LemmaGroupBuilder ViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, ViewModel) != null) {
            return;
        }
        // The builder is stored without setting a dirty bit or requesting a rebind, so
        // hasPendingBindings is unaffected by this call.
        this.mViewModel = ViewModel;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048580, this, new Object[] { Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId) });
            if (result != null) {
                return result.booleanValue;
            }
        }
        // No observable fields are declared, so without an interceptor no change is ever reported.
        return false;
    }
    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        // Nothing is read from mViewModel here; a pass only resets the pending bits to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
