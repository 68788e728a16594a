/*
 * Binds a list page header to SecondVideoBinding. mapBindings fills a four-slot array; slot 0
 * becomes the root ConstraintLayout, and slots 1 to 3 become two text views and a VSRecyclerView
 * passed to the superclass. The bound SecondVideoMoreCommand is kept in videoItem, and setting it
 * sets dirty bit 1 while invalidateAll sets bit 2. executeBindings reacts to either bit by wiring
 * the command's more-command as the click handler of titleText. Each method first lets the Titan
 * interceptor $ic handle the call and falls back to its own body when that returns null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;

import app.home.secondvideo.SecondVideoMoreCommand;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ListPageBinding extends SecondVideoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps only the title and recycler view ids, to slots 2 and 3, so slot 1 has no id entry here;
     * it stays null when class init is intercepted.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bit 1 marks a new videoItem and bit 2 a full invalidate; the initial -1 has both bits set.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = null;
        boolean clinitIntercepted = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // A result with flag bit 1 means the interceptor handled class init, so the post-init
            // hook runs and the id table stays null.
            InterceptResult invokeClinit = interceptable.invokeClinit(1930195776, "Lg/c/d/i/j4;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930195776, "Lg/c/d/i/j4;");
                    clinitIntercepted = true;
                }
            }
        }
        if (!clinitIntercepted) {
            sparseIntArray = new SparseIntArray();
            sparseIntArray.put(R.id.title, 2);
            sparseIntArray.put(com.baidu.baike.R.id.recycler_view, 3);
        }
        sViewsWithIds = sparseIntArray;
    }

    public ListPageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(interceptInit(65537, new Object[]{dataBindingComponent, view}), dataBindingComponent, view);
    }

    private ListPageBinding(@Nullable InitContext initContext, DataBindingComponent dataBindingComponent, View view) {
        // mapBindings is asked for four slots, matching indices 0 to 3 used below.
        this(initContext != null ? (DataBindingComponent) initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Object[]) initContext.callArgs[2]
                        : ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65537, initContext);
        }
    }

    public ListPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}), dataBindingComponent, view, objArr);
    }

    /**
     * The superclass receives slots 1 and 2 as TextViews and slot 3 as the VSRecyclerView, passed
     * in the order 1, 3, 2.
     */
    private ListPageBinding(@Nullable InitContext initContext, DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(initContext != null ? initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Integer) initContext.callArgs[2] : 0,
                initContext != null ? (TextView) initContext.callArgs[3] : (TextView) objArr[1],
                initContext != null ? (VSRecyclerView) initContext.callArgs[4] : (VSRecyclerView) objArr[3],
                initContext != null ? (TextView) initContext.callArgs[5] : (TextView) objArr[2]);
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65538, initContext);
            // Returning here skips setting rootLayout, clearing tags and invalidateAll, because
            // the runtime body replaced them.
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // titleText's tag is cleared like the root's before the root tag is set.
        this.titleText.setTag(null);
        setRootTag(view);
        // Sets the flags to 2 so the first executeBindings wires the click command even before any
        // videoItem is set.
        invalidateAll();
    }

    // Lets the Titan runtime take over construction; returns its context only when it does.
    @Nullable
    private static InitContext interceptInit(int methodId, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(methodId, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            long j2;
            BindingCommand<Object> bindingCommand = null;
            synchronized (this) {
                // Reading and clearing the flags in one locked step means a setVideoItem landing
                // after this still leaves bit 1 set for the next pass.
                j2 = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            SecondVideoMoreCommand secondVideoMoreCommand = this.videoItem;
            boolean z = false;
            // For example, after invalidateAll the flags are 2 and 2 & 3 is 2; after only
            // setVideoItem they are 1. Either way the click command is rebound, while 0 skips all
            // work.
            long j3 = j2 & 3;
            // A null videoItem leaves bindingCommand null, and that null is still passed to the
            // adapter.
            if (j3 != 0 && secondVideoMoreCommand != null) {
                bindingCommand = secondVideoMoreCommand.getMoreCommand();
            }
            if (j3 != 0) {
                // z stays false on every path through this method.
                ViewBindingAdapter2.onClickCommand(this.titleText, bindingCommand, z);
            }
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Sets only bit 2; requestRebind then schedules a pass that runs executeBindings.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(i2), obj, Integer.valueOf(i3)})) == null) ? false : invokeCommon.booleanValue;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, i2, obj)) != null) {
            return invokeIL.booleanValue;
        }
        // Only variable id 2 is handled, the same id setVideoItem reports through
        // notifyPropertyChanged.
        if (2 != i2) {
            return false;
        }
        setVideoItem((SecondVideoMoreCommand) obj);
        return true;
    }

    @Override // app.databinding.SecondVideoBinding
    public void setVideoItem(@Nullable SecondVideoMoreCommand secondVideoMoreCommand) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, secondVideoMoreCommand) == null) {
            this.videoItem = secondVideoMoreCommand;
            synchronized (this) {
                // Bit 1 is ORed in so an earlier invalidate bit is kept; then the change to
                // property 2 is announced and a rebind is requested.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }
}
