/*
 * Binds a publish-choice layout to an AddPublishViewModel and wires six of its views to click
 * commands that the view model supplies. Every public constructor and override first offers its
 * call to the static $ic interceptor, and runs its own body only when no interceptor is installed
 * or the interceptor declines. The public two-argument constructor maps the view tree into a
 * nine-slot array and forwards it to the three-argument constructor. That constructor hands typed
 * views from the array to the superclass, clears their tags and calls invalidateAll. mDirtyFlags
 * carries pending work from setViewModel or invalidateAll to executeBindings, and every method
 * here reads and writes it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.publish.AddPublishViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * The superclass holds the typed view fields, such as coverImage and titleLayout, and the
 * mViewModel field, which this class fills in and later reads.
 */
public class AddPublishBinding extends AddPublishWindowBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for views that are found by id rather than by binding tag: add_push_bg goes to slot 7
     * and add_push_item_bottom to slot 8. The field stays null when the interceptor takes over
     * class initialisation.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set only by the class initializer; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind was requested. Starting
     * at -1 sets every bit, so bindings count as pending from the moment the object is
     * constructed.
     */
    public long mDirtyFlags = -1L;
    public AddPublishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The intercept result is passed first so that the private constructor can choose between
        // the interceptor's arguments and the caller's.
        this(interceptInit(65537, bindingComponent, root), bindingComponent, root);
    }
    private AddPublishBinding(@Nullable InitContext context, DataBindingComponent bindingComponent, View root) {
        // With an InitContext, the delegated arguments come from context.callArgs. Otherwise
        // mapBindings walks root into an array of 9 slots (highest index 8, plus one), using
        // sViewsWithIds for slots 7 and 8.
        this(context != null ? (DataBindingComponent) context.callArgs[0] : bindingComponent
            , context != null ? (View) context.callArgs[1] : root
            , context != null ? (Object[]) context.callArgs[2]
                : ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
            );
        // The replacement body runs only after delegation has finished, with thisArg pointing at
        // the new object.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }
    public AddPublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(interceptInit(65538, bindingComponent, root, bindings), bindingComponent, root, bindings);
    }
    private AddPublishBinding(@Nullable InitContext context, DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: the superclass receives slot 7, then slot 1 as coverImage, then
        // slots 2, 8, 4, 3, 6 and 5. The literal 0 declares no observable fields, which matches
        // onFieldChange never reporting a change.
        super(context != null ? context.callArgs[0] : bindingComponent
            , context != null ? (View) context.callArgs[1] : root
            , context != null ? (Integer) context.callArgs[2] : 0
            , context != null ? (View) context.callArgs[3] : (View) bindings[7]
            , context != null ? (ImageView) context.callArgs[4] : (ImageView) bindings[1]
            , context != null ? (LinearLayout) context.callArgs[5] : (LinearLayout) bindings[2]
            , context != null ? (LinearLayout) context.callArgs[6] : (LinearLayout) bindings[8]
            , context != null ? (LinearLayout) context.callArgs[7] : (LinearLayout) bindings[4]
            , context != null ? (LinearLayout) context.callArgs[8] : (LinearLayout) bindings[3]
            , context != null ? (LinearLayout) context.callArgs[9] : (LinearLayout) bindings[6]
            , context != null ? (LinearLayout) context.callArgs[10] : (LinearLayout) bindings[5]
            );
        // When the interceptor supplies the body, all of the setup below is skipped, including
        // rootLayout and invalidateAll.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65538, context);
            return;
        }
        // mapBindings located these views through their binding tags; the tags are cleared now
        // that fields hold the views.
        this.coverImage.setTag(null);
        this.titleLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.pickerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then sets 0x2 and schedules the
        // first executeBindings.
        setRootTag(root);
        invalidateAll();
    }
    // Titan hotfix hook: returns the context only when the constructor body is replaced
    @Nullable
    private static InitContext interceptInit(int methodId, Object... initArgs) {
        // Yields null when no interceptor is installed or when invokeUnInit leaves bit 1 of
        // context.flag clear.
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
        // If the interceptor sets bit 1 of result.flags, the post-init hook runs and the map is
        // never built, so sViewsWithIds ends up null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        SparseIntArray viewsWithIds = null;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1930207215, "Lg/c/d/i/v1;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // An interceptor returned here stays in $ic for all later calls, even when
                        // normal initialisation goes on.
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930207215, "Lg/c/d/i/v1;");
                        break clinit;
                    }
                }
            }
            // Only slots 7 and 8 are found by id; the remaining slots are filled from binding tags
            // in the layout.
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.add_push_bg, 7);
            viewsWithIds.put(R.id.add_push_item_bottom, 8);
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
        // This assigns rather than ORs, so a pending 0x1 is replaced. 0x2 alone still passes the
        // 0x3 mask in executeBindings, so every command is re-read anyway.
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
        // Any nonzero value counts as pending, for example 0x2 after invalidateAll or 0x1 after
        // setViewModel; only executeBindings resets it to 0.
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
        // Only variable id 2 is accepted. Any other id returns false without touching state, and a
        // non-null value of another type fails the cast.
        if (2 == variableId) {
            setViewModel((AddPublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable AddPublishViewModel ViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, ViewModel) != null) {
            return;
        }
        this.mViewModel = ViewModel;
        // ORing keeps a pending 0x2. notifyPropertyChanged(2) then tells listeners about property
        // 2, and requestRebind schedules executeBindings.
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
        // No observable fields are declared, so without an interceptor a field change never asks
        // for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setViewModel that arrives
        // during binding sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPublishViewModel viewModel = this.mViewModel;
        com.baidu.kc.framework.binding.command.BindingCommand<Object> closeClickCommand = null;
        com.baidu.kc.framework.binding.command.BindingCommand<Object> openPublishPicCommand = null;
        com.baidu.kc.framework.binding.command.BindingCommand<Object> openPublishTextCommand = null;
        com.baidu.kc.framework.binding.command.BindingCommand<Object> openPublishDocCommand = null;
        com.baidu.kc.framework.binding.command.BindingCommand<Object> openPublishVoiceCommand = null;
        com.baidu.kc.framework.binding.command.BindingCommand<Object> openPublishVideoCommand = null;
        // The 0x3 mask covers both the view-model bit and the rebind bit. With a null view model,
        // all six commands stay null and null is still passed for each view below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.closeClickCommand
                closeClickCommand = viewModel.getCloseClick();
                // read viewModel.openPublishPicCommand
                openPublishPicCommand = viewModel.getOpenPublishPic();
                // read viewModel.openPublishTextCommand
                openPublishTextCommand = viewModel.getOpenPublishText();
                // read viewModel.openPublishDocCommand
                openPublishDocCommand = viewModel.getOpenPublishDoc();
                // read viewModel.openPublishVoiceCommand
                openPublishVoiceCommand = viewModel.getOpenPublishVoice();
                // read viewModel.openPublishVideoCommand
                openPublishVideoCommand = viewModel.getOpenPublishVideo();
            }
        }
        // Each view gets one command: coverImage the voice command, titleLayout video, tagLayout
        // doc, pickerLayout close, footerLayout pic and buttonLayout text. The trailing false is
        // the same in every call.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.coverImage, openPublishVoiceCommand, false);
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.titleLayout, openPublishVideoCommand, false);
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.tagLayout, openPublishDocCommand, false);
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.pickerLayout, closeClickCommand, false);
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.footerLayout, openPublishPicCommand, false);
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.buttonLayout, openPublishTextCommand, false);
        }
    }
}
