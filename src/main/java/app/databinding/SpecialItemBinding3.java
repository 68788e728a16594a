/*
 * Binds a SpecialItemViewModel to an item layout by reading five observable fields of the view
 * model (isThumb, tags, lessonId, thumbCount, audioLesson) and its two commands, then writing the
 * like drawable, like count, subtitle, action icon visibility, click handlers and audio time into
 * views. Setting the view model, invalidateAll, or a change in a registered field sets bits in
 * mDirtyFlags and leads to a rebind. executeBindings then takes and clears those bits under the
 * object lock and rewrites only the views whose mask they touch. Every constructor and method
 * first offers the call to the hotfix runtime in $ic and runs its own body only when $ic is null
 * or returns no result.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;
import app.storage.StringUtils;
import com.baidu.baike.R;
import com.baidu.eureka.page.audioplayer.AudioPlayerView;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.kc.network.LessonAudioV1;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.android.flexbox.FlexboxLayout;

public class SpecialItemBinding3 extends SpecialItemAudioBinding {

    /**
     * Null because this layout has no included layouts; it is passed to mapBindings as is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array: content_tv 5,
     * audio_player 6, cover_fl 7. It stays null when the static initializer is taken over.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set only by the static initializer from the clinit result; while null, every method runs its
     * own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bit layout: 1 isThumb, 2 tags, 4 lessonId, 8 thumbCount, 16 audioLesson, 32 view model
     * replaced, 64 full invalidation. It starts at -1, meaning every bit is set, until the
     * constructor's invalidateAll replaces it with 64, and it is read and written under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * When interceptInit returns a context, the arguments recorded in it replace the caller's
     * arguments.
     */
    public SpecialItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(interceptInit(65537, bindingComponent, root), bindingComponent, root);
    }

    /**
     * Builds an eight-slot bindings array (indexes 0 to 7) with mapBindings unless the context
     * already supplies one; after the delegated constructor returns, the runtime runs its init
     * body with this instance as thisArg.
     */
    private SpecialItemBinding3(InitContext context, DataBindingComponent bindingComponent, View root) {
        this(context != null ? (DataBindingComponent) context.callArgs[0] : bindingComponent,
                context != null ? (View) context.callArgs[1] : root,
                context != null ? (Object[]) context.callArgs[2]
                        : ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    static {
        // Hands class initialization to the interceptor storage first; if the result carries flag
        // bit 1, control leaves the block after the post-clinit call and sViewsWithIds is left
        // null.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        SparseIntArray sparseIntArray = null;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(1930205386, "Lg/c/d/i/t4;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(1930205386, "Lg/c/d/i/t4;");
                        break clinit;
                    }
                }
            }
            // Slots 5 to 7 follow the tagged slots 0 to 4, which the constructor reads for the
            // root and the other bound views.
            sparseIntArray = new SparseIntArray();
            sparseIntArray.put(R.id.content_tv, 5);
            sparseIntArray.put(R.id.audio_player, 6);
            sparseIntArray.put(R.id.cover_fl, 7);
        }
        sViewsWithIds = sparseIntArray;
    }

    public SpecialItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(interceptInit(65538, bindingComponent, root, bindings), bindingComponent, root, bindings);
    }

    private SpecialItemBinding3(InitContext context, DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local observable field count, matching registration ids 0 to 4 in
        // executeBindings, and hands the superclass the views held in bindings slots 1 to 7.
        super(context != null ? context.callArgs[0] : bindingComponent,
                context != null ? (View) context.callArgs[1] : root,
                context != null ? (Integer) context.callArgs[2] : 5,
                context != null ? (AudioPlayerView) context.callArgs[3] : (AudioPlayerView) bindings[6],
                context != null ? (TextView) context.callArgs[4] : (TextView) bindings[5],
                context != null ? (FlexboxLayout) context.callArgs[5] : (FlexboxLayout) bindings[7],
                context != null ? (TextView) context.callArgs[6] : (TextView) bindings[2],
                context != null ? (TextView) context.callArgs[7] : (TextView) bindings[4],
                context != null ? (ImageView) context.callArgs[8] : (ImageView) bindings[3],
                context != null ? (TextView) context.callArgs[9] : (TextView) bindings[1]);
        // Under an interceptor context the runtime's init body replaces the tag clearing and the
        // first invalidation below.
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65538, context);
            return;
        }
        // Clears the view tags that mapBindings read to find these views.
        this.audioTimeTv.setTag(null);
        this.likeTv.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        this.actionIv.setTag(null);
        this.subTitleTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 64 and requests the first rebind, so every view gets its initial value.
        invalidateAll();
    }

    // Lets the hotfix runtime take over a constructor; returns its context when it does, else null.
    private static InitContext interceptInit(int initId, Object... initArgs) {
        // invokeUnInit may fill the context, but a constructor is taken over only when the runtime
        // sets flag bit 1.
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
     * Bit 32 is part of every mask in executeBindings, so a new view model recomputes all views.
     * Id 2 is the same variable id that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable SpecialItemViewModel viewModel) {
        if (!($ic != null) || ((InterceptResult) $ic.invokeL(1048576, this, viewModel)) == null) {
            this.mViewModel = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (($ic == null) || ($ic.invokeV(1048577, this) == null)) {
            long dirtyFlags;
            // Taking and clearing the bits in one locked step means that a change arriving while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            SpecialItemViewModel specialItemViewModel = this.mViewModel;
            Drawable likeTvDrawable;
            int actionIvVisibility;
            BindingCommand likeCommand;
            BindingCommand actionCommand;
            String likeCountText;
            int likeTvDrawablePadding;
            int subTitleTvVisibility;
            String audioTime;
            String subTitle;
            // 127 covers bits 1 to 64; when none is set, all locals take defaults, but no write
            // below runs either, because every apply mask is inside 127.
            if ((dirtyFlags & 127) != 0) {
                // Mask 97 is 64|32|1: the liked state is recomputed on a change to isThumb, a new
                // view model, or full invalidation.
                long likedFlags = dirtyFlags & 97;
                if (likedFlags != 0) {
                    ObservableField<Boolean> liked = specialItemViewModel != null ? specialItemViewModel.isThumb : null;
                    // Moves listener id 0 onto the current field, or drops it when the field is
                    // null, so that later set calls on the field reach onFieldChange with id 0.
                    updateRegistration(0, liked);
                    // safeUnbox turns null into false, so a missing view model or an unset field
                    // shows the normal like drawable.
                    boolean isLiked = ViewDataBinding.safeUnbox(liked != null ? liked.get() : null);
                    if (likedFlags != 0) {
                        dirtyFlags |= isLiked ? 1024 : 512;
                    }
                    if (isLiked) {
                        likeTvDrawable = ViewDataBinding.getDrawableFromResource(this.likeTv, R.drawable.ic_selsarix_special_item_like_selected);
                    } else {
                        likeTvDrawable = ViewDataBinding.getDrawableFromResource(this.likeTv, R.drawable.ic_selsarix_special_item_like_normal);
                    }
                } else {
                    likeTvDrawable = null;
                }
                // Mask 98 is 64|32|2, for the tags field registered under id 1.
                long subTitleFlags = dirtyFlags & 98;
                if (subTitleFlags != 0) {
                    ObservableField<String> subTitleField = specialItemViewModel != null ? specialItemViewModel.tags : null;
                    updateRegistration(1, subTitleField);
                    subTitle = subTitleField != null ? subTitleField.get() : null;
                    boolean subTitleEmpty = TextUtils.isEmpty(subTitle);
                    if (subTitleFlags != 0) {
                        dirtyFlags |= subTitleEmpty ? 256 : 128;
                    }
                    // View.GONE, so an empty or null subtitle takes no space.
                    subTitleTvVisibility = subTitleEmpty ? View.GONE : View.VISIBLE;
                } else {
                    subTitle = null;
                    subTitleTvVisibility = 0;
                }
                // Mask 100 is 64|32|4, for lessonId registered under id 2; only whether it is
                // empty is used, and its text is shown nowhere.
                long actionTextFlags = dirtyFlags & 100;
                if (actionTextFlags != 0) {
                    ObservableField<String> actionText = specialItemViewModel != null ? specialItemViewModel.lessonId : null;
                    updateRegistration(2, actionText);
                    boolean actionTextEmpty = TextUtils.isEmpty(actionText != null ? actionText.get() : null);
                    if (actionTextFlags != 0) {
                        dirtyFlags |= actionTextEmpty ? 4096 : 2048;
                    }
                    // View.INVISIBLE, so the action icon keeps its space when the action text
                    // is empty.
                    actionIvVisibility = actionTextEmpty ? View.INVISIBLE : View.VISIBLE;
                } else {
                    actionIvVisibility = 0;
                }
                // The commands are plain fields with no registration, so they are re-read only on
                // bit 32 or 64 (mask 96).
                if ((dirtyFlags & 96) != 0 && specialItemViewModel != null) {
                    likeCommand = specialItemViewModel.statusState;
                    actionCommand = specialItemViewModel.extraState;
                } else {
                    actionCommand = null;
                    likeCommand = null;
                }
                // Mask 104 is 64|32|8, for thumbCount registered under id 3; a null count unboxes
                // to 0.
                long likeCountFlags = dirtyFlags & 104;
                if (likeCountFlags != 0) {
                    ObservableField<Integer> likeCount = specialItemViewModel != null ? specialItemViewModel.thumbCount : null;
                    updateRegistration(3, likeCount);
                    int count = ViewDataBinding.safeUnbox(likeCount != null ? likeCount.get() : null);
                    // For example, a count of 0 gives padding 0, so no gap sits beside the
                    // drawable, while a count of 12 gives dimen_6dp in pixels, truncated to int.
                    boolean hasLikes = count > 0;
                    likeCountText = StringUtils.formatWithGrouping(count);
                    if (likeCountFlags != 0) {
                        dirtyFlags |= hasLikes ? 16384 : 8192;
                    }
                    if (hasLikes) {
                        likeTvDrawablePadding = (int) this.likeTv.getResources().getDimension(R.dimen.dimen_6dp);
                    } else {
                        likeTvDrawablePadding = 0;
                    }
                } else {
                    likeCountText = null;
                    likeTvDrawablePadding = 0;
                }
                // Mask 112 is 64|32|16; the time stays null when either the audioLesson field or
                // its value is absent.
                if ((dirtyFlags & 112) != 0) {
                    ObservableField<LessonAudioV1> audio = specialItemViewModel != null ? specialItemViewModel.audioLesson : null;
                    updateRegistration(4, audio);
                    LessonAudioV1 lessonAudioV1 = audio != null ? audio.get() : null;
                    audioTime = lessonAudioV1 != null ? lessonAudioV1.time : null;
                } else {
                    audioTime = null;
                }
            } else {
                subTitle = null;
                likeTvDrawable = null;
                subTitleTvVisibility = 0;
                likeCountText = null;
                likeTvDrawablePadding = 0;
                actionCommand = null;
                audioTime = null;
                actionIvVisibility = 0;
                likeCommand = null;
            }
            // Each write uses the same mask as the computation above it, so a view is touched only
            // when its value was recomputed. For example, a change to isThumb alone sets bit 1,
            // only the 97 block runs, and likeTv gets a new drawable while its text and click
            // handler stay as they are.
            if ((dirtyFlags & 112) != 0) {
                TextViewBindingAdapter.setText(this.audioTimeTv, audioTime);
            }
            if ((dirtyFlags & 97) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.likeTv, likeTvDrawable);
            }
            // Padding and text are written together because both come from the same thumbCount
            // value.
            if ((dirtyFlags & 104) != 0) {
                this.likeTv.setCompoundDrawablePadding(likeTvDrawablePadding);
                TextViewBindingAdapter.setText(this.likeTv, likeCountText);
            }
            // Both click handlers are rebound together, and a null command is passed on when there
            // is no view model.
            if ((dirtyFlags & 96) != 0) {
                ViewBindingAdapter2.onClickCommand(this.likeTv, likeCommand, false);
                ViewBindingAdapter2.onClickCommand(this.actionIv, actionCommand, false);
            }
            if ((dirtyFlags & 100) != 0) {
                this.actionIv.setVisibility(actionIvVisibility);
            }
            if ((dirtyFlags & 98) != 0) {
                TextViewBindingAdapter.setText(this.subTitleTv, subTitle);
                this.subTitleTv.setVisibility(subTitleTvVisibility);
            }
        }
    }

    /**
     * Returns true while any bit is set, including the initial -1 before the constructor's
     * invalidateAll.
     */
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
     * Assigns rather than ORs, because bit 64 alone already matches every mask in executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if ($ic == null || $ic.invokeV(1048579, this) == null) {
            synchronized (this) {
                this.mDirtyFlags = 64;
            }
            requestRebind();
        }
    }

    /**
     * Dispatches on the registration id given in executeBindings: 0 isThumb, 1 tags, 2 lessonId, 3
     * thumbCount, 4 audioLesson. Any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        InterceptResult invokeCommon;
        if (!(($ic == null) || (invokeCommon = $ic.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)})) == null)) {
            return invokeCommon.booleanValue;
        }
        if (localFieldId == 0) {
            return onChangeViewModelLiked((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelSubTitle((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelActionText((ObservableField) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelLikeCount((ObservableField) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelAudio((ObservableField) object, fieldId);
    }

    /**
     * Only variable id 2 is accepted; a non-null variable that is not a SpecialItemViewModel makes
     * the cast throw ClassCastException.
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
        setViewModel((SpecialItemViewModel) variable);
        return true;
    }

    /**
     * Reacts only to fieldId 0, the id ObservableField.set reports for a whole-value change;
     * returning true tells the base class to request a rebind for bit 1.
     */
    private boolean onChangeViewModelLiked(ObservableField<Boolean> field, int fieldId) {
        InterceptResult invokeLI;
        if (!(($ic == null) || (invokeLI = $ic.invokeLI(65540, this, field, fieldId)) == null)) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 2 so that the subtitle text and visibility are recomputed.
     */
    private boolean onChangeViewModelSubTitle(ObservableField<String> field, int fieldId) {
        InterceptResult invokeLI;
        if (!(($ic == null) || (invokeLI = $ic.invokeLI(65542, this, field, fieldId)) == null)) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 4 so that the action icon visibility is recomputed.
     */
    private boolean onChangeViewModelActionText(ObservableField<String> field, int fieldId) {
        InterceptResult invokeLI;
        if (!(($ic == null) || (invokeLI = $ic.invokeLI(65541, this, field, fieldId)) == null)) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks bit 8 so that the like count text and drawable padding are recomputed.
     */
    private boolean onChangeViewModelLikeCount(ObservableField<Integer> field, int fieldId) {
        InterceptResult invokeLI;
        if (!(($ic == null) || (invokeLI = $ic.invokeLI(65543, this, field, fieldId)) == null)) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Marks bit 16 so that the audio time text is recomputed.
     */
    private boolean onChangeViewModelAudio(ObservableField<LessonAudioV1> field, int fieldId) {
        InterceptResult invokeLI;
        if (!(($ic == null) || (invokeLI = $ic.invokeLI(65539, this, field, fieldId)) == null)) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }
}
