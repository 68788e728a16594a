/*
 * Binds a header layout of seven child views under a root constraint layout. The first constructor
 * collects the views into an eight-slot array with mapBindings, and the second hands them to the
 * superclass in a fixed order. A view model can be stored through setVariable or setViewModel, but
 * executeBindings writes nothing to the views and only clears the dirty flags. Pending work is
 * tracked only through mDirtyFlags, which invalidateAll sets and executeBindings resets.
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
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.identify.AuthIdentityChangeViewModel;

public class AuthIdentityChangeBinding2 extends LayoutAuthIdentityChangeHeaderBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps a child view to its slot in the bindings array, 1 through 7. Slot 0 is
        // taken by the root layout, which is why the array size is 8.
        sViewsWithIds.put(R.id.auth_identity_change_tips_icon, 1);
        sViewsWithIds.put(R.id.auth_identity_change_tips, 2);
        sViewsWithIds.put(R.id.auth_identity_change_info, 3);
        sViewsWithIds.put(R.id.auth_identity_change_divider, 4);
        sViewsWithIds.put(R.id.auth_identity_change_title, 5);
        sViewsWithIds.put(R.id.auth_identity_change_desc, 6);
        sViewsWithIds.put(R.id.auth_identity_change_example, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public AuthIdentityChangeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AuthIdentityChangeBinding2(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not the slot order.
        // For example, slot 6 comes first and slot 0 comes last. The 0 declares no observed local
        // fields.
        super(bindingComponent, root, 0, (TextView)bindings[6],
                (View)bindings[4],
                (TextView)bindings[7],
                (TextView)bindings[3],
                (TextView)bindings[2],
                (ImageView)bindings[1]
                , (TextView)bindings[5]
                , (ConstraintLayout)bindings[0]);
        // Clears the tag that was used to locate the root layout while mapping views.
        this.clRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable AuthIdentityChangeViewModel viewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 2.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returning false for any other id tells the caller the variable belongs to no slot here.
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            setViewModel((AuthIdentityChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
