/*
 * Holds the views of an identity-adding header under ids 1 to 9, with the root layout at slot 0,
 * and evaluates no binding expressions. A view model can be stored through setVariable or
 * setViewModel, but neither sets a flag, registers a listener or requests a rebind.
 * executeBindings only clears the pending flags, so the views are never updated from the model
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.identify.AuthAddIdentityViewModel;

public class AuthAddIdentityBinding extends LayoutAuthAddIdentityHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in total: the nine ids listed below plus the root constraint layout at index
        // 0.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_add_identity_tips_icon, 1);
        sViewsWithIds.put(R.id.auth_add_identity_tips, 2);
        sViewsWithIds.put(R.id.auth_add_identity_edit, 3);
        sViewsWithIds.put(R.id.auth_add_identity_input, 4);
        sViewsWithIds.put(R.id.auth_add_identity_input_count, 5);
        sViewsWithIds.put(R.id.auth_add_identity_divider, 6);
        sViewsWithIds.put(R.id.auth_add_identity_desc_title, 7);
        sViewsWithIds.put(R.id.auth_add_identity_desc, 8);
        sViewsWithIds.put(R.id.auth_identity_change_example, 9);
    }

    // bit flags of the bindings that still have to be refreshed
    public long dirtyFlags = -1L;


    public AuthAddIdentityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                includedLayouts, sViewsWithIds));
    }

    public AuthAddIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered; the casts follow the superclass constructor's
        // parameter order, with the root layout last.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[6]
                , (RelativeLayout) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[0]
        );
        // Only the root carries a tag to clear; setRootTag then links it to this binding, and
        // invalidateAll queues the first pass.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets, so hasPendingBindings is true only between
            // an invalidation and the next executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the view model; any other id returns false.
            case 2:
                setViewModel((AuthAddIdentityViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable AuthAddIdentityViewModel viewModel) {
        // Only the reference is stored; no flag is set and no rebind follows.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
