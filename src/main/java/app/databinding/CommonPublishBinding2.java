/*
 * Maps a footer view tree into six slots, passes the typed views to CommonPublishFooterBinding,
 * and later attaches the command returned by CommonPublishViewModel.getTabLayoutClicked to
 * publishAddTag. Each public constructor and override first defers to the static $ic interceptor
 * and runs its own body only when none is installed or the interceptor declines. setViewModel and
 * invalidateAll set bits in mDirtyFlags under the instance lock, and executeBindings takes and
 * clears those bits before it rebinds.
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
import com.baidu.eureka.page.common.listview.ExpandListView;
import com.baidu.eureka.page.publish.CommonPublishViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Binding for a six-view footer layout whose one variable, the view model, supplies the click
 * command for publishAddTag.
 */
public class CommonPublishBinding2 extends CommonPublishFooterBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider, title, description and tag list are found by id at slots 2 to 5; slots 0 and 1
     * come from binding tags. The field stays null if the interceptor takes over class
     * initialisation.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    /**
     * 0x1 marks a changed view model and 0x2 a full rebind. The initial -1 sets every bit, so work
     * is pending from construction on.
     */
    public long mDirtyFlags = -1L;
    public CommonPublishBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A non-null context from interceptInit means that the interceptor supplies both the
        // arguments and the body.
        this(interceptInit(65537, bindingComponent, root), bindingComponent, root);
    }
    private CommonPublishBinding2(@Nullable InitContext context, DataBindingComponent bindingComponent, View root) {
        // mapBindings allocates 6 slots: the highest index used is 5, plus one.
        this(context != null ? (DataBindingComponent) context.callArgs[0] : bindingComponent
            , context != null ? (View) context.callArgs[1] : root
            , context != null ? (Object[]) context.callArgs[2]
                : ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
            );
        // The interceptor's body runs after the delegated constructor returns, with thisArg set to
        // this object.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }
    public CommonPublishBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(interceptInit(65538, bindingComponent, root, bindings), bindingComponent, root, bindings);
    }
    private CommonPublishBinding2(@Nullable InitContext context, DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root and slot 1 the LinearLayout that becomes
        // publishAddTag; the others are the id-mapped views. The literal 0 declares no observable
        // fields.
        super(context != null ? context.callArgs[0] : bindingComponent
            , context != null ? (View) context.callArgs[1] : root
            , context != null ? (Integer) context.callArgs[2] : 0
            , context != null ? (TextView) context.callArgs[3] : (TextView) bindings[4]
            , context != null ? (View) context.callArgs[4] : (View) bindings[2]
            , context != null ? (TextView) context.callArgs[5] : (TextView) bindings[3]
            , context != null ? (ConstraintLayout) context.callArgs[6] : (ConstraintLayout) bindings[0]
            , context != null ? (LinearLayout) context.callArgs[7] : (LinearLayout) bindings[1]
            , context != null ? (ExpandListView) context.callArgs[8] : (ExpandListView) bindings[5]
            );
        // An interceptor body replaces the code below, so the tags remain and invalidateAll is not
        // called.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65538, context);
            return;
        }
        // These two views were located through their binding tags, which are cleared once the
        // fields hold them.
        this.rootView.setTag(null);
        this.publishAddTag.setTag(null);
        // invalidateAll sets 0x2 and schedules the first pass that attaches the click command.
        setRootTag(root);
        invalidateAll();
    }
    // Titan hotfix hook: returns the context only when the constructor body is replaced
    @Nullable
    private static InitContext interceptInit(int methodId, Object... initArgs) {
        // Whether invokeUnInit sets bit 1 of context.flag decides between the interceptor's path
        // and the normal one.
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
        // If the interceptor sets bit 1 of result.flags, the post-init hook is called and the map
        // is skipped, leaving sViewsWithIds null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        SparseIntArray viewsWithIds = null;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1930207246, "Lg/c/d/i/v2;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // Any interceptor returned here is kept in $ic whether or not normal
                        // initialisation continues.
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930207246, "Lg/c/d/i/v2;");
                        break clinit;
                    }
                }
            }
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.publish_footer_divider, 2);
            viewsWithIds.put(R.id.publish_footer_title, 3);
            viewsWithIds.put(R.id.publish_footer_desc, 4);
            viewsWithIds.put(R.id.tag_list_view, 5);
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
        // Assignment replaces a pending 0x1 with 0x2. That value still passes the 0x3 check, so
        // the command is re-read either way.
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
        // True for any nonzero value, for example 0x1 after setViewModel or -1 before the first
        // pass.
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
        // Only id 2 is accepted; any other id returns false so that the caller knows the variable
        // does not belong to this binding.
        if (2 == variableId) {
            setViewModel((CommonPublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable CommonPublishViewModel ViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, ViewModel) != null) {
            return;
        }
        this.mViewModel = ViewModel;
        // ORing keeps a pending 0x2. notifyPropertyChanged(2) then informs listeners, and
        // requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so bits set while binding runs stay in
        // place for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonPublishViewModel viewModel = this.mViewModel;
        com.baidu.kc.framework.binding.command.BindingCommand<Object> publishNumCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, publishNumCommand stays null and null is still passed to
            // publishAddTag.
            if (viewModel != null) {
                // read viewModel.publishNumCommand
                publishNumCommand = viewModel.getTabLayoutClicked();
            }
        }
        // The command is reattached on every pass where bit 0x1 or 0x2 was set, and the trailing
        // false goes to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.publishAddTag, publishNumCommand, false);
        }
    }
}
