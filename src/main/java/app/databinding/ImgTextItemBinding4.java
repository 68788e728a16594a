/*
 * Binds one article item view to an ImgTextItemViewModel: executeBindings copies the article's
 * content and time into two text views and a status label and colour into a third, and the
 * constructor wires a click on that status view back to the view model. All pending work is kept
 * as bits in mDirtyFlags, guarded by the binding's monitor. setViewModel, the observable-field
 * callback and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * them. Every method first offers the call to the static $ic interceptor and runs its own body
 * only when there is none or it returns null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.kc.network.LessonArticleV1;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import app.callback.ItemClickListener;

public class ImgTextItemBinding4 extends ArticleItemBinding implements ItemClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Bit 1 means the articleLesson field changed, bit 2 a new view model and bit 4 a full
     * invalidation; the starting value -1 marks every bit dirty until the constructor's
     * invalidateAll() sets it to 4.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public View.OnClickListener mItemClickListener;
    @NonNull
    public ConstraintLayout rootLayout;

    // Lets a Titan patch hook into class initialization.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1930209199, "Lg/c/d/i/x3;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930209199, "Lg/c/d/i/x3;");
                }
            }
        }
    }

    public ImgTextItemBinding4(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 4 sizes the array of found views: slot 0 is the root layout and slots 1 to 3 are the
        // three text views passed to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable ImgTextItemViewModel val) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048577, this, val) == null)) {
            return;
        }
        // Bit 2 makes the next bind re-read articleLesson from the new model and move the slot-0
        // registration to it; notifyPropertyChanged(2) uses the same id that setVariable accepts.
        this.viewModel = val;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String articleContent;
        String statusText;
        int statusColor;
        int status;
        String time;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            long dirtyFlags = 0;
            // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits and
            // leads to another pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ImgTextItemViewModel imgTextItemViewModel = this.viewModel;
            // Any of bits 1, 2 or 4 forces the article to be re-read; after setViewModel alone the
            // flags are 2, and 2 & 7 = 2, so this branch runs.
            long articleFlags = 7 & dirtyFlags;
            if (articleFlags != 0) {
                ObservableField<LessonArticleV1> field = imgTextItemViewModel != null ? imgTextItemViewModel.articleLesson : null;
                // Registers slot 0 on the current field, or on nothing when the view model is
                // null, so later changes reach onFieldChange with localFieldId 0.
                updateRegistration(0, field);
                LessonArticleV1 lessonArticleV1 = field != null ? field.get() : null;
                if (lessonArticleV1 != null) {
                    status = lessonArticleV1.status;
                    String articleTime = lessonArticleV1.time;
                    articleContent = lessonArticleV1.articleContent;
                    time = articleTime;
                } else {
                    articleContent = null;
                    status = 0;
                    time = null;
                }
                // Only status 3 selects the failed colour resource; every other value, including
                // the default 0 for a missing article, selects the normal one.
                boolean failed = status == 3;
                if (articleFlags != 0) {
                    dirtyFlags |= failed ? 16L : 8L;
                }
                if (imgTextItemViewModel != null) {
                    statusText = imgTextItemViewModel.getStatusText(status);
                } else {
                    statusText = null;
                }
                statusColor = getColorFromResource(this.timeText, failed ? R.color.mine_status_failed_color : R.color.mine_status_normal_color);
            } else {
                statusText = null;
                articleContent = null;
                time = null;
                statusColor = 0;
            }
            // Texts and colour are written together; a field change sets only bit 1, so they
            // refresh but the click listener below is not attached again.
            if ((dirtyFlags & 7) != 0) {
                TextViewBindingAdapter.setText(this.titleText, articleContent);
                TextViewBindingAdapter.setText(this.sourceText, time);
                TextViewBindingAdapter.setText(this.timeText, statusText);
                this.timeText.setTextColor(statusColor);
            }
            if ((dirtyFlags & 4) != 0) {
                this.timeText.setOnClickListener(this.mItemClickListener);
            }
        }
    }

    /**
     * True while any bit is set, that is until executeBindings has taken the last change.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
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
     * Replaces rather than ORs the flags, and bit 4 alone passes both masks in executeBindings, so
     * the next bind rewrites every view.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            synchronized (this) {
                this.mDirtyFlags = 4;
            }
            super.requestRebind();
        }
    }

    /**
     * Slot 0 is the only registration this binding makes, so any other localFieldId is ignored and
     * schedules no rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048581, this, new Object[]{Integer.valueOf(localFieldId), obj, Integer.valueOf(fieldId)})) == null) {
            if (localFieldId != 0) {
                return false;
            }
            return onArticleChanged((ObservableField) obj, fieldId);
        }
        return invokeCommon.booleanValue;
    }

    /**
     * Field id 0 is data binding's whole-value change id; only that sets bit 1 and returns true so
     * a rebind follows, while other property ids return false.
     */
    private boolean onArticleChanged(ObservableField<LessonArticleV1> observableField, int fieldId) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLI = interceptable.invokeLI(65539, this, observableField, fieldId)) == null) {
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
     * Variable id 2 is the view model; any other id is left unhandled and reported with false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeIL = interceptable.invokeIL(1048582, this, variableId, variable)) == null) {
            boolean handled = true;
            if (2 == variableId) {
                setViewModel((ImgTextItemViewModel) variable);
            } else {
                handled = false;
            }
            return handled;
        }
        return invokeIL.booleanValue;
    }

    /**
     * Neither sourceId nor the clicked view is examined; the reject detail opens only when view
     * model, field and article are all present, using the root view's context and the article's
     * status.
     */
    @Override // ItemClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, sourceId, callbackArg_0) == null) {
            ImgTextItemViewModel imgTextItemViewModel = this.viewModel;
            boolean hasViewModel = imgTextItemViewModel != null;
            ObservableField<LessonArticleV1> observableField = null;
            if (imgTextItemViewModel != null) {
                observableField = imgTextItemViewModel.articleLesson;
            }
            boolean hasField = hasViewModel & (observableField != null);
            LessonArticleV1 lessonArticleV1 = null;
            if (observableField != null) {
                lessonArticleV1 = observableField.get();
            }
            boolean hasArticle = hasField & (lessonArticleV1 != null);
            int status = lessonArticleV1 != null ? lessonArticleV1.status : 0;
            if (hasArticle) {
                imgTextItemViewModel.showRejectDetail(getRoot().getContext(), status);
            }
        }
    }

    /**
     * bindings[0] is the root ConstraintLayout, the superclass gets slots 1, 3 and 2 in that
     * order, and the 1 is the number of observable registration slots.
     */
    public ImgTextItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so it is in place for the full bind that call requests.
        this.mItemClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
}
