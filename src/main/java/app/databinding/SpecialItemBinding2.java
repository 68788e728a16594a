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

/**
 * Binds a SpecialItemViewModel to the article item views. Each dirty bit stands for one input: 1
 * articleLesson, 2 isThumb, 4 tags, 8 lessonId, 16 thumbCount, 32 the view model itself, 64 a full
 * invalidate. Every method first offers the call to the static interceptor and runs its own body
 * only when that returns null.
 */
public class SpecialItemBinding2 extends SpecialItemArticleBinding {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the
     * constructor's invalidateAll narrows it to 64.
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
                    // Flag bit 1 means the interceptor handled class setup; the id map is then
                    // never built and sViewsWithIds stays null.
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(1930203464, "Lg/c/d/i/r4;");
                        break clinit;
                    }
                }
            }
            viewsWithIds = new SparseIntArray();
            // Slot 5 of the six-entry view array is found by this id; the other slots come from
            // the layout's binding tags.
            viewsWithIds.put(R.id.content_tv, 5);
        }
        sViewsWithIds = viewsWithIds;
    }

    public SpecialItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, interceptInit(65537, new Object[]{dataBindingComponent, view}));
    }

    private SpecialItemBinding2(DataBindingComponent dataBindingComponent, View view, InitContext initContext) {
        // A non-null context means the interceptor supplies every argument, including the already
        // mapped view array, so mapBindings is skipped.
        this(initContext != null ? (DataBindingComponent) initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Object[]) initContext.callArgs[2]
                        : ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, sViewsWithIds));
        // thisArg must be set before invokeInitBody so the intercepted body acts on this instance.
        if (initContext != null) {
            initContext.thisArg = this;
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
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                return newInitContext;
            }
        }
        return null;
    }

    /**
     * As in every onChange handler, only property id 0, a whole-field change, sets the bit; any
     * other id returns false and requests no rebind.
     */
    private boolean onChangeArticle(ObservableField<LessonArticleV1> observableField, int i2) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65539, this, observableField, i2)) != null) {
            return invokeLI.booleanValue;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCount(ObservableField<Integer> observableField, int i2) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65543, this, observableField, i2)) != null) {
            return invokeLI.booleanValue;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Dispatched for local field id 1, which executeBindings registers to isThumb; sets bit 2.
     */
    private boolean onChangeLiked(ObservableField<Boolean> observableField, int i2) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65540, this, observableField, i2)) != null) {
            return invokeLI.booleanValue;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Dispatched for local field id 3, which executeBindings registers to lessonId; sets bit 8.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableField, int i2) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65541, this, observableField, i2)) != null) {
            return invokeLI.booleanValue;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Dispatched for local field id 2, which executeBindings registers to tags; sets bit 4.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int i2) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65542, this, observableField, i2)) != null) {
            return invokeLI.booleanValue;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Recomputes only the view groups whose input bits are set, then pushes the results to the
     * views.
     */
    @Override
    public void executeBindings() {
        long j2;
        int i2;
        int i4;
        int i5;
        BindingCommand bindingCommand;
        BindingCommand bindingCommand2;
        Drawable drawable;
        String str;
        String str2;
        String str3;
        ObservableField<Integer> observableField;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            synchronized (this) {
                // Snapshot and clear under the lock, so a change that arrives while views are
                // updating sets fresh bits for the next pass instead of being lost.
                j2 = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            SpecialItemViewModel specialItemViewModel = this.viewModel;
            // 127 covers bits 1 through 64; with none set, every local keeps its default and no
            // setter below runs.
            if ((127 & j2) != 0) {
                // Each mask pairs one input bit with 32 and 64, so a new view model or an
                // invalidate recomputes every group. Example: after only articleLesson changes, j2
                // is 1; 1 & 97 is nonzero while 1 & 98 is zero, so only summaryText is rewritten.
                if ((j2 & 97) != 0) {
                    ObservableField<LessonArticleV1> observableField3 = specialItemViewModel != null ? specialItemViewModel.articleLesson : null;
                    // Registration happens even when the field is null, so a previous view model's
                    // field stops reporting changes.
                    updateRegistration(0, observableField3);
                    LessonArticleV1 lessonArticleV1 = observableField3 != null ? observableField3.get() : null;
                    str = lessonArticleV1 != null ? lessonArticleV1.time : null;
                } else {
                    str = null;
                }
                if ((j2 & 98) != 0) {
                    ObservableField<Boolean> observableField4 = specialItemViewModel != null ? specialItemViewModel.isThumb : null;
                    updateRegistration(1, observableField4);
                    // safeUnbox turns a null Boolean into false, so a missing isThumb shows the
                    // normal icon.
                    boolean safeUnbox = ViewDataBinding.safeUnbox(observableField4 != null ? observableField4.get() : null);
                    // The branch bits 512 and above go only into the local copy; none of the masks
                    // below test them.
                    if ((j2 & 98) != 0) {
                        j2 |= safeUnbox ? 1024 : 512;
                    }
                    if (!safeUnbox) {
                        drawable = ViewDataBinding.getDrawableFromResource(this.timeText, R.drawable.ic_selsarix_special_item_like_normal);
                    } else {
                        drawable = ViewDataBinding.getDrawableFromResource(this.timeText, R.drawable.ic_selsarix_special_item_like_selected);
                    }
                } else {
                    drawable = null;
                }
                if ((j2 & 100) != 0) {
                    ObservableField<String> observableField5 = specialItemViewModel != null ? specialItemViewModel.tags : null;
                    updateRegistration(2, observableField5);
                    str2 = observableField5 != null ? observableField5.get() : null;
                    boolean isEmpty = TextUtils.isEmpty(str2);
                    if ((j2 & 100) != 0) {
                        j2 |= isEmpty ? 256 : 128;
                    }
                    // View.GONE: empty or null tags take tagText out of the layout.
                    i5 = isEmpty ? View.GONE : View.VISIBLE;
                } else {
                    i5 = 0;
                    str2 = null;
                }
                if ((j2 & 104) != 0) {
                    ObservableField<String> observableField6 = specialItemViewModel != null ? specialItemViewModel.lessonId : null;
                    updateRegistration(3, observableField6);
                    boolean isEmpty2 = TextUtils.isEmpty(observableField6 != null ? observableField6.get() : null);
                    if ((j2 & 104) != 0) {
                        j2 |= isEmpty2 ? 4096 : 2048;
                    }
                    // View.INVISIBLE: an empty lessonId hides coverImage but keeps its space.
                    i4 = isEmpty2 ? View.INVISIBLE : View.VISIBLE;
                } else {
                    i4 = 0;
                }
                // The commands depend on the view model alone, not on an observed field, so they
                // are fetched again only for bits 32 or 64.
                if ((j2 & 96) != 0) {
                    bindingCommand = specialItemViewModel != null ? specialItemViewModel.statusState : null;
                    bindingCommand2 = specialItemViewModel != null ? specialItemViewModel.extraState : null;
                } else {
                    bindingCommand = null;
                    bindingCommand2 = null;
                }
                if ((j2 & 112) != 0) {
                    if (specialItemViewModel != null) {
                        observableField = specialItemViewModel.thumbCount;
                    } else {
                        observableField = null;
                    }
                    updateRegistration(4, observableField);
                    // A null count unboxes to 0.
                    int safeUnbox2 = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
                    boolean z = safeUnbox2 > 0;
                    str3 = StringUtils.formatWithGrouping(safeUnbox2);
                    if ((j2 & 112) != 0) {
                        j2 |= z ? 16384 : 8192;
                    }
                    // Only a count above zero gets the 6dp gap between icon and text; a count of 0
                    // gives padding 0.
                    i2 = z ? (int) this.timeText.getResources().getDimension(R.dimen.dimen_6dp) : 0;
                } else {
                    i2 = 0;
                    str3 = null;
                }
            } else {
                i2 = 0;
                str3 = null;
                drawable = null;
                i4 = 0;
                bindingCommand = null;
                str2 = null;
                i5 = 0;
                bindingCommand2 = null;
                str = null;
            }
            // Setters run only for groups whose bits were set, so untouched views keep their
            // current values.
            if ((j2 & 97) != 0) {
                TextViewBindingAdapter.setText(this.summaryText, str);
            }
            if ((98 & j2) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.timeText, drawable);
            }
            if ((112 & j2) != 0) {
                this.timeText.setCompoundDrawablePadding(i2);
                TextViewBindingAdapter.setText(this.timeText, str3);
            }
            if ((j2 & 96) != 0) {
                ViewBindingAdapter2.onClickCommand(this.timeText, bindingCommand, false);
                ViewBindingAdapter2.onClickCommand(this.coverImage, bindingCommand2, false);
            }
            if ((j2 & 104) != 0) {
                this.coverImage.setVisibility(i4);
            }
            if ((j2 & 100) != 0) {
                TextViewBindingAdapter.setText(this.tagText, str2);
                this.tagText.setVisibility(i5);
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
                // Assigned rather than ORed: 64 alone is enough, since every mask includes it.
                this.dirtyFlags = 64;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // Field ids match the updateRegistration order in executeBindings; an unknown id returns
        // false.
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(i2), obj, Integer.valueOf(i3)})) == null) {
            switch (i2) {
                case 0:
                    return onChangeArticle((ObservableField) obj, i3);
                case 1:
                    return onChangeLiked((ObservableField) obj, i3);
                case 2:
                    return onChangeTitle((ObservableField) obj, i3);
                case 3:
                    return onChangeSubtitle((ObservableField) obj, i3);
                case 4:
                    return onChangeCount((ObservableField) obj, i3);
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
            this.viewModel = specialItemViewModel;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            // Notifies variable id 2, the same id setVariable accepts, then schedules a rebind.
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
        // Only variable id 2 is accepted; a non-null object of another type throws
        // ClassCastException.
        if (2 != i2) {
            return false;
        }
        setViewModel((SpecialItemViewModel) obj);
        return true;
    }

    public SpecialItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(dataBindingComponent, view, objArr, interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}));
    }

    /**
     * 5 is the number of observed local fields, ids 0 to 4. The views passed up are slots 5, 2, 4,
     * 3 and 1 of the mapped array; slot 0 is the root.
     */
    private SpecialItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr, InitContext initContext) {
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
            return;
        }
        // Clears the binding tags that mapBindings used to find these views. The root tag then
        // points at this binding, and invalidateAll makes the first pass fill every view.
        this.summaryText.setTag(null);
        this.timeText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.coverImage.setTag(null);
        this.tagText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
