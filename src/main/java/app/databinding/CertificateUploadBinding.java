/*
 * Binds the certificate upload layout. The constructor maps ten views, with the root at slot 0 and
 * nine children found by id in slots 1 to 9. It passes the nine children to the base class in the
 * base class's own order and then requests a first binding. setViewModel only stores the
 * certificate item without setting a dirty bit, and executeBindings clears the flags without
 * writing to any view, so no view content here comes from the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;

public class CertificateUploadBinding extends AuthCertificateViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each child is found by its id, and the number is its slot in the array that mapBindings
        // builds; for example, certificate_add is slot 4, the first view passed to the base class.
        sViewsWithIds.put(R.id.certificate_bg, 1);
        sViewsWithIds.put(R.id.certificate_icon, 2);
        sViewsWithIds.put(R.id.certificate_img, 3);
        sViewsWithIds.put(R.id.certificate_add, 4);
        sViewsWithIds.put(R.id.certificate_uploading, 5);
        sViewsWithIds.put(R.id.certificate_upload_fail, 6);
        sViewsWithIds.put(R.id.certificate_upload_fail_btn, 7);
        sViewsWithIds.put(R.id.certificate_close, 8);
        sViewsWithIds.put(R.id.certificate_desc, 9);
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CertificateUploadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the array: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CertificateUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setViewModel((com.baidu.eureka.page.authentication.AuthOverseasViewModel.CertificateItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.eureka.page.authentication.AuthOverseasViewModel.CertificateItem ViewModel) {
        // Storing the item neither marks the binding dirty nor requests a rebind, and nothing
        // below reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done here, so hasPendingBindings returns false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
