/*
 * Concrete binding over a layout with a search bar, a result list and an empty state, extending
 * FragmentAuthSearchBinding. The one-argument constructor gathers the views into a 14-slot array
 * via mapBindings, and the three-argument constructor casts the views and passes them up before
 * scheduling a first rebind. Access to mDirtyFlags is synchronized on the instance: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it. The view model arrives
 * through setViewModel, or through setVariable with id 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthSearchViewModel;

public class AuthSearchBinding2 extends FragmentAuthSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_placeholder, 1);
        sViewsWithIds.put(R.id.auth_search_bar, 2);
        sViewsWithIds.put(R.id.auth_search_bar_cancel, 3);
        sViewsWithIds.put(R.id.auth_search_bar_divider, 4);
        sViewsWithIds.put(R.id.auth_search_bar_clear, 5);
        sViewsWithIds.put(R.id.auth_search_bar_edittext, 6);
        sViewsWithIds.put(R.id.auth_search_container, 7);
        sViewsWithIds.put(R.id.auth_search_content_view, 8);
        sViewsWithIds.put(R.id.auth_search_list_desc, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.auth_search_empty, 11);
        sViewsWithIds.put(R.id.empty_icon, 12);
        sViewsWithIds.put(R.id.empty_text, 13);
    }

    public AuthSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 13 cover every index in sViewsWithIds plus slot 0, which holds the root and
        // is read below as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public AuthSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: bindings[5] comes
        // before bindings[4], and the root bindings[0] comes near the end. A local field count of
        // zero matches onFieldChange tracking nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.baidu.kc.widget.recyclerview.VSRecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
        );
        // Clears the root layout's tag, then setRootTag ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value; 0x2 is the only flag value this class sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted: setVariable(2, vm) stores vm and returns true, while any other id
        // returns false and changes nothing. With id 2, an object of another type fails the cast.
        if (2 == variableId) {
            setViewModel((AuthSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Updates no views; it only resets the flags so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
