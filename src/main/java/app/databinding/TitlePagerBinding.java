/*
 * Binds a layout made of a root constraint layout, a title text view, a FixedViewPager and a dot
 * container, without pushing data into any of them. The class initializer builds the id table that
 * mapBindings uses to find those three views, unless the interceptor handled initialization.
 * setViewModel only stores a SecondVideoList in mViewModel, and executeBindings only clears
 * mDirtyFlags, so the views keep what the layout gave them. Every method except the constructors
 * first offers the call to the static interceptor $ic.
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

import com.baidu.kc.widget.viewpager.FixedViewPager;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.home.list.SecondVideoList;

/**
 * 标题与分页视图的Binding
 */
public class TitlePagerBinding extends SwanAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Left null when the interceptor path ran; in that case mapBindings can find views only by
     * their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Starts with all bits set until the constructor's invalidateAll assigns 2. executeBindings
     * clears it without checking any bit.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public ConstraintLayout mboundView0;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean clinitIntercepted = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1930190041, "Lg/c/d/i/d5;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930190041, "Lg/c/d/i/d5;");
                    clinitIntercepted = true;
                }
            }
        }
        // an intercepted class init skips building the id table
        if (clinitIntercepted) {
            sViewsWithIds = null;
        } else {
            // Maps each layout id to its slot in the bindings array: title goes to 1, view_pager
            // to 2, dot_layout to 3, and slot 0 is the root.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.title, 1);
            sViewsWithIds.put(com.baidu.baike.R.id.view_pager, 2);
            sViewsWithIds.put(com.baidu.baike.R.id.dot_layout, 3);
        }
    }

    public TitlePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * 与{@link #TitlePagerBinding(DataBindingComponent, View)}进行绑定赋值
     *
     * @param bindingComponent 生成binding的component
     * @param root 根layout标签的view
     * @param bindings 传递给super view binding的binding变量
     */
    public TitlePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, so onFieldChange never has a slot to handle. The superclass
        // receives the slots in the order 3, 1, 2.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[1], (FixedViewPager) bindings[2]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param fieldId 发生变化的字段
     * @param object 绑定的对象
     * @param variableId 发生变化的字段的属性id
     * @return 是否需要刷新
     */
    @Override
    public boolean onFieldChange(int fieldId, Object object, int variableId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048580, this, new Object[]{fieldId, object, variableId});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // With no observed fields, this reports false unless the interceptor answers.
        return false;
    }

    /**
     * @param fieldId 变量id
     * @param viewModel 值
     * @return 绑定是否成功
     */
    @Override
    public boolean setVariable(int fieldId, @Nullable Object viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048581, this, fieldId, viewModel);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean variableSet = true;
        // Variable id 2 is the only one accepted, and the value must be a SecondVideoList or the
        // cast throws; any other id returns false.
        if (2 == fieldId) {
            setViewModel((SecondVideoList) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 设置{@link SecondVideoList}
     *
     * @param viewModel 对应binding view model
     */
    @Override
    public void setViewModel(@Nullable SecondVideoList viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, viewModel) != null) {
            return;
        }
        // Sets no dirty bit and requests no rebind, so a pass happens only if something else asks
        // for one.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings report false after each pass.
            mDirtyFlags = 0;
        }
    }

}
