/*
 * Binds four views (a root ConstraintLayout, a FrameLayout, a VSRecyclerView and an ImageView) and
 * tracks whether a rebind is pending in a single dirty-flag word. The static block fills
 * sViewsWithIds. The public constructor passes that table to ViewDataBinding.mapBindings to
 * collect the views into an array, and the three-argument constructor unpacks the array into the
 * parent's fields, tags the root and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings read and write mDirtyFlags under the instance lock. Each instance method first
 * offers the call to the Titan interceptor in $ic and runs its own body only when there is none or
 * it returns null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthExampleViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AuthExampleBinding extends AuthExampleFragmentBinding {
    /**
     * Interceptor consulted at the top of each instance method; while it is null, every built-in
     * body runs. The static block may assign it from the patch's class-initializer result.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before the
     * constructor's invalidateAll. invalidateAll later sets it to 2, and executeBindings clears it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        // No binding expressions are evaluated here. Executing only clears the dirty word, so a
        // following hasPendingBindings returns false.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            synchronized (this) {
                this.mDirtyFlags = 0L;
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
            // Any nonzero word counts as pending. After the constructor's invalidateAll the word
            // is 2, giving true; after executeBindings it is 0, giving false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{i, obj, Integer.valueOf(i2)})) != null) {
            return invokeCommon.booleanValue;
        }
        // Without a patch, no field-change notification is accepted, so such notifications never
        // mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // The word is written under the same lock that executeBindings and hasPendingBindings
            // take, and before requestRebind, so the scheduled pass finds the binding dirty.
            synchronized (this) {
                this.mDirtyFlags = 2L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, i, obj)) != null) {
            return invokeIL.booleanValue;
        }
        boolean z = true;
        // Only variable id 2 is accepted; its value is cast to AuthExampleViewModel, so a
        // different object type for that id throws ClassCastException. Any other id returns false
        // to report the variable as unknown.
        if (2 == i) {
            setViewModel((AuthExampleViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // A Titan hotfix patch may take over the static initialization.
        clinit:
        {
            if (interceptable != null && (invokeClinit = interceptable.invokeClinit(1170643166, "Lg/c/d/i/n;")) != null) {
                Interceptable interceptable2 = invokeClinit.interceptor;
                if (interceptable2 != null) {
                    $ic = interceptable2;
                }
                // With bit 1 set in the patch result, the post-initializer hook runs and the
                // default table below is skipped, leaving sViewsWithIds null. $ic is assigned
                // first, so later calls already reach the patch.
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(1170643166, "Lg/c/d/i/n;");
                    break clinit;
                }
            }
            // Each view id is mapped to its slot in the array that mapBindings builds:
            // auth_example_bg to 1, recycler_view to 2 and close_iv to 3. Slot 0 holds the root,
            // which gives the four slots requested in the constructor.
            SparseIntArray sparseIntArray = new SparseIntArray();
            sViewsWithIds = sparseIntArray;
            sparseIntArray.put(R.id.auth_example_bg, 1);
            sViewsWithIds.put(R.id.recycler_view, 2);
            sViewsWithIds.put(R.id.close_iv, 3);
        }
    }

    public AuthExampleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns a four-element array laid out by
        // sViewsWithIds. The delegated constructor runs completely, including its own
        // interception, before the check below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, sViewsWithIds));
        // A Titan hotfix patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{dataBindingComponent, view};
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public AuthExampleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array slots are cast by position to match the static table: slot 1 is the FrameLayout, 3
        // the ImageView, 2 the VSRecyclerView and 0 the ConstraintLayout. Changing the table
        // without this list makes the casts fail at runtime.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[1], (ImageView) objArr[3], (VSRecyclerView) objArr[2], (ConstraintLayout) objArr[0]);
        // A Titan hotfix patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{dataBindingComponent, view, objArr};
            interceptable.invokeUnInit(65538, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        // This clears the tag that mapBindings read from the root layout. setRootTag then links
        // the root view to this binding so later lookups on that view return this instance, and
        // invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AuthExampleViewModel authExampleViewModel) {
        Interceptable interceptable = $ic;
        // This only stores the model in the parent's mViewModel; it sets no dirty bit and requests
        // no rebind.
        if (interceptable == null || interceptable.invokeL(1048576, this, authExampleViewModel) == null) {
            this.mViewModel = authExampleViewModel;
        }
    }
}
