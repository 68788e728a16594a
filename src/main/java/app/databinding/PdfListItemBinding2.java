/*
 * Binds a PdfEntry's title and size text to two TextViews in a list-item layout, tracking pending
 * work in a dirty-flag bitmask. setEntry and invalidateAll set bits and request a rebind.
 * executeBindings later takes those bits under the object lock and writes text into the views when
 * either bit is set. Each overridable method first offers its call to the static interceptor, and
 * runs its own body only when there is no interceptor or it returns null. The static initializer
 * can likewise hand off class setup, in which case the view-id table stays null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.eureka.page.pdf.PdfEntry;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PdfListItemBinding2 extends PdfListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Titan hotfix hook; a loaded patch may take over the methods below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        boolean clinitSkipped = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1930197667, "Lg/c/d/i/l3;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When flag bit 1 is set in the result, the post-init hook runs and the id table
                // is left null instead of being built.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930197667, "Lg/c/d/i/l3;");
                    clinitSkipped = true;
                }
            }
        }
        if (clinitSkipped) {
            sViewsWithIds = null;
        } else {
            sViewsWithIds = new SparseIntArray();
            // Puts the icon view's id at slot 3 of the bindings array, which the second
            // constructor casts to the ImageView.
            sViewsWithIds.put(R.id.pdf_list_icon, 3);
        }
    }

    /**
     * Bit 0x1 marks a changed entry and bit 0x2 a full invalidate. Starting at -1 sets every bit,
     * so the binding counts as pending from the moment it is built.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public ConstraintLayout mboundView0;

    public PdfListItemBinding2(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Gathers the root and the tagged views into a four-slot array, which the next constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                (int) 4, sIncludes, sViewsWithIds));
    }

    public PdfListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first executeBindings writes both texts even if no entry
        // has been set.
        invalidateAll();
    }

    @Override
    public void setEntry(@Nullable PdfEntry pdfEntry) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the call was handled elsewhere, so the field write,
        // dirty bit and rebind request are all skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, pdfEntry) == null) {
            this.mEntry = pdfEntry;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            long dirtyFlags = 0;
            // Takes and clears the flags under the lock, so a setEntry arriving during this
            // pass marks the binding dirty again instead of being lost.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            PdfEntry pdfEntry = mEntry;
            java.lang.String pdfEntryTitle = null;
            java.lang.String pdfEntrySubtitle = null;

            // Either bit triggers a read of the entry. For example, after invalidateAll the flags
            // are 0x2, and 0x2 & 0x3 = 2 is nonzero. A null entry leaves both strings null, so
            // both views get null text.
            if ((dirtyFlags & 0x3L) != 0) {


                if (pdfEntry != null) {
                    // read pdfEntry.title
                    pdfEntryTitle = pdfEntry.getTitle();
                    // read pdfEntry.subtitle
                    pdfEntrySubtitle = pdfEntry.getSizeText();
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.title, pdfEntryTitle);
                TextViewBindingAdapter.setText(this.subtitle, pdfEntrySubtitle);
            }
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
        synchronized (this) {
            // Returns true while any bit remains, for example after setEntry and until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Assigns instead of ORing, so any earlier bits are replaced by the invalidate bit
                // alone. That bit is still inside the 0x3 mask, so the next pass rewrites both
                // views.
                mDirtyFlags = 0x2L;
            }
            requestRebind();
        }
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
        // No observable fields are tracked, so a change reported here never causes a rebind unless
        // the interceptor returns true.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, variableId, variable);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        boolean variableSet = true;
        // Id 2 is the same property id that setEntry announces; any other id returns false.
        if (2 == variableId) {
            // The cast throws ClassCastException for any non-PdfEntry value. Null is accepted, and
            // it clears both texts on the next pass.
            setEntry((com.baidu.eureka.page.pdf.PdfEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
