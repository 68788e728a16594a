/*
 * Binds one auth example item: the constructor maps the inflated views into a five-slot array,
 * hands four of them to the base class, keeps slot 2 as mIcon and requests a first binding.
 * setModel stores the item and sets a dirty bit, and executeBindings later copies the item's kind,
 * drawable resource and description text onto the views. The dirty flags are read and written
 * under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;

import app.account2.AuthExampleFragment;
import app.binding.adapter.image.ImageBindingAdapter;

public class AuthExampleItemBinding2 extends AuthExampleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by its id; the other views are reached through their binding
        // tags. Its slot 4 is the view passed to the base class as an ImageView.
        sViewsWithIds.put(R.id.auth_example_item_img, 4);
    }

    @NonNull
    public android.widget.ImageView mIcon;

    public AuthExampleItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AuthExampleItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.itemLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.mIcon = (android.widget.ImageView) bindings[2];
        this.mIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces the flags rather than adding to
                // them, and since executeBindings tests 0x1 and 0x2 with a single mask, a pending
                // 0x1 is still covered.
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
        // Only variable id 2 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (2 == variableId) {
            setModel((AuthExampleFragment.AuthExampleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AuthExampleFragment.AuthExampleItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setModel that runs after this
        // block leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelKind = 0;
        int modelDrawableRes = 0;
        java.lang.String modelDescText = null;
        AuthExampleFragment.AuthExampleItem model = this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults 0, 0 and null, and these are still written to
                // the views below.
                if (model != null) {
                    // read model.kind
                    modelKind = model.getKind();
                    // read model.drawableRes
                    modelDrawableRes = model.getDrawableRes();
                    // read model.descText
                    modelDescText = model.getDescText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelDescText);
            // kind goes straight to setVisibility, so it must be a View visibility constant; with
            // a null model it is 0, which is View.VISIBLE.
            this.descriptionText.setVisibility(modelKind);
            ImageBindingAdapter.setImageResource(this.mIcon, modelDrawableRes);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
