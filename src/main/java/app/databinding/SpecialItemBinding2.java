/*
 * Binds one special-item row to a SpecialItemViewModel through androidx data binding. Setting the
 * view model, a change in an observed field, or invalidateAll each sets a bit in dirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the object lock and
 * refreshes only the views whose masks they hit. Five observable fields are registered in slots 0
 * to 4, and onFieldChange sends each slot's change to the handler that sets that slot's bit. Each
 * binding method first offers the call to the static interceptor $ic and runs its own body only
 * when that returns nothing.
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

import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.storage.StringUtils;
import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.kc.network.LessonArticleV1;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SpecialItemBinding2 extends SpecialItemArticleBinding {
    public transient FieldHolder $fh;
    /**
     * Shared by all instances. When it is non-null, each method passes its call and arguments to
     * it first and skips its own body if the result is non-null.
     */
    public static Interceptable $ic;
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit meanings: 1 articleLesson, 2 isThumb, 4 tags, 8 lessonId, 16 thumbCount, 32 view model
     * replaced, 64 full invalidate. The start value -1 marks every bit dirty. Reads and writes
     * happen under this object's lock.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = null;
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(1930203464, "Lg/c/d/i/r4;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    // Bit 1 of the returned flags means the hook has done class setup. The break
                    // skips building the map, so sViewsWithIds ends up null.
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(1930203464, "Lg/c/d/i/r4;");
                        break clinit;
                    }
                }
            }
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.content_tv, 5);
        }
        sViewsWithIds = viewsWithIds;
    }

    public SpecialItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // interceptInit runs before any field exists. A non-null context means the hook replaces
        // the constructor arguments with its own callArgs.
        this(dataBindingComponent, view, interceptInit(65537, new Object[]{dataBindingComponent, view}));
    }

    private SpecialItemBinding2(DataBindingComponent dataBindingComponent, View view, InitContext initContext) {
        this(initContext != null ? (DataBindingComponent) initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Object[]) initContext.callArgs[2]
                        : ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, sViewsWithIds));
        if (initContext != null) {
            initContext.thisArg = this;
            // The hook's constructor body runs only after the full delegated constructor chain has
            // finished.
            $ic.invokeInitBody(65537, initContext);
        }
    }

    // Runs the Titan pre-construction hook; returns the context only when the interceptor supplies the constructor arguments.
    private static InitContext interceptInit(int methodId, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(methodId, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    /**
     * Handler for slot 0 (articleLesson). Only fieldId 0, a whole-object change, marks bit 1;
     * other ids return false and trigger no rebind.
     */
    private boolean onChangeArticle(ObservableField<LessonArticleV1> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65539, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handler for slot 4 (thumbCount). It sets bit 16, which the 112 mask uses for the like count
     * text and padding.
     */
    private boolean onChangeCount(ObservableField<Integer> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65543, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handler for slot 1 (isThumb). It sets bit 2, which selects the like drawable through the 98
     * mask.
     */
    private boolean onChangeLiked(ObservableField<Boolean> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65540, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handler for slot 3, which executeBindings registers to lessonId. Bit 8 feeds the 104 mask
     * that sets coverImage visibility.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65541, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handler for slot 2, which executeBindings registers to tags. Bit 4 feeds the 100 mask for
     * tagText's text and visibility.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65542, this, observableField, fieldId)) != null) {
            return invokeLI.booleanValue;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int timePadding;
        int coverVisibility;
        int tagVisibility;
        BindingCommand statusCommand;
        BindingCommand extraCommand;
        Drawable likeDrawable;
        String articleTime;
        String tags;
        String thumbCountText;
        ObservableField<Integer> thumbCountField;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // The bits are taken and cleared in one locked step. A change that lands while binding
            // sets a fresh bit for the next pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            SpecialItemViewModel specialItemViewModel = this.viewModel;
            // 127 covers all seven input bits. When none is set, every compute and write step
            // below is skipped.
            if ((127 & dirtyFlags) != 0) {
                // Each mask pairs one input bit with 32 and 64, so a new view model or an
                // invalidate recomputes every group. Example: after only articleLesson changes, dirtyFlags
                // is 1; 1 & 97 is nonzero while 1 & 98 is zero, so only summaryText is rewritten.
                if ((dirtyFlags & 97) != 0) {
                    ObservableField<LessonArticleV1> articleField = specialItemViewModel != null ? specialItemViewModel.articleLesson : null;
                    // Moves slot 0's listener to the current field, or drops it when the field is
                    // null. Later edits to a new view model's field then reach onChangeArticle.
                    updateRegistration(0, articleField);
                    LessonArticleV1 lessonArticleV1 = articleField != null ? articleField.get() : null;
                    articleTime = lessonArticleV1 != null ? lessonArticleV1.time : null;
                } else {
                    articleTime = null;
                }
                if ((dirtyFlags & 98) != 0) {
                    ObservableField<Boolean> thumbField = specialItemViewModel != null ? specialItemViewModel.isThumb : null;
                    updateRegistration(1, thumbField);
                    // safeUnbox turns a null value into false. A missing view model or empty field
                    // therefore shows the normal like icon.
                    boolean liked = ViewDataBinding.safeUnbox(thumbField != null ? thumbField.get() : null);
                    if ((dirtyFlags & 98) != 0) {
                        dirtyFlags |= liked ? 1024 : 512;
                    }
                    if (!liked) {
                        // The drawable is loaded through timeText's resources and later becomes
                        // timeText's left compound drawable.
                        likeDrawable = ViewDataBinding.getDrawableFromResource(this.timeText, R.drawable.ic_selsarix_special_item_like_normal);
                    } else {
                        likeDrawable = ViewDataBinding.getDrawableFromResource(this.timeText, R.drawable.ic_selsarix_special_item_like_selected);
                    }
                } else {
                    likeDrawable = null;
                }
                if ((dirtyFlags & 100) != 0) {
                    ObservableField<String> tagsField = specialItemViewModel != null ? specialItemViewModel.tags : null;
                    updateRegistration(2, tagsField);
                    tags = tagsField != null ? tagsField.get() : null;
                    // TextUtils.isEmpty is true for both null and "". Both cases hide tagText.
                    boolean tagsEmpty = TextUtils.isEmpty(tags);
                    if ((dirtyFlags & 100) != 0) {
                        dirtyFlags |= tagsEmpty ? 256 : 128;
                    }
                    // View.GONE: empty or null tags take tagText out of the layout.
                    tagVisibility = tagsEmpty ? View.GONE : View.VISIBLE;
                } else {
                    tagVisibility = 0;
                    tags = null;
                }
                if ((dirtyFlags & 104) != 0) {
                    ObservableField<String> lessonIdField = specialItemViewModel != null ? specialItemViewModel.lessonId : null;
                    updateRegistration(3, lessonIdField);
                    // lessonId's text is never shown. Only whether it is empty matters, and that
                    // decides whether the cover is visible.
                    boolean lessonIdEmpty = TextUtils.isEmpty(lessonIdField != null ? lessonIdField.get() : null);
                    if ((dirtyFlags & 104) != 0) {
                        dirtyFlags |= lessonIdEmpty ? 4096 : 2048;
                    }
                    // View.INVISIBLE: an empty lessonId hides coverImage but keeps its space.
                    coverVisibility = lessonIdEmpty ? View.INVISIBLE : View.VISIBLE;
                } else {
                    coverVisibility = 0;
                }
                // The two commands are plain fields, not observables. They are re-read only when
                // the view model is replaced (32) or on invalidate (64).
                if ((dirtyFlags & 96) != 0) {
                    statusCommand = specialItemViewModel != null ? specialItemViewModel.statusState : null;
                    extraCommand = specialItemViewModel != null ? specialItemViewModel.extraState : null;
                } else {
                    statusCommand = null;
                    extraCommand = null;
                }
                if ((dirtyFlags & 112) != 0) {
                    if (specialItemViewModel != null) {
                        thumbCountField = specialItemViewModel.thumbCount;
                    } else {
                        thumbCountField = null;
                    }
                    updateRegistration(4, thumbCountField);
                    // A null count becomes 0. With 0, hasThumbs is false and padding is 0. With
                    // 1234, padding becomes the 6dp dimension and the text comes from
                    // formatWithGrouping(1234).
                    int thumbCount = ViewDataBinding.safeUnbox(thumbCountField != null ? thumbCountField.get() : null);
                    boolean hasThumbs = thumbCount > 0;
                    thumbCountText = StringUtils.formatWithGrouping(thumbCount);
                    if ((dirtyFlags & 112) != 0) {
                        dirtyFlags |= hasThumbs ? 16384 : 8192;
                    }
                    // getDimension returns pixels as a float. The int cast truncates any fraction.
                    timePadding = hasThumbs ? (int) this.timeText.getResources().getDimension(R.dimen.dimen_6dp) : 0;
                } else {
                    timePadding = 0;
                    thumbCountText = null;
                }
            } else {
                // These defaults are never written to views, because every write mask below lies
                // inside 127.
                timePadding = 0;
                thumbCountText = null;
                likeDrawable = null;
                coverVisibility = 0;
                statusCommand = null;
                tags = null;
                tagVisibility = 0;
                extraCommand = null;
                articleTime = null;
            }
            // Each write reuses its compute mask, so a view is touched only when one of its inputs
            // or the whole binding changed.
            if ((dirtyFlags & 97) != 0) {
                TextViewBindingAdapter.setText(this.summaryText, articleTime);
            }
            if ((98 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.timeText, likeDrawable);
            }
            if ((112 & dirtyFlags) != 0) {
                // The padding set here separates the like drawable from the count text. It is 0
                // when there are no likes.
                this.timeText.setCompoundDrawablePadding(timePadding);
                TextViewBindingAdapter.setText(this.timeText, thumbCountText);
            }
            if ((dirtyFlags & 96) != 0) {
                // Both click commands share the 96 mask, so they are rebound together whenever the
                // view model is replaced or invalidated.
                ViewBindingAdapter2.onClickCommand(this.timeText, statusCommand, false);
                ViewBindingAdapter2.onClickCommand(this.coverImage, extraCommand, false);
            }
            if ((dirtyFlags & 104) != 0) {
                this.coverImage.setVisibility(coverVisibility);
            }
            if ((dirtyFlags & 100) != 0) {
                TextViewBindingAdapter.setText(this.tagText, tags);
                // Visibility is applied after the text, in the same pass, so an empty tag is never
                // shown.
                this.tagText.setVisibility(tagVisibility);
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
            // This is also true before the first binding, because dirtyFlags starts at -1.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Assigns rather than ORs. Bit 64 is in every mask, so the next executeBindings
                // refreshes all views and re-registers all five observables.
                this.dirtyFlags = 64;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)})) == null) {
            // Slot numbers match the updateRegistration calls: 0 articleLesson, 1 isThumb, 2 tags,
            // 3 lessonId, 4 thumbCount. The cast assumes each slot holds an ObservableField.
            switch (localFieldId) {
                case 0:
                    return onChangeArticle((ObservableField) object, fieldId);
                case 1:
                    return onChangeLiked((ObservableField) object, fieldId);
                case 2:
                    return onChangeTitle((ObservableField) object, fieldId);
                case 3:
                    return onChangeSubtitle((ObservableField) object, fieldId);
                case 4:
                    return onChangeCount((ObservableField) object, fieldId);
                default:
                    return false;
            }
        } else {
            return invokeCommon.booleanValue;
        }
    }

    @Override
    public void setViewModel(@Nullable SpecialItemViewModel specialItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, specialItemViewModel) == null) {
            // The field is assigned before bit 32 is set, so the rebind that requestRebind
            // schedules reads the new model. notifyPropertyChanged(2) tells listeners to variable
            // id 2.
            this.viewModel = specialItemViewModel;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, i2, obj)) != null) {
            return invokeIL.booleanValue;
        }
        // Only variable id 2 belongs to this binding. Other ids return false, so the caller knows
        // the value was not taken.
        if (2 != i2) {
            return false;
        }
        // A non-null object of another type throws ClassCastException here.
        setViewModel((SpecialItemViewModel) obj);
        return true;
    }

    public SpecialItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(dataBindingComponent, view, objArr, interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}));
    }

    private SpecialItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr, InitContext initContext) {
        // The 5 is the count of observable slots used by updateRegistration. The objArr indices
        // reorder mapBindings results into the superclass's parameter order.
        super(initContext != null ? initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Integer) initContext.callArgs[2] : 5,
                (TextView) (initContext != null ? initContext.callArgs[3] : objArr[5]),
                (TextView) (initContext != null ? initContext.callArgs[4] : objArr[2]),
                (TextView) (initContext != null ? initContext.callArgs[5] : objArr[4]),
                (ImageView) (initContext != null ? initContext.callArgs[6] : objArr[3]),
                (TextView) (initContext != null ? initContext.callArgs[7] : objArr[1]));
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65538, initContext);
            // When the hook builds the instance, tag clearing and the initial invalidateAll are
            // skipped.
            return;
        }
        // mapBindings found these views by their tags, so the tags are cleared once the views are
        // held in fields.
        this.summaryText.setTag(null);
        this.timeText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.coverImage.setTag(null);
        this.tagText.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view.
        setRootTag(view);
        // The field initializer's -1 is replaced by 64, which still makes the first
        // executeBindings refresh every view.
        invalidateAll();
    }
}
