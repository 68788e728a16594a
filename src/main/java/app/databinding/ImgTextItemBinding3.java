/*
 * Binds an image-and-text list item to its view model: a title, a cover image, a time text, and a
 * status label whose color depends on the status. Setting the view model, or a change to its
 * htmlLesson field, sets bits in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears those bits, moves the observer to the current htmlLesson and pushes fresh values into the
 * four views. A click on the status view goes through mCallback1 to _internalCallbackOnClick,
 * which hands the current status to the view model. Every method except the constructors first
 * offers the call to the static interceptor $ic and returns its result when it gives one.
 */
package app.databinding;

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
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.kc.network.ImageV1;
import com.baidu.kc.network.LessonHtmlV1;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.callback.ItemClickListener;
import app.binding.adapter.image.ImageBindingAdapter;

/**
 * 图文条目的数据绑定实现
 */
public class ImgTextItemBinding3 extends ImgTextItemBinding2 implements ItemClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings fills the bindings array only from views carrying binding tags in the
     * layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Set only by the class initializer; while it stays null, every method runs its own body.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Bit 1 means the htmlLesson value changed, bit 2 that the view model was replaced, and bit 4
     * a full invalidation that also attaches the click listener. It starts with all bits set until
     * the constructor's invalidateAll assigns 4.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public ConstraintLayout mboundView0;

    /**
     * Created once in the constructor with callback id 1 and attached to timeView only on a full
     * invalidation.
     */
    @Nullable
    public View.OnClickListener mCallback1;

    static {
        // Asks the static interceptor storage for this class's interceptor, keeps it in $ic when
        // one is returned, and runs the post-init hook when flag bit 1 is set.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1930190010, "Lg/c/d/i/d4;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930190010, "Lg/c/d/i/d4;");
                }
            }
        }
    }

    public ImgTextItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views from root (slot 0 is the root layout) and hands the array to the
        // three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * 与{@link #ImgTextItemBinding3(DataBindingComponent, View)}进行绑定赋值
     *
     * @param bindingComponent 生成binding的component
     * @param root             根layout标签的view
     * @param bindings         传递给super view binding的binding变量
     */
    public ImgTextItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot order: 1 icon, 2 title, 3 time, 4 content. The 1 matches the
        // single observable slot, index 0, that executeBindings registers.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[3]);

        // Clears the binding tags that mapBindings relied on, so the views carry no leftover tag
        // once bound.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.contentView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        // Runs last so that all view fields and mCallback1 are set before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs. Because 4 lies inside mask 7, the next executeBindings
            // refreshes every view and attaches the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param fieldId    发生变化的字段
     * @param object     绑定的对象
     * @param variableId 发生变化的字段的属性id
     * @return 是否需要刷新
     */
    @Override
    public boolean onFieldChange(int fieldId, Object object, int variableId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048581, this, new Object[]{fieldId, object, variableId});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Field id 0 is the slot that holds htmlLesson; any other id is ignored and reports no
        // change.
        switch (fieldId) {
            case 0:
                return onChangeViewModelStatus((ObservableField<LessonHtmlV1>) object, variableId);
        }
        return false;
    }

    /**
     * htmlLesson字段整体变化时标记为需要重新绑定
     *
     * @param observable 状态发生改变的对象
     * @param fieldId    属性id
     * @return 如果改变是否会刷新
     */
    private boolean onChangeViewModelStatus(ObservableField<LessonHtmlV1> observable, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65539, this, observable, fieldId);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Variable id 0 means the whole observed value changed. It sets bit 1 and returns true so
        // a rebind is scheduled; any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * @param fieldId   变量id
     * @param viewModel 值
     * @return 绑定是否成功
     */
    @Override
    public boolean setVariable(int fieldId, @Nullable Object viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048582, this, fieldId, viewModel);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean variableSet = true;
        // Only variable id 2 is accepted, and its value must be an ImgTextItemViewModel or the
        // cast throws. Any other id returns false.
        if (2 == fieldId) {
            setViewModel((ImgTextItemViewModel) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 设置view model并请求重新绑定
     *
     * @param viewModel 对应binding view model
     */
    @Override
    public void setViewModel(@Nullable ImgTextItemViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, viewModel) != null) {
            return;
        }
        // The field is stored before the flag is set, so the pass that bit 2 triggers reads the
        // new view model. notifyPropertyChanged(2) then tells listeners of variable 2.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means that a change arriving mid-pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelStatusTitle = null;
        int viewModelStatusStatus = 0;
        int timeViewTextColor = 0;
        String viewModelStatusCoverUrl = null;
        String viewModelStatusTime = null;
        String viewModelVideoStateText = null;
        int imageMode = 0;
        ImgTextItemViewModel viewModel = this.mViewModel;
        ObservableField<LessonHtmlV1> viewModelStatusGetModel = null;

        boolean viewModelVideoStateTextGetStatus = false;

        // Mask 7 covers bits 1, 2 and 4, so any pending change reloads every value. With a null
        // view model or lesson, the locals keep null or 0 and the views are cleared.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelStatusGetModel = viewModel.htmlLesson;
                // image option passed to the loader once a view model is bound
                imageMode = 3;
            }
            // Moves the observer from the previous htmlLesson to the current one, or drops it when
            // null, so later changes reach onFieldChange with field id 0.
            updateRegistration(0, viewModelStatusGetModel);

            LessonHtmlV1 viewModelStatusGet = null;
            if (viewModelStatusGetModel != null) {
                viewModelStatusGet = viewModelStatusGetModel.get();
            }
            ImageV1 viewModelStatusCover = null;
            if (viewModelStatusGet != null) {
                viewModelStatusCover = viewModelStatusGet.cover;
                viewModelStatusTitle = viewModelStatusGet.title;
                viewModelStatusStatus = viewModelStatusGet.status;
                viewModelStatusTime = viewModelStatusGet.time;
            }
            if (viewModelStatusCover != null) {
                viewModelStatusCoverUrl = viewModelStatusCover.url;
            }
            if (viewModel != null) {
                // With no lesson loaded, the status passed here is 0.
                viewModelVideoStateText = viewModel.getStatusText(viewModelStatusStatus);
            }

            // status 3 is shown in the failed color
            viewModelVideoStateTextGetStatus = viewModelStatusStatus == 3;
            if ((dirtyFlags & 7) != 0) {
                if (viewModelVideoStateTextGetStatus) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: a status of 3 gives the failed color, while a status of 0 (including no
            // lesson) gives the normal color.
            timeViewTextColor = viewModelVideoStateTextGetStatus ? getColorFromResource(timeView, R.color.mine_status_failed_color) : getColorFromResource(timeView, R.color.mine_status_normal_color);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelStatusTitle);
            // imageMode stays 0 when no view model is bound; the 0 and false are fixed arguments.
            ImageBindingAdapter.loadImage(this.iconView, viewModelStatusCoverUrl, 0, imageMode, false);
            TextViewBindingAdapter.setText(this.contentView, viewModelStatusTime);
            TextViewBindingAdapter.setText(this.timeView, viewModelVideoStateText);
            this.timeView.setTextColor(timeViewTextColor);
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached after construction or
        // invalidation, not on every data change.
        if ((dirtyFlags & 4) != 0) {
            this.timeView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int type, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, type, view) != null) {
            return;
        }
        // Reads the status at click time rather than the last bound value. Nothing happens if the
        // view model, htmlLesson or lesson is null, and type and view are not used.
        ImgTextItemViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            ObservableField<LessonHtmlV1> viewModelStatus = viewModel.htmlLesson;
            if (viewModelStatus != null) {
                LessonHtmlV1 viewModelStatusGet = viewModelStatus.get();
                if (viewModelStatusGet != null) {
                    int viewModelStatusStatus = viewModelStatusGet.status;
                    viewModel.showRejectDetail(getRoot().getContext(), viewModelStatusStatus);
                }
            }
        }
    }
}
