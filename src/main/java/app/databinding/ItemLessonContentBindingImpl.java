/*
 * Binds one lesson-content tag item: it shows the tag's name in the inherited label view and its
 * description in descText. setTag stores the tag, sets dirty bit 1 and requests a rebind.
 * executeBindings later takes and clears the mask under the lock and writes both strings only when
 * bit 1 or bit 2 is set. Construction maps four slots, passes slots 3 and 1 to the superclass and
 * keeps slots 0 and 2 here. Every call is first offered to the static $ic interceptor.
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
import com.baidu.kc.network.LessonContentTag;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLessonContentBindingImpl extends LayoutItemTagBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tag_divider is registered, at slot 3. Slots 0 to 2 have no id entry here, yet the
     * constructors still read them as the root and two TextViews, so mapBindings is asked for 4
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bit 1 is set by setTag and bit 2 by invalidateAll, and executeBindings tests both with the
     * mask 3. The starting value -1 has all bits set, so the first executeBindings always fills
     * the text views.
     */
    public long mDirtyFlags = -1L;
    /**
     * Description view from slot 2; it is assigned, and its tag cleared, only on the
     * non-intercepted construction path.
     */
    @NonNull
    public TextView descText;
    @NonNull
    public ConstraintLayout rootLayout;

    static {
        // Any interceptor returned for this class is kept in $ic, even when the normal
        // initialization below still runs.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1930199589, "Lg/c/d/i/n3;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930199589, "Lg/c/d/i/n3;");
                        // The patched class initializer has taken over; the view ids stay unset.
                        sViewsWithIds = null;
                        break init;
                    }
                }
            }
            SparseIntArray sparseIntArray = new SparseIntArray();
            sViewsWithIds = sparseIntArray;
            sparseIntArray.put(R.id.tag_divider, 3);
        }
    }

    /**
     * Entry point used at inflation: checks for a patched constructor under id 65537 before
     * chaining.
     */
    public ItemLessonContentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(interceptInit(65537, new Object[]{dataBindingComponent, view}), dataBindingComponent, view);
    }

    // Takes its arguments from the Titan patch when the constructor is intercepted, else maps the bindings itself.
    private ItemLessonContentBindingImpl(InitContext initContext, DataBindingComponent dataBindingComponent, View view) {
        // Without interception, mapBindings fills 4 slots. The chained constructor reads slots 0
        // to 3, so the count must exceed 3.
        this(initContext != null ? (DataBindingComponent) initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Object[]) initContext.callArgs[2]
                        : ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65537, initContext);
        }
    }

    /**
     * Stores the tag before setting bit 1 under the lock, so an executeBindings that takes the
     * lock afterwards sees the new tag. notifyPropertyChanged(2) reports a change to variable id
     * 2, and requestRebind schedules the update. A null tag is stored like any other value.
     */
    @Override
    public void setTag(@Nullable LessonContentTag lessonContentTag) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, lessonContentTag) != null) {
            return;
        }
        this.tag = lessonContentTag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        // Takes and clears the mask in one locked step, so a setTag that arrives during the update
        // sets bit 1 again and causes another pass.
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LessonContentTag lessonContentTag = this.tag;
        String str = null;
        String str2 = null;
        // Example: after setTag alone the mask is 1 and 1 & 3 = 1; after invalidateAll it is 2 and
        // 2 & 3 = 2. Either way both strings are read. With a mask of 0, no view is touched.
        long j2 = j & 3;
        // A null tag leaves both strings null, and they are still written below whenever a bit is
        // set.
        if (!(j2 == 0 || lessonContentTag == null)) {
            str2 = lessonContentTag.name;
            str = lessonContentTag.desc;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.descText, str);
            TextViewBindingAdapter.setText(this.label, str2);
        }
    }

    /**
     * True while any mask bit is set, for example 1 after setTag and before the next
     * executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the mask to 2 under the lock, then schedules executeBindings outside it; the next pass
     * writes both texts even when the tag has not changed.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observed fields are tracked, so without an interceptor a field change never triggers a
     * rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(i), obj, Integer.valueOf(i2)});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and routed to setTag with a cast to LessonContentTag, and any
     * other id returns false. A value of another type with id 2 throws ClassCastException.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, i, obj);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        boolean z = true;
        if (2 == i) {
            setTag((LessonContentTag) obj);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Receives the mapped views and checks for a patched constructor under id 65538 before the
     * superclass runs.
     */
    public ItemLessonContentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}), dataBindingComponent, view, objArr);
    }

    // Runs the Titan-patched constructor body when intercepted, else the regular one.
    private ItemLessonContentBindingImpl(InitContext initContext, DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 (tag_divider) goes to the superclass as a plain View, and slot 1 as a TextView.
        // The 0 is the observed-field count passed to ViewDataBinding.
        super(initContext != null ? initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Integer) initContext.callArgs[2] : 0,
                (View) (initContext != null ? initContext.callArgs[3] : objArr[3]),
                (TextView) (initContext != null ? initContext.callArgs[4] : objArr[1]));
        // A patched body replaces the normal setup, so rootLayout and descText stay unassigned on
        // this path.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65538, initContext);
            return;
        }
        // Slot 0 becomes the root and slot 2 descText, and each has its tag cleared, as does the
        // inherited label. setRootTag attaches the binding, and invalidateAll comes last so that
        // the first rebind finds every view in place.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.descText = textView;
        textView.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Asks the Titan runtime whether a constructor is patched; returns its init context if so, else null.
    private static InitContext interceptInit(int methodId, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = initArgs;
            interceptable.invokeUnInit(methodId, initContext);
            // Bit 1 of the flag marks a patched constructor; the context's callArgs then replace
            // the arguments in the private constructors.
            if ((initContext.flag & 1) != 0) {
                return initContext;
            }
        }
        return null;
    }
}
