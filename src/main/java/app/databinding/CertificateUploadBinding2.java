/*
 * Binds a certificate upload item layout to ImagePickItemBinding. The static table gives eight
 * view ids their slots, mapBindings fills a nine-slot array from the inflated view, and the
 * constructor hands slots 1 to 8 to the superclass while keeping slot 0 as the root
 * ConstraintLayout. Every method first offers the call to the Titan interceptor $ic and runs its
 * own body only when that returns null. Only variable id 2, the ImagePickInfo, is accepted, and
 * storing it marks nothing dirty, so executeBindings just clears the dirty flags without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.ImagePickInfo;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CertificateUploadBinding2 extends ImagePickItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings, for example cert_image to 1
     * and certificate_delete to 8, leaving slot 0 for the root; it stays null when the class-init
     * interceptor takes over.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set during class init when the interceptor result carries an interceptor; while it is null,
     * every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Starts at -1 so every bit reads as pending; invalidateAll sets it to 2 and executeBindings
     * clears it to 0, each under the instance lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = null;
        boolean clinitIntercepted = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // Asks the class-init interceptor whether it handles this class; a result with flag
            // bit 1 means it does, so the post-init hook runs and the id table below is never
            // built.
            InterceptResult invokeClinit = interceptable.invokeClinit(1930195745, "Lg/c/d/i/j3;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930195745, "Lg/c/d/i/j3;");
                    clinitIntercepted = true;
                }
            }
        }
        if (!clinitIntercepted) {
            sparseIntArray = new SparseIntArray();
            sparseIntArray.put(R.id.cert_image, 1);
            sparseIntArray.put(R.id.cert_image_add, 2);
            sparseIntArray.put(R.id.cert_add_icon, 3);
            sparseIntArray.put(R.id.cert_add_text, 4);
            sparseIntArray.put(R.id.certificate_uploading, 5);
            sparseIntArray.put(R.id.certificate_upload_fail, 6);
            sparseIntArray.put(R.id.certificate_upload_fail_btn, 7);
            sparseIntArray.put(R.id.certificate_delete, 8);
        }
        sViewsWithIds = sparseIntArray;
    }

    /**
     * Entry point for an inflated view: when interceptInit returns no context, the private
     * overload below maps the view tree into nine slots and passes them on.
     */
    public CertificateUploadBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(interceptInit(65537, new Object[]{dataBindingComponent, view}), dataBindingComponent, view);
    }

    private CertificateUploadBinding2(@Nullable InitContext initContext, DataBindingComponent dataBindingComponent, View view) {
        // Without a context, mapBindings walks the view and returns nine slots placed by
        // sViewsWithIds; with one, the runtime's call arguments replace all three values.
        this(initContext != null ? (DataBindingComponent) initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Object[]) initContext.callArgs[2]
                        : ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
        // The runtime receives the new instance as thisArg before its replacement init body runs.
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65537, initContext);
        }
    }

    public CertificateUploadBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        this(interceptInit(65538, new Object[]{dataBindingComponent, view, objArr}), dataBindingComponent, view, objArr);
    }

    /**
     * Passes 0 and eight typed views to the superclass in an order that is not the slot order:
     * slot 3 (cert_add_icon) goes first as an ImageView and slot 5 (certificate_uploading) goes
     * last as a RelativeLayout.
     */
    private CertificateUploadBinding2(@Nullable InitContext initContext, DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(initContext != null ? initContext.callArgs[0] : dataBindingComponent,
                initContext != null ? (View) initContext.callArgs[1] : view,
                initContext != null ? (Integer) initContext.callArgs[2] : 0,
                initContext != null ? (ImageView) initContext.callArgs[3] : (ImageView) objArr[3],
                initContext != null ? (TextView) initContext.callArgs[4] : (TextView) objArr[4],
                initContext != null ? (ImageView) initContext.callArgs[5] : (ImageView) objArr[1],
                initContext != null ? (RelativeLayout) initContext.callArgs[6] : (RelativeLayout) objArr[2],
                initContext != null ? (ImageView) initContext.callArgs[7] : (ImageView) objArr[8],
                initContext != null ? (RelativeLayout) initContext.callArgs[8] : (RelativeLayout) objArr[6],
                initContext != null ? (Button) initContext.callArgs[9] : (Button) objArr[7],
                initContext != null ? (RelativeLayout) initContext.callArgs[10] : (RelativeLayout) objArr[5]);
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65538, initContext);
            // Returning here leaves rootLayout unset and skips invalidateAll, because the runtime
            // body ran in place of the rest.
            return;
        }
        // Slot 0 holds the root, which has no entry in sViewsWithIds; its tag is cleared and the
        // root tag set so the binding can be looked up from the view.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flags to 2 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    // Lets the Titan runtime take over construction; returns its context only when it does.
    @Nullable
    private static InitContext interceptInit(int methodId, Object[] initArgs) {
        // A context comes back only when the runtime sets flag bit 1 after invokeUnInit; null
        // tells the caller to build the binding normally.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(methodId, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                return newInitContext;
            }
        }
        return null;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        Interceptable interceptable = $ic;
        // Nothing from imagePickInfo is applied to views here; the call only resets the dirty
        // flags.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            synchronized (this) {
                this.mDirtyFlags = 0;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // Without an interceptor result, field changes are ignored and false is returned.
        return (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(i2), obj, Integer.valueOf(i3)})) == null) ? false : invokeCommon.booleanValue;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, i2, obj)) != null) {
            return invokeIL.booleanValue;
        }
        // Only variable id 2 is handled; any other id returns false to report that it was not set.
        if (2 != i2) {
            return false;
        }
        setImagePickInfo((ImagePickInfo) obj);
        return true;
    }

    @Override // app.databinding.ImagePickItemBinding
    public void setImagePickInfo(@Nullable ImagePickInfo imagePickInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, imagePickInfo) == null) {
            // Only the field is stored; no dirty bit or rebind follows, unlike setVideoItem in the
            // list page binding.
            this.imagePickInfo = imagePickInfo;
        }
    }
}
