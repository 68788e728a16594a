/*
 * Data binding for a video detail item that pushes a VideoDetailViewModel's click commands,
 * favorite flag and current video into views inherited from DetailVideoFragmentBinding.
 * setViewModel, invalidateAll and the two field handlers record changes as bits in dirtyFlags
 * under the object lock, and each path leads to a rebind request. executeBindings takes and clears
 * those bits, then recomputes only the values whose masks match. It also registers the view
 * model's favorite and video fields as observed slots 0 and 1, so their later changes come back
 * through onFieldChange.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.player.clarity.DensityUtil;
import com.baidu.baike.R;
import com.baidu.eureka.page.detail.vm.VideoDetailViewModel;
import com.baidu.kc.library.bellenex.PagerPlayer;
import com.baidu.kc.network.ImageV1;
import com.baidu.kc.network.LessonVideoV1;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class VideoDetailItemBinding extends DetailVideoFragmentBinding {
    /**
     * Checked at the start of the instance methods; a non-null result from it replaces the
     * method's return value, and in the void methods any non-null result skips the body.
     */
    public static Interceptable $ic;
    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots of the bindings array for views found by id rather than by tag;
     * filled in the static initializer.
     */
    @Nullable
    public static SparseIntArray sparseIds;
    public transient FieldHolder $fh;
    // Pending changes: 1 favorite field, 2 video field, 4 view model, 8 full rebind
    public long dirtyFlags;
    /**
     * Taken from slot 0 of the bindings array.
     */
    @NonNull
    public ConstraintLayout rootLayout;

    public VideoDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, matching indexes 0 to 7 that the three-argument
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        if (localFieldId == 0) {
            return onMuteChanged((ObservableField) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onVideoChanged((ObservableField) object, fieldId);
    }

    @Override
    public void setViewModel(@Nullable VideoDetailViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, viewModel) == null) {
            this.viewModel = viewModel;
            synchronized (this) {
                // Bit 4 falls in masks 12, 13 and 14, so the next executeBindings re-reads the
                // commands, the favorite field and the video field from the new model.
                this.dirtyFlags |= 4;
            }
            // Uses id 2, the same id setVariable accepts for the view model.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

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
            // Any set bit counts as pending, including the 8 left by invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    private boolean onMuteChanged(ObservableField<Boolean> muted, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65539, this, muted, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // ObservableField.set notifies with field id 0, the whole-value change; other ids leave
        // the flags alone and return false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onVideoChanged(ObservableField<LessonVideoV1> video, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65540, this, video, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public VideoDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[5], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (ImageView) bindings[3], (PagerPlayer) bindings[2], (SeekBar) bindings[7]);
        // All bits set, so hasPendingBindings reports true until invalidateAll below narrows the
        // flags to 8.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.iconView.setTag(null);
        this.shareView.setTag(null);
        this.timeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playView.setTag(null);
        this.playerView.setTag(null);
        // Ties this binding to root so the data binding library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Assigns rather than ORs, because bit 8 alone already falls in every mask
                // executeBindings tests (15, 12, 13, 14), so other pending bits would add nothing.
                this.dirtyFlags = 8L;
            }
            requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            long dirty;
            // Reading and clearing under the lock means a change that arrives mid-run sets fresh
            // bits and triggers another pass instead of being lost.
            synchronized (this) {
                dirty = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            VideoDetailViewModel videoDetailViewModel = this.viewModel;
            BindingCommand shareCommand;
            BindingCommand likeCommand;
            BindingCommand commentCommand;
            Drawable drawable;
            String durationText;
            String coverUrl;
            // Masks: 15 is any bit, 12 is view model or full rebind, and 13 and 14 add the
            // favorite and video bits to those two. Example: if only the favorite field changed,
            // dirty is 1 and only 13 intersects, so just the playView drawable is reset while the
            // commands, cover and time stay as they were.
            if ((15 & dirty) != 0) {
                // With a null view model the commands stay null, and the views are then rebound
                // with null commands.
                if ((12 & dirty) != 0 && videoDetailViewModel != null) {
                    shareCommand = videoDetailViewModel.sharePresenter;
                    likeCommand = videoDetailViewModel.likePresenter;
                    commentCommand = videoDetailViewModel.commentPresenter;
                } else {
                    shareCommand = null;
                    likeCommand = null;
                    commentCommand = null;
                }
                long muteDirty = dirty & 13;
                if (muteDirty != 0) {
                    ObservableField<Boolean> favoriteField = videoDetailViewModel != null ? videoDetailViewModel.favorite : null;
                    // Replaces whatever slot 0 observed, so after a view model swap the old
                    // model's field stops reporting here; a null field only drops the old
                    // registration.
                    updateRegistration(0, favoriteField);
                    // safeUnbox turns a missing field or a null value into false, which selects
                    // the mute_open drawable.
                    boolean favorite = ViewDataBinding.safeUnbox(favoriteField != null ? favoriteField.get() : null);
                    if (muteDirty != 0) {
                        dirty |= favorite ? 32L : 16L;
                    }
                    ImageView imageView;
                    int drawableId;
                    if (favorite) {
                        imageView = this.playView;
                        drawableId = R.drawable.ic_selsarix_special_item_video_mute_close;
                    } else {
                        imageView = this.playView;
                        drawableId = R.drawable.ic_selsarix_special_item_video_mute_open;
                    }
                    drawable = ViewDataBinding.getDrawableFromResource(imageView, drawableId);
                } else {
                    drawable = null;
                }
                if ((dirty & 14) != 0) {
                    ObservableField<LessonVideoV1> videoField = videoDetailViewModel != null ? videoDetailViewModel.video : null;
                    // Same slot handling as the favorite field, in slot 1.
                    updateRegistration(1, videoField);
                    LessonVideoV1 lessonVideoV1 = videoField != null ? videoField.get() : null;
                    int videoDuration;
                    ImageV1 videoCover;
                    // Without a video, the duration is 0 and the cover is null, so formatTime
                    // receives 0 and loadImage a null URL.
                    if (lessonVideoV1 != null) {
                        videoDuration = lessonVideoV1.videoDuration;
                        videoCover = lessonVideoV1.videoCover;
                    } else {
                        videoCover = null;
                        videoDuration = 0;
                    }
                    long duration = videoDuration;
                    coverUrl = videoCover != null ? videoCover.url : null;
                    durationText = DensityUtil.formatTime(duration);
                } else {
                    coverUrl = null;
                    durationText = null;
                }
            } else {
                coverUrl = null;
                shareCommand = null;
                likeCommand = null;
                durationText = null;
                drawable = null;
                commentCommand = null;
            }
            if ((12 & dirty) != 0) {
                ViewBindingAdapter2.onClickCommand(this.iconView, commentCommand, false);
                // The third argument is true for playView and playerView but false for iconView.
                ViewBindingAdapter2.onClickCommand(this.playView, shareCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
                ViewBindingAdapter2.onClickCommand(this.playerView, likeCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            }
            if ((14 & dirty) != 0) {
                ImageBindingAdapter.loadImage(this.shareView, coverUrl, 0, 0.0f, false);
                TextViewBindingAdapter.setText(this.timeView, durationText);
            }
            if ((13 & dirty) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.playView, drawable);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, variableId, value);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        // Only variable id 2 is known; a false return tells the caller that this binding has no
        // such variable.
        if (2 != variableId) {
            return false;
        }
        setViewModel((VideoDetailViewModel) value);
        return true;
    }

    static {
        // The class-init interceptor may supply the instance interceptor kept in $ic; when flag
        // bit 1 is set, the post-init hook runs and the sparseIds setup below is skipped, so
        // sparseIds stays null.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(1930193730, "Lg/c/d/i/h0;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // The hotfix runtime may take over the rest of class initialization
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(1930193730, "Lg/c/d/i/h0;");
                        break clinit;
                    }
                }
            }
            // Slots 6 and 7 are the TextView and SeekBar passed to the superclass, found through
            // these ids.
            sparseIds = new SparseIntArray();
            sparseIds.put(R.id.current_time_tv, 6);
            sparseIds.put(R.id.playing_progress_bar, 7);
        }
    }
}
