/*
 * Binds one special-list item view to a SpecialItemViewModel through five observable fields. tags
 * sets one text and its visibility, htmlLesson a cover image and time text, isThumb the like icon,
 * thumbCount a count text with icon padding, and lessonId an arrow's visibility; two click
 * commands are read directly. Each field has a registration slot, 0 to 4, whose handler sets one
 * dirty bit, while setViewModel sets 32 and invalidateAll 64. executeBindings takes and clears the
 * bits under the lock and rewrites only the views whose masks they hit; a non-null $ic result
 * replaces any method body.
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

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.kc.network.ImageV1;
import com.baidu.kc.network.LessonHtmlV1;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import app.storage.StringUtils;

public class SpecialItemBinding6 extends SpecialItemBinding5 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bits 1, 2, 4, 8 and 16 mark the tags, htmlLesson, isThumb, lessonId and thumbCount fields as
     * changed, 32 a new view model and 64 a full invalidation; -1 keeps everything dirty until the
     * constructor resets it to 64.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public ConstraintLayout rootLayout;

    // Lets a Titan patch hook into class initialization; the view id table is skipped when it takes over.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        SparseIntArray viewsWithIds = null;
        boolean postClinit = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1930209230, "Lg/c/d/i/x4;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930209230, "Lg/c/d/i/x4;");
                    postClinit = true;
                }
            }
        }
        // Maps R.id.content_tv to binding index 6 so mapBindings can place that view by its id;
        // when the post-clinit hook ran, the table stays null.
        if (!postClinit) {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.content_tv, 6);
        }
        sViewsWithIds = viewsWithIds;
    }

    public SpecialItemBinding6(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: 0 is the root layout, and 1 to 6 are handed to the superclass, with slot 6
        // filled through sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 4 is registered on thumbCount; field id 0 sets bit 16, which only the 112 mask tests,
     * so only the count text and padding are redone, and other field ids return false with no
     * rebind.
     */
    private boolean onCountChanged(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLI = interceptable.invokeLI(65543, this, observableField, fieldId)) == null) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            return false;
        }
        return invokeLI.booleanValue;
    }

    /**
     * Slot 2 is registered on isThumb; bit 4 falls only in mask 100, so only the like drawable is
     * refreshed.
     */
    private boolean onLikedChanged(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLI = interceptable.invokeLI(65540, this, observableField, fieldId)) == null) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
        return invokeLI.booleanValue;
    }

    /**
     * Slot 3 is registered on the lessonId field; bit 8 falls in mask 104, so only the arrow's
     * visibility is recomputed.
     */
    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLI = interceptable.invokeLI(65541, this, observableField, fieldId)) == null) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            return false;
        }
        return invokeLI.booleanValue;
    }

    /**
     * Slot 0 is registered on the tags field; bit 1 falls in mask 97, so only moreText's text and
     * visibility change.
     */
    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLI = interceptable.invokeLI(65542, this, observableField, fieldId)) == null) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        return invokeLI.booleanValue;
    }

    /**
     * Bit 32 belongs to every mask from 96 to 127, so a new view model re-reads all five fields,
     * moves each registration to them and reattaches both click commands.
     */
    @Override
    public void setViewModel(@Nullable SpecialItemViewModel val) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, val) == null)) {
            return;
        }
        this.viewModel = val;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String title;
        int titleVisibility;
        int coverRadius;
        String time;
        int arrowVisibility;
        BindingCommand extraState;
        BindingCommand statusState;
        int countPadding;
        String countText;
        Drawable likeDrawable;
        String coverUrl;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            long dirtyFlags = 0;
            // Taking and zeroing the flags in one locked step keeps bits set by a field change
            // during this pass for the next one.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            SpecialItemViewModel itemViewModel = this.viewModel;
            // 127 covers bits 1 to 64; with none set, the defaults below are used and no apply
            // block runs, since each of their masks lies inside 127.
            if ((dirtyFlags & 127) != 0) {
                // 97 = 64 + 32 + 1, so the tags text is recomputed on invalidation, on a new view
                // model or on its own field change.
                long titleFlags = dirtyFlags & 97;
                if (titleFlags != 0) {
                    ObservableField<String> titleField = itemViewModel != null ? itemViewModel.tags : null;
                    updateRegistration(0, titleField);
                    title = titleField != null ? titleField.get() : null;
                    boolean titleEmpty = TextUtils.isEmpty(title);
                    if (titleFlags != 0) {
                        dirtyFlags |= titleEmpty ? 256L : 128L;
                    }
                    // An empty or null tags value removes moreText from the layout with GONE.
                    titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
                } else {
                    title = null;
                    titleVisibility = 0;
                }
                // 98 adds bit 2 for htmlLesson; thumbRadius is read in the same step, so a new
                // radius is picked up only when this mask is hit.
                if ((dirtyFlags & 98) != 0) {
                    ObservableField<LessonHtmlV1> htmlLesson;
                    if (itemViewModel != null) {
                        htmlLesson = itemViewModel.htmlLesson;
                        coverRadius = itemViewModel.thumbRadius;
                    } else {
                        coverRadius = 0;
                        htmlLesson = null;
                    }
                    updateRegistration(1, htmlLesson);
                    LessonHtmlV1 lessonHtmlV1 = htmlLesson != null ? htmlLesson.get() : null;
                    ImageV1 cover;
                    if (lessonHtmlV1 != null) {
                        cover = lessonHtmlV1.cover;
                        time = lessonHtmlV1.time;
                    } else {
                        time = null;
                        cover = null;
                    }
                    // A missing lesson or cover gives a null URL, which is passed to loadImage as
                    // it is.
                    coverUrl = cover != null ? cover.url : null;
                } else {
                    coverRadius = 0;
                    time = null;
                    coverUrl = null;
                }
                // 100 adds bit 4 for isThumb; a null Boolean unboxes to false through safeUnbox
                // and shows the normal like icon.
                long likedFlags = dirtyFlags & 100;
                if (likedFlags != 0) {
                    ObservableField<Boolean> likedField = itemViewModel != null ? itemViewModel.isThumb : null;
                    updateRegistration(2, likedField);
                    boolean liked = ViewDataBinding.safeUnbox(likedField != null ? likedField.get() : null);
                    if (likedFlags != 0) {
                        dirtyFlags |= liked ? 16384L : 8192L;
                    }
                    // Drawables are resolved against contentText, which shows them as its left
                    // compound drawable.
                    likeDrawable = getDrawableFromResource(this.contentText, liked ? R.drawable.ic_selsarix_special_item_like_selected : R.drawable.ic_selsarix_special_item_like_normal);
                } else {
                    likeDrawable = null;
                }
                long lessonIdFlags = dirtyFlags & 104;
                if (lessonIdFlags != 0) {
                    ObservableField<String> lessonIdField = itemViewModel != null ? itemViewModel.lessonId : null;
                    updateRegistration(3, lessonIdField);
                    boolean isEmpty = TextUtils.isEmpty(lessonIdField != null ? lessonIdField.get() : null);
                    if (lessonIdFlags != 0) {
                        dirtyFlags |= isEmpty ? 1024L : 512L;
                    }
                    // INVISIBLE rather than GONE, so the arrow keeps its space in the layout when
                    // the lesson id is empty or null.
                    arrowVisibility = isEmpty ? View.INVISIBLE : View.VISIBLE;
                } else {
                    arrowVisibility = 0;
                }
                // extraState and statusState have no registration, so they are re-read only on
                // bits 32 or 64 (mask 96), and a later reassignment goes unnoticed until then.
                if ((dirtyFlags & 96) != 0 && itemViewModel != null) {
                    extraState = itemViewModel.extraState;
                    statusState = itemViewModel.statusState;
                } else {
                    extraState = null;
                    statusState = null;
                }
                // 112 adds bit 16 for thumbCount; a null count unboxes to 0, giving hasCount false
                // and padding 0, while a count of 5 takes the 6dp dimension in pixels, truncated
                // by the int cast.
                long countFlags = dirtyFlags & 112;
                if (countFlags != 0) {
                    ObservableField<Integer> countField = itemViewModel != null ? itemViewModel.thumbCount : null;
                    updateRegistration(4, countField);
                    int count = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null);
                    boolean hasCount = count > 0;
                    countText = StringUtils.formatWithGrouping(count);
                    if (countFlags != 0) {
                        dirtyFlags |= hasCount ? 4096L : 2048L;
                    }
                    countPadding = hasCount ? (int) this.contentText.getResources().getDimension(R.dimen.dimen_6dp) : 0;
                } else {
                    countPadding = 0;
                    countText = null;
                }
            } else {
                likeDrawable = null;
                countPadding = 0;
                countText = null;
                title = null;
                titleVisibility = 0;
                arrowVisibility = 0;
                coverRadius = 0;
                time = null;
                coverUrl = null;
                extraState = null;
                statusState = null;
            }
            // Cover image and time text share mask 98 because both come from the same htmlLesson
            // value.
            if ((98 & dirtyFlags) != 0) {
                ImageBindingAdapter.loadImage(this.coverImage, coverUrl, 0, coverRadius, false);
                TextViewBindingAdapter.setText(this.subtitleText, time);
            }
            if ((100 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.contentText, likeDrawable);
            }
            if ((112 & dirtyFlags) != 0) {
                this.contentText.setCompoundDrawablePadding(countPadding);
                TextViewBindingAdapter.setText(this.contentText, countText);
            }
            // Clicks on contentText go to extraState and clicks on arrowImage to statusState.
            if ((dirtyFlags & 96) != 0) {
                ViewBindingAdapter2.onClickCommand(this.contentText, extraState, false);
                ViewBindingAdapter2.onClickCommand(this.arrowImage, statusState, false);
            }
            if ((dirtyFlags & 104) != 0) {
                this.arrowImage.setVisibility(arrowVisibility);
            }
            if ((dirtyFlags & 97) != 0) {
                TextViewBindingAdapter.setText(this.moreText, title);
                this.moreText.setVisibility(titleVisibility);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with bit 64, which every mask in executeBindings contains, so the next
     * bind rewrites every view.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                this.mDirtyFlags = 64;
            }
            super.requestRebind();
        }
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 tags, 1 htmlLesson, 2 isThumb, 3
     * lessonId and 4 thumbCount; any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), obj, Integer.valueOf(fieldId)})) == null) {
            if (localFieldId == 0) {
                return onTitleChanged((ObservableField) obj, fieldId);
            }
            if (localFieldId == 1) {
                return onLessonHtmlChanged((ObservableField) obj, fieldId);
            }
            if (localFieldId != 2) {
                return localFieldId != 3 ? localFieldId != 4 ? false : onCountChanged((ObservableField) obj, fieldId) : onSubtitleChanged((ObservableField) obj, fieldId);
            }
            return onLikedChanged((ObservableField) obj, fieldId);
        }
        return invokeCommon.booleanValue;
    }

    /**
     * Only variable id 2, the view model, is accepted; false tells the caller the id is unknown.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeIL = interceptable.invokeIL(1048581, this, variableId, variable)) == null) {
            boolean handled = true;
            if (2 == variableId) {
                setViewModel((SpecialItemViewModel) variable);
            } else {
                handled = false;
            }
            return handled;
        }
        return invokeIL.booleanValue;
    }

    /**
     * The 5 is the number of registration slots used above; bindings[0] is the root layout and the
     * other six slots go to the superclass in the order 6, 1, 3, 5, 4, 2.
     */
    public SpecialItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[2]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.coverImage.setTag(null);
        this.subtitleText.setTag(null);
        this.contentText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 1 is registered on htmlLesson; bit 2 falls in mask 98, so the cover image and time text
     * are redone.
     */
    private boolean onLessonHtmlChanged(ObservableField<LessonHtmlV1> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLI = interceptable.invokeLI(65539, this, observableField, fieldId)) == null) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        return invokeLI.booleanValue;
    }
}
