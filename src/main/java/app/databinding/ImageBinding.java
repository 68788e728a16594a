package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import app.album.AlbumItemViewModel;

/**
 * Binding for a layout with one image view. No model value is written to a view here, so a binding
 * pass only clears the pending flags.
 */
public class ImageBinding extends LayoutAlbumPreviewItemPhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may take over this initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        SparseIntArray viewsWithIds = null;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1930211059, "Lg/c/d/i/z1;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        // Every method below checks $ic first, so this assignment turns on
                        // interception for the whole class.
                        $ic = interceptor;
                    }
                    // Flag bit 1 means the hook ran the initializer itself. The id map is then
                    // skipped and sViewsWithIds stays null.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930211059, "Lg/c/d/i/z1;");
                        break clinit;
                    }
                }
            }
            viewsWithIds = new SparseIntArray();
            // Index 1 of the bindings array is the image view found by this id. Index 0 is the
            // root.
            viewsWithIds.put(R.id.img_iv, 1);
        }
        sViewsWithIds = viewsWithIds;
    }

    // views
    @NonNull
    public ConstraintLayout rootLayout;

    public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        // A non-null hook result means the patched body ran instead, so nothing below executes.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized(this) {
                    // This assigns rather than ORs. Bit 0x2 stands for a full rebind and replaces
                    // any earlier bits.
                    dirtyFlags = 0x2L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        synchronized(this) {
            // The field starts as all ones, so this stays true until the first executeBindings
            // clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, variableId, variable);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        boolean variableSet = true;
        // Id 2 is the only variable accepted. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setPhotoItem((AlbumItemViewModel) variable);
        }
        else {
            variableSet =  false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoItem(@Nullable AlbumItemViewModel PhotoItem) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeL(1048576, this, PhotoItem) != null) {
                return;
            }
        }
        // The value is only stored. No dirty bit is set and no rebind is requested.
        mPhotoItem = PhotoItem;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{localFieldId, object, fieldId});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // No observable field is registered, so the unpatched path reports no change as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
