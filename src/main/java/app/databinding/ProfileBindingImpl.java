/*
 * Binds a profile screen's views to a ProfileViewModel. It watches eighteen observable slots:
 * seventeen ObservableFields read from the view model, plus the included toolbar binding. Each
 * change is recorded as a bit in mDirtyFlags, and executeBindings later pushes only the affected
 * values into the views. Setting the view model or calling invalidateAll marks every section
 * dirty, while a single field change marks only its own bit through onFieldChange and the matching
 * handler. executeBindings snapshots and clears the bits, reads and re-registers each needed
 * field, derives colors, drawables and visibilities, applies them, and then runs the included
 * toolbar binding. Each method other than the constructors first offers the call to the static $ic
 * interceptor and skips its own body when that returns a result.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.baike.R;
import com.baidu.eureka.page.profile.ProfileViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import com.baidu.kc.network.CardInfo;
import com.baidu.kc.widget.NestingRecyclerView;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import app.databinding.toolbar.ToolbarBinding;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;

/**
 * Concrete subclass of FragmentProfileBinding that owns the dirty-flag state. Fields such as
 * nameText, headerBinding and mProfileViewModel are not declared here; they are filled through the
 * super constructor call or set by setProfileViewModel.
 */
public class ProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Describes the one included layout, layout_toolbar. It sits inside the root view (index 0)
     * and its binding is stored at bound-view index 20 out of 33. It stays null when the
     * class-init hook takes over static initialization.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have ids but no binding expressions to bound-view indexes 21
     * to 32, so mapBindings can place them in the array. It stays null in the same case as
     * sIncludes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Interceptor consulted at the start of each method below, set from the static initializer
     * when the class-init hook supplies one. While it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bits 0 to 17 mark changes to observable slot n (bit 1<<n), bit 18 (262144) marks a replaced
     * view model, and bit 19 (524288) marks invalidateAll. All reads and writes happen under the
     * instance lock. executeBindings may set further bits above 19, but only in its local copy.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public ConstraintLayout mboundView0;
    /**
     * The text views at indexes 14, 16 and 18 share visibility with topDivider, bottomDivider and
     * sectionDivider respectively, all driven by the entry count.
     */
    @NonNull
    public TextView mboundView14;
    @NonNull
    public TextView mboundView16;
    @NonNull
    public TextView mboundView18;
    /**
     * mboundView2 and mboundView3 are shown alternately from the avatar-show field, so after a
     * bind that touches them exactly one is visible.
     */
    @NonNull
    public LinearLayout mboundView2;
    @NonNull
    public FrameLayout mboundView3;
    /**
     * Avatar status label: its text comes from the avatar-tips resource id and its color from the
     * avatar-illegal field.
     */
    @NonNull
    public TextView mboundView4;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Locals are used so each static final field is assigned exactly once after the block,
        // whether or not the labelled break skips the setup. When the setup is skipped, both
        // fields stay null.
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = null;
        init:
        {
            if (interceptable != null) {
                // Asks the class-init hook whether to intercept; any interceptor it returns
                // becomes $ic for all instance methods.
                InterceptResult invokeClinit = interceptable.invokeClinit(1930211028, "Lg/c/d/i/z0;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // an installed patch has taken over static initialization
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930211028, "Lg/c/d/i/z0;");
                        break init;
                    }
                }
            }
            // 33 is the total count of bound views: indexes 0 to 19 are the views used by the
            // constructor, 20 is the included toolbar, and 21 to 32 come from sViewsWithIds.
            includes = new ViewDataBinding.IncludedLayouts(33);
            // Index 0 is the root ConstraintLayout that contains the include; the toolbar's
            // binding goes to slot 20 and is inflated from R.layout.layout_toolbar.
            includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{20}, new int[]{R.layout.layout_toolbar});
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.ic_camera, 21);
            viewsWithIds.put(R.id.avatar_add, 22);
            viewsWithIds.put(R.id.personal_tv, 23);
            viewsWithIds.put(R.id.personal_layout, 24);
            viewsWithIds.put(R.id.expertise_tv, 25);
            viewsWithIds.put(R.id.expertise_hint, 26);
            viewsWithIds.put(R.id.expertise_layout, 27);
            viewsWithIds.put(R.id.achievement_tv, 28);
            viewsWithIds.put(R.id.achievement_hint, 29);
            viewsWithIds.put(R.id.achievement_layout, 30);
            viewsWithIds.put(R.id.divider, 31);
            viewsWithIds.put(R.id.commit_layout, 32);
        }
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Inflation entry point. mapBindings walks the view tree once and fills a 33-slot array using
     * sIncludes and sViewsWithIds, then this constructor delegates to the array constructor.
     */
    public ProfileBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Hands the typed views from fixed array slots to the superclass. The 18 is the number of
     * observable slots (local ids 0 to 17) this binding can register. The setTag(null) calls clear
     * the layout tags once the views have been found, setRootTag links the root view back to this
     * binding, and invalidateAll makes the first executeBindings fill every view.
     */
    public ProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 18, (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[29], (NestingRecyclerView) objArr[30], (TextView) objArr[28], (TextView) objArr[22], (ImageView) objArr[1], (TextView) objArr[19], (FrameLayout) objArr[32], (View) objArr[31], (TextView) objArr[7], (TextView) objArr[26], (NestingRecyclerView) objArr[27], (TextView) objArr[25], (ImageView) objArr[21], (TextView) objArr[11], (TextView) objArr[10], (View) objArr[13], (View) objArr[15], (View) objArr[17], (NestingRecyclerView) objArr[12], (TextView) objArr[5], (TextView) objArr[6], (NestingRecyclerView) objArr[24], (TextView) objArr[23], (ToolbarBinding) objArr[20]);
        this.nameText.setTag((Object) null);
        this.bioText.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.followText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.shareText.setTag((Object) null);
        this.replyText.setTag((Object) null);
        this.topDivider.setTag((Object) null);
        this.bottomDivider.setTag((Object) null);
        this.sectionDivider.setTag((Object) null);
        this.itemList.setTag((Object) null);
        // Views with no superclass field are kept here, cast from their fixed array slots.
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView14 = (TextView) objArr[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView16 = (TextView) objArr[16];
        this.mboundView16.setTag((Object) null);
        this.mboundView18 = (TextView) objArr[18];
        this.mboundView18.setTag((Object) null);
        this.mboundView2 = (LinearLayout) objArr[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (FrameLayout) objArr[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) objArr[4];
        this.mboundView4.setTag((Object) null);
        this.sourceText.setTag((Object) null);
        this.timeText.setTag((Object) null);
        setRootTag(view);
        // Sets bit 19 so the first pass recomputes every section and registers every field against
        // the current model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the whole answer.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        // Own dirty bits are read under the same lock the handlers write them with. The included
        // toolbar is asked afterwards, so pending work in either binding reports true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Overwrites rather than ORs. Every mask in executeBindings includes bits 18 and
                // 19, so bit 19 alone selects every update block and any previously set bits would
                // add nothing.
                this.mDirtyFlags = 524288;
            }
            // The included toolbar keeps its own flags, so it is invalidated separately;
            // requestRebind then schedules executeBindings.
            this.headerBinding.invalidateAll();
            requestRebind();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, lifecycleOwner) == null) {
            // Forwarded to the include so both bindings observe with the same lifecycle owner.
            super.setLifecycleOwner(lifecycleOwner);
            this.headerBinding.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048582, this, variableId, variable)) != null) {
            return invokeIL.booleanValue;
        }
        boolean handled = true;
        // Only variable id 2, the profile view model, is known here. Any other id returns false so
        // the caller can treat it as unhandled, and a value of another type fails the cast.
        if (2 != variableId) {
            handled = false;
        } else {
            setProfileViewModel((ProfileViewModel) variable);
        }
        return handled;
    }

    @Override
    public void setProfileViewModel(@Nullable ProfileViewModel profileViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, profileViewModel) == null) {
            // Bit 18 is part of every update mask, so replacing the model, even with null,
            // recomputes each section and re-registers each field against the new model in the
            // next executeBindings.
            this.mProfileViewModel = profileViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            // Notifies listeners on property id 2 before scheduling the rebind.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)})) != null) {
            return invokeCommon.booleanValue;
        }
        // Maps each registered slot to its handler, and slot n always corresponds to dirty bit
        // 1<<n. For example, slot 12 (the submit button text) sets 4096. Returning true tells the
        // base class to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onFollowEnabledChanged((ObservableField) object, fieldId);
            case 1:
                return onNameIllegalChanged((ObservableField) object, fieldId);
            case 2:
                return onAvatarStatusTextResChanged((ObservableField) object, fieldId);
            case 3:
                return onCardInfoChanged((ObservableField) object, fieldId);
            case 4:
                return onEntryCountChanged((ObservableField) object, fieldId);
            case 5:
                return onAvatarUrlChanged((ObservableField) object, fieldId);
            case 6:
                return onAvatarIllegalChanged((ObservableField) object, fieldId);
            case 7:
                return onShowAvatarFrameChanged((ObservableField) object, fieldId);
            case 8:
                return onAvatarPlaceholderResChanged((ObservableField) object, fieldId);
            case 9:
                return onTimeIllegalChanged((ObservableField) object, fieldId);
            case 10:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 11:
                return onBioVisibilityChanged((ObservableField) object, fieldId);
            case 12:
                return onFollowTextChanged((ObservableField) object, fieldId);
            case 13:
                return onNameVisibilityChanged((ObservableField) object, fieldId);
            case 14:
                return onCountVisibilityChanged((ObservableField) object, fieldId);
            case 15:
                return onShowItemsChanged((ObservableField) object, fieldId);
            case 16:
                return onTimeVisibilityChanged((ObservableField) object, fieldId);
            case 17:
                return onCountIllegalChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 11, the achievement description visibility field, drives bioText visibility.
     */
    private boolean onBioVisibilityChanged(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65541, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        // Field id 0 is the whole-value notification that ObservableField.set sends. Any other id
        // leaves the flags alone and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the personal-empty flag, drives the drawable and text color of nameText.
     */
    private boolean onNameIllegalChanged(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65542, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the avatar-illegal flag, drives the text color of mboundView4.
     */
    private boolean onAvatarIllegalChanged(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65543, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the avatar image URL. It shares its update block with slot 8, so either one reloads
     * the image.
     */
    private boolean onAvatarUrlChanged(ObservableField<String> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65544, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, the avatar-show flag, switches between mboundView2 and mboundView3.
     */
    private boolean onShowAvatarFrameChanged(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65545, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the avatar tips string resource shown in mboundView4.
     */
    private boolean onAvatarStatusTextResChanged(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65546, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the commit-clickable flag, which sets both clickable and enabled on followText.
     */
    private boolean onFollowEnabledChanged(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65547, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, the achievement button visibility applied to countText.
     */
    private boolean onCountVisibilityChanged(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65548, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, the achievement-empty flag, drives the drawable and color of countText.
     */
    private boolean onCountIllegalChanged(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65549, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the lesson button count that decides how many of the three entries are shown.
     */
    private boolean onEntryCountChanged(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65550, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, the lesson-visible flag, which shows or hides shareText, replyText and itemList
     * together.
     */
    private boolean onShowItemsChanged(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65551, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the card info whose lemmaTitle fills sourceText.
     */
    private boolean onCardInfoChanged(ObservableField<CardInfo> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65552, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, the expertise button visibility applied to timeText.
     */
    private boolean onTimeVisibilityChanged(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65553, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, the expertise-empty flag, drives the drawable and color of timeText.
     */
    private boolean onTimeIllegalChanged(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65554, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, the radius field, passed to the image loader together with the URL from slot 5.
     */
    private boolean onAvatarPlaceholderResChanged(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65555, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, the submit button text shown in followText.
     */
    private boolean onFollowTextChanged(ObservableField<String> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65556, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, the included toolbar binding. Its bit is left out of the recompute mask in
     * executeBindings, so it only leads to the final executeBindingsOn call.
     */
    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65540, this, toolbarBinding, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, the personal button visibility applied to nameText.
     */
    private boolean onNameVisibilityChanged(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65539, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        // Skipped entirely when the interceptor returns a result.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            long dirtyFlags;
            // Snapshot-and-clear under the lock: changes that arrive while views are being updated
            // set fresh bits and get their own pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }
            // Read once, so every section in this pass uses the same model reference.
            ProfileViewModel viewModel = this.mProfileViewModel;
            int nameTextColor;
            int timeVisibility;
            Drawable nameDrawableLeft;
            String lemmaTitle;
            BindingCommand<Object> countClickCommand;
            BindingCommand<Object> dividerClickCommand;
            BindingCommand<Object> timeClickCommand;
            BindingCommand<Object> avatarClickCommand;
            int avatarStatusColor;
            int avatarFrameVisibility;
            int timeTextColor;
            int bioVisibility;
            String followLabel;
            int countVisibility;
            Drawable timeDrawableLeft;
            int countTextColor;
            Drawable countDrawableLeft;
            int avatarPlaceholderRes;
            int nameVisibility;
            ToolbarViewModel toolbarViewModel;
            BindingCommand<Object> nameClickCommand;
            int statusLayoutVisibility;
            int avatarStatusTextRes;
            BindingCommand<Object> followClickCommand;
            String avatarUrl;
            boolean followEnabled;
            int itemsVisibility;
            int firstEntryVisibility;
            int secondEntryVisibility;
            int thirdEntryVisibility;
            // 0xffbff is bits 0 to 19 without bit 10. A change that touches only the included
            // toolbar skips all recomputation and falls to the default branch, where no update
            // block below matches either.
            if ((0xffbffL & dirtyFlags) != 0L) {
                // Each section tests its own slot bit plus bits 18 and 19. With a null model the
                // field is null, and safeUnbox turns the missing value into false or 0.
                if ((dirtyFlags & 0xc0001L) != 0L) {
                    ObservableField<Boolean> field;
                    if (viewModel != null) {
                        field = viewModel.getCommitClickable();
                    } else {
                        field = null;
                    }
                    // updateRegistration ties slot 0 to this field so a later set() reaches
                    // onFollowEnabledChanged; passing null drops the listener held for that slot.
                    updateRegistration(0, field);
                    followEnabled = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                } else {
                    followEnabled = false;
                }
                // Starts true and is cleared only when the entry count reaches 3.
                boolean belowThree = true;
                long nameFlags = dirtyFlags & 0xc0002L;
                if (nameFlags != 0L) {
                    ObservableField<Boolean> field;
                    if (viewModel != null) {
                        field = viewModel.getPersonalEmpty();
                    } else {
                        field = null;
                    }
                    updateRegistration(1, field);
                    boolean nameIllegal = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                    if (nameFlags != 0L) {
                        // Records the chosen branch in bits above 19 of the local copy; the update
                        // checks below test only bits 0 to 19.
                        dirtyFlags |= nameIllegal ? (0x200000L | 137438953472L) : (0x100000L | 68719476736L);
                    }
                    TextView nameView = this.nameText;
                    // Example: personal-empty true gives profile_illegal_color and the yellow add
                    // icon, while false or null gives profile_normal_btn_color and the blue icon.
                    nameTextColor = nameIllegal ? ViewDataBinding.getColorFromResource(nameView, R.color.profile_illegal_color)
                            : ViewDataBinding.getColorFromResource(nameView, R.color.profile_normal_btn_color);
                    if (nameIllegal) {
                        nameDrawableLeft = ViewDataBinding.getDrawableFromResource(this.nameText,
                                R.drawable.ic_profile_add_yellow);
                    } else {
                        nameDrawableLeft = ViewDataBinding.getDrawableFromResource(this.nameText,
                                R.drawable.ic_profile_add_blue);
                    }
                } else {
                    nameDrawableLeft = null;
                    nameTextColor = 0;
                }
                if ((dirtyFlags & 0xc0004L) != 0L) {
                    ObservableField<Integer> field;
                    if (viewModel != null) {
                        field = viewModel.getAvatarTips();
                    } else {
                        field = null;
                    }
                    updateRegistration(2, field);
                    avatarStatusTextRes = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                } else {
                    avatarStatusTextRes = 0;
                }
                if ((dirtyFlags & 0xc0008L) != 0L) {
                    ObservableField<CardInfo> field;
                    if (viewModel != null) {
                        field = viewModel.getMCardInfo();
                    } else {
                        field = null;
                    }
                    updateRegistration(3, field);
                    // A null field or a null card leaves lemmaTitle null, which clears sourceText.
                    CardInfo cardInfo = field != null ? field.get() : null;
                    if (cardInfo != null) {
                        lemmaTitle = cardInfo.lemmaTitle;
                    } else {
                        lemmaTitle = null;
                    }
                } else {
                    lemmaTitle = null;
                }
                // The click commands and the toolbar model are plain getters, not observed fields,
                // so they are reread only when the model is replaced or everything is invalidated.
                // With a null model they all become null and the click bindings are cleared.
                if ((dirtyFlags & 0xc0000L) != 0L && viewModel != null) {
                    followClickCommand = viewModel.getCommitClick();
                    countClickCommand = viewModel.getAchievementClick();
                    nameClickCommand = viewModel.getPersonalClick();
                    // Assigned from the same object, so ProfileViewModel must be usable where a
                    // ToolbarViewModel is expected; the include receives it in the click-binding
                    // block below.
                    toolbarViewModel = viewModel;
                    dividerClickCommand = viewModel.getLessonClick();
                    timeClickCommand = viewModel.getExpertiseClick();
                    avatarClickCommand = viewModel.getAvatarClick();
                } else {
                    toolbarViewModel = null;
                    followClickCommand = null;
                    countClickCommand = null;
                    nameClickCommand = null;
                    dividerClickCommand = null;
                    timeClickCommand = null;
                    avatarClickCommand = null;
                }
                long entryFlags = dirtyFlags & 0xc0010L;
                if (entryFlags != 0L) {
                    ObservableField<Integer> field;
                    if (viewModel != null) {
                        field = viewModel.getLessonBtnCount();
                    } else {
                        field = null;
                    }
                    updateRegistration(4, field);
                    // Example: a count of 2 gives belowOne false, belowTwo false and belowThree
                    // true, so the first two entries show and the third is GONE. A null count
                    // unboxes to 0 and hides all three.
                    int entryCount = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                    boolean belowOne = entryCount < 1;
                    boolean belowTwo = entryCount < 2;
                    if (entryCount >= 3) {
                        belowThree = false;
                    }
                    if (entryFlags != 0L) {
                        dirtyFlags |= belowOne ? 549755813888L : 274877906944L;
                    }
                    if ((dirtyFlags & 0xc0010L) != 0L) {
                        dirtyFlags |= belowTwo ? 536870912L : 268435456L;
                    }
                    if ((dirtyFlags & 0xc0010L) != 0L) {
                        dirtyFlags |= belowThree ? 2199023255552L : 1099511627776L;
                    }
                    // each entry is hidden while there are not enough entries to fill it
                    firstEntryVisibility = belowOne ? View.GONE : View.VISIBLE;
                    secondEntryVisibility = belowTwo ? View.GONE : View.VISIBLE;
                    thirdEntryVisibility = belowThree ? View.GONE : View.VISIBLE;
                } else {
                    firstEntryVisibility = 0;
                    secondEntryVisibility = 0;
                    thirdEntryVisibility = 0;
                }
                // Mask 0xc0120 holds bits 5 and 8, so a change to either the image URL or the
                // radius field reloads the image with both current values. Both slots are
                // registered together here.
                if ((dirtyFlags & 0xc0120L) != 0L) {
                    ObservableField<String> urlField;
                    ObservableField<Integer> placeholderField;
                    if (viewModel != null) {
                        urlField = viewModel.getAvatarImg();
                        placeholderField = viewModel.getRadius();
                    } else {
                        urlField = null;
                        placeholderField = null;
                    }
                    updateRegistration(5, urlField);
                    updateRegistration(8, placeholderField);
                    if (urlField != null) {
                        avatarUrl = urlField.get();
                    } else {
                        avatarUrl = null;
                    }
                    // A missing radius value unboxes to 0.
                    avatarPlaceholderRes = ViewDataBinding.safeUnbox(placeholderField != null ? placeholderField.get() : null);
                } else {
                    avatarUrl = null;
                    avatarPlaceholderRes = 0;
                }
                long avatarStatusFlags = dirtyFlags & 0xc0040L;
                if (avatarStatusFlags != 0L) {
                    ObservableField<Boolean> field;
                    if (viewModel != null) {
                        field = viewModel.getAvatarIllegal();
                    } else {
                        field = null;
                    }
                    updateRegistration(6, field);
                    boolean avatarIllegal = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                    if (avatarStatusFlags != 0L) {
                        dirtyFlags |= avatarIllegal ? 8796093022208L : 4398046511104L;
                    }
                    int colorRes;
                    if (avatarIllegal) {
                        colorRes = R.color.profile_avatar_illegal_color;
                    } else {
                        colorRes = R.color.profile_avatar_legal_color;
                    }
                    // The color is resolved against mboundView4, the label it is applied to.
                    avatarStatusColor = ViewDataBinding.getColorFromResource(this.mboundView4, colorRes);
                } else {
                    avatarStatusColor = 0;
                }
                long avatarFrameFlags = dirtyFlags & 0xc0080L;
                if (avatarFrameFlags != 0L) {
                    ObservableField<Boolean> field;
                    if (viewModel != null) {
                        field = viewModel.getAvatarShow();
                    } else {
                        field = null;
                    }
                    updateRegistration(7, field);
                    boolean showAvatarFrame = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                    if (avatarFrameFlags != 0L) {
                        dirtyFlags |= showAvatarFrame ? (0x80000000L | 35184372088832L) : (0x40000000L | 17592186044416L);
                    }
                    // The two values are always opposite: true shows mboundView3 and hides
                    // mboundView2, and false does the reverse.
                    avatarFrameVisibility = showAvatarFrame ? View.VISIBLE : View.GONE;
                    statusLayoutVisibility = showAvatarFrame ? View.GONE : View.VISIBLE;
                } else {
                    statusLayoutVisibility = 0;
                    avatarFrameVisibility = 0;
                }
                long timeFlags = dirtyFlags & 0xc0200L;
                if (timeFlags != 0L) {
                    ObservableField<Boolean> field;
                    if (viewModel != null) {
                        field = viewModel.getExpertiseEmpty();
                    } else {
                        field = null;
                    }
                    updateRegistration(9, field);
                    boolean timeIllegal = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                    if (timeFlags != 0L) {
                        dirtyFlags |= timeIllegal ? (0x800000L | 8589934592L) : (0x400000L | 4294967296L);
                    }
                    // Same yellow/blue and illegal/normal choice as the name section, applied to
                    // timeText.
                    timeDrawableLeft = ViewDataBinding.getDrawableFromResource(this.timeText,
                            timeIllegal ? R.drawable.ic_profile_add_yellow : R.drawable.ic_profile_add_blue);
                    timeTextColor = ViewDataBinding.getColorFromResource(this.timeText,
                            timeIllegal ? R.color.profile_illegal_color : R.color.profile_normal_btn_color);
                } else {
                    timeTextColor = 0;
                    timeDrawableLeft = null;
                }
                if ((dirtyFlags & 0xc0800L) != 0L) {
                    ObservableField<Integer> field;
                    if (viewModel != null) {
                        field = viewModel.getAchievementDescVisible();
                    } else {
                        field = null;
                    }
                    updateRegistration(11, field);
                    // Visibility constants come straight from the model; a null field gives 0,
                    // which is View.VISIBLE.
                    bioVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                } else {
                    bioVisibility = 0;
                }
                if ((dirtyFlags & 0xc1000L) != 0L) {
                    ObservableField<String> field;
                    if (viewModel != null) {
                        field = viewModel.getSubmitBtnText();
                    } else {
                        field = null;
                    }
                    updateRegistration(12, field);
                    if (field != null) {
                        // A null string clears the button label.
                        followLabel = field.get();
                    } else {
                        followLabel = null;
                    }
                } else {
                    followLabel = null;
                }
                if ((dirtyFlags & 0xc2000L) != 0L) {
                    ObservableField<Integer> field;
                    if (viewModel != null) {
                        field = viewModel.getPersonalBtnVisible();
                    } else {
                        field = null;
                    }
                    updateRegistration(13, field);
                    nameVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                } else {
                    nameVisibility = 0;
                }
                if ((dirtyFlags & 0xc4000L) != 0L) {
                    ObservableField<Integer> field;
                    if (viewModel != null) {
                        field = viewModel.getAchievementBtnVisible();
                    } else {
                        field = null;
                    }
                    updateRegistration(14, field);
                    countVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                } else {
                    countVisibility = 0;
                }
                long itemsFlags = dirtyFlags & 0xc8000L;
                if (itemsFlags != 0L) {
                    ObservableField<Boolean> field;
                    if (viewModel != null) {
                        field = viewModel.getLessonVisible();
                    } else {
                        field = null;
                    }
                    updateRegistration(15, field);
                    boolean showItems = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                    if (itemsFlags != 0L) {
                        dirtyFlags |= showItems ? 134217728L : 67108864L;
                    }
                    // False or null hides shareText, replyText and itemList together.
                    itemsVisibility = !showItems ? View.GONE : View.VISIBLE;
                } else {
                    itemsVisibility = 0;
                }
                // 0xd0000 is bit 16 with bits 18 and 19.
                if ((0xd0000L & dirtyFlags) != 0L) {
                    ObservableField<Integer> field;
                    if (viewModel != null) {
                        field = viewModel.getExpertiseBtnVisible();
                    } else {
                        field = null;
                    }
                    updateRegistration(16, field);
                    timeVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                } else {
                    timeVisibility = 0;
                }
                // 0xe0000 is bit 17 with bits 18 and 19.
                long countFlags = dirtyFlags & 0xe0000L;
                if (countFlags != 0L) {
                    ObservableField<Boolean> field;
                    if (viewModel != null) {
                        field = viewModel.getAchievementEmpty();
                    } else {
                        field = null;
                    }
                    updateRegistration(17, field);
                    boolean countIllegal = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                    if (countFlags != 0L) {
                        dirtyFlags |= countIllegal ? (0x2000000L | 34359738368L) : (0x1000000L | 17179869184L);
                    }
                    countDrawableLeft = ViewDataBinding.getDrawableFromResource(this.countText,
                            countIllegal ? R.drawable.ic_profile_add_yellow : R.drawable.ic_profile_add_blue);
                    countTextColor = ViewDataBinding.getColorFromResource(this.countText,
                            countIllegal ? R.color.profile_illegal_color : R.color.profile_normal_btn_color);
                } else {
                    countTextColor = 0;
                    countDrawableLeft = null;
                }
            } else {
                // Reached when only bit 10 is set or no bit is set. These defaults are never
                // applied, because every mask below excludes bit 10.
                avatarPlaceholderRes = 0;
                bioVisibility = 0;
                nameVisibility = 0;
                avatarUrl = null;
                dividerClickCommand = null;
                followClickCommand = null;
                nameClickCommand = null;
                nameDrawableLeft = null;
                toolbarViewModel = null;
                countClickCommand = null;
                nameTextColor = 0;
                timeClickCommand = null;
                avatarClickCommand = null;
                timeVisibility = 0;
                timeTextColor = 0;
                avatarStatusTextRes = 0;
                avatarStatusColor = 0;
                avatarFrameVisibility = 0;
                statusLayoutVisibility = 0;
                thirdEntryVisibility = 0;
                secondEntryVisibility = 0;
                firstEntryVisibility = 0;
                countVisibility = 0;
                countTextColor = 0;
                countDrawableLeft = null;
                followEnabled = false;
                followLabel = null;
                lemmaTitle = null;
                timeDrawableLeft = null;
                itemsVisibility = 0;
            }
            // Application phase: each block tests the same mask that produced its values, so a
            // view is touched only when one of its inputs, or the model or invalidate bit,
            // changed.
            if ((dirtyFlags & 0xc0002L) != 0L) {
                TextViewBindingAdapter.setDrawableLeft(this.nameText, nameDrawableLeft);
                this.nameText.setTextColor(nameTextColor);
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                this.nameText.setVisibility(nameVisibility);
            }
            // The three divider views share the lesson click command, and the toolbar model is
            // pushed to the include in the same block.
            if ((dirtyFlags & 0xc0000L) != 0L) {
                ViewBindingAdapter2.onClickCommand(this.nameText, nameClickCommand, false);
                ViewBindingAdapter2.onClickCommand(this.avatarImage, avatarClickCommand, false);
                ViewBindingAdapter2.onClickCommand(this.followText, followClickCommand, false);
                ViewBindingAdapter2.onClickCommand(this.countText, countClickCommand, false);
                ViewBindingAdapter2.onClickCommand(this.topDivider, dividerClickCommand, false);
                ViewBindingAdapter2.onClickCommand(this.bottomDivider, dividerClickCommand, false);
                ViewBindingAdapter2.onClickCommand(this.sectionDivider, dividerClickCommand, false);
                ViewBindingAdapter2.onClickCommand(this.timeText, timeClickCommand, false);
                this.headerBinding.setToolbarViewModel(toolbarViewModel);
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                this.bioText.setVisibility(bioVisibility);
            }
            if ((0xc0120L & dirtyFlags) != 0L) {
                // The URL and the radius field value are always passed together, with the other
                // two arguments fixed at 0 and false.
                ImageBindingAdapter.loadImage(this.avatarImage, avatarUrl, 0, avatarPlaceholderRes, false);
            }
            if ((0xc1000L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.followText, followLabel);
            }
            if ((dirtyFlags & 0xc0001L) != 0L) {
                // Clickable and enabled follow the same flag so the two states stay in step.
                this.followText.setClickable(followEnabled);
                this.followText.setEnabled(followEnabled);
            }
            if ((0xe0000L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setDrawableLeft(this.countText, countDrawableLeft);
                this.countText.setTextColor(countTextColor);
            }
            if ((0xc4000L & dirtyFlags) != 0L) {
                this.countText.setVisibility(countVisibility);
            }
            if ((0xc8000L & dirtyFlags) != 0L) {
                this.shareText.setVisibility(itemsVisibility);
                this.replyText.setVisibility(itemsVisibility);
                this.itemList.setVisibility(itemsVisibility);
            }
            // Pairs each divider view with the text view at 14, 16 or 18, so both views of an
            // entry share one visibility.
            if ((dirtyFlags & 0xc0010L) != 0L) {
                this.topDivider.setVisibility(firstEntryVisibility);
                this.bottomDivider.setVisibility(secondEntryVisibility);
                this.sectionDivider.setVisibility(thirdEntryVisibility);
                this.mboundView14.setVisibility(firstEntryVisibility);
                this.mboundView16.setVisibility(secondEntryVisibility);
                this.mboundView18.setVisibility(thirdEntryVisibility);
            }
            if ((0xc0080L & dirtyFlags) != 0L) {
                this.mboundView2.setVisibility(statusLayoutVisibility);
                this.mboundView3.setVisibility(avatarFrameVisibility);
            }
            if ((0xc0040L & dirtyFlags) != 0L) {
                this.mboundView4.setTextColor(avatarStatusColor);
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                // setText(int) takes a string resource id here, read from the avatar tips field.
                this.mboundView4.setText(avatarStatusTextRes);
            }
            if ((0xc0008L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setText(this.sourceText, lemmaTitle);
            }
            if ((0xc0200L & dirtyFlags) != 0L) {
                TextViewBindingAdapter.setDrawableLeft(this.timeText, timeDrawableLeft);
                this.timeText.setTextColor(timeTextColor);
            }
            // Uses 0xd0000 rather than the drawable mask 0xc0200, so the visibility and the
            // styling of timeText update independently.
            if ((dirtyFlags & 0xd0000L) != 0L) {
                this.timeText.setVisibility(timeVisibility);
            }
            // Runs on every pass, including toolbar-only passes, so the include applies its own
            // pending changes after this binding's views.
            ViewDataBinding.executeBindingsOn(this.headerBinding);
        }
    }
}
