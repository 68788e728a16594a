/*
 * Binds the identity-change layout by locating its root ConstraintLayout plus the views with ids
 * auth_input and auth_input_count through mapBindings, then passing them to the superclass fields.
 * setVariable accepts only variable id 2 and stores it as the view model. Dirty flags and pending
 * checks follow the usual rebind cycle, but executeBindings just clears the flags and writes
 * nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.identify.AuthIdentityChangeViewModel;

public class AuthIdentityChangeBinding extends AuthIdentityChangeFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the bindings array receive these views; slot 0 is the root.
        sViewsWithIds.put(R.id.auth_input, 1);
        sViewsWithIds.put(R.id.auth_input_count, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public AuthIdentityChangeBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AuthIdentityChangeBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                ,(android.widget.EditText) bindings[1], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (2 == variableId) {
            setViewModel((AuthIdentityChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthIdentityChangeViewModel ViewModel) {
        // Only the field is set; no dirty bit or rebind request follows.
        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one flag bit, so hasPendingBindings turns true until executeBindings resets it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
