/*
 * Connects a search-entry layout to an AuthSearchEntry and keeps its title and subtitle text views
 * in step with that entry's observable lemma detail. Setting the entry, or a change inside its
 * ObservableField, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads the
 * flags, clears them and copies lemmaTitle and lemmaDesc into the two views. Every overridable
 * method first offers the call to the static $ic interceptor. When that returns a result, the
 * method's own body is skipped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.baidu.eureka.page.authentication.AuthSearchEntry;
import com.baidu.kc.network.LemmaDetail;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AuthSearchBinding extends AuthSearchEntryBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id, so mapBindings finds all three views through their
     * layout binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public ConstraintLayout mRootLayout;
    /**
     * Bit values: 1 means the lemmaDetail field changed, 2 means a new search entry was set and 4
     * means everything is invalid. Starting at -1 sets every bit until the constructor's
     * invalidateAll call replaces it with 4.
     */
    public long mDirtyFlags = -1; public transient FieldHolder $fh;
    public static Interceptable $ic;

    // Titan hotfix hook: a patch may take over class initialization
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(1930193823, "Lg/c/d/i/h3;");
            if (invokeClinit != null) {
                Interceptable interceptable2 = invokeClinit.interceptor;
                if (interceptable2 != null) {
                    $ic = interceptable2;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(1930193823, "Lg/c/d/i/h3;");
                }
            }
        }
    }

    public AuthSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: index 0 is the root ConstraintLayout, and 1 and 2 are the title and
        // subtitle text views passed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
        // This check runs only after the delegated constructor has already finished its own work.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bindingComponent, view};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            // Flag bit 1 means the interceptor supplies the constructor body, so the normal
            // remaining steps are skipped.
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public AuthSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the entry's lemmaDetail field, is
        // tracked under local id 0.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bindingComponent, root, bindings};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65538, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        // Clearing the tags that mapBindings used to find these views leaves no binding tag on
        // them after setup.
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the text views are filled even before any entry is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the call was handled elsewhere, so the flags are
        // left untouched.
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // This assigns the full-invalidate bit instead of OR-ing it in, so older pending
                // bits are replaced. Bit 4 alone still passes the mask of 7 in executeBindings.
                this.mDirtyFlags = 4;
            }
            requestRebind();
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, variableId, variable)) != null) {
            return invokeIL.booleanValue;
        }
        // Only variable id 2 is accepted. Any other id returns false so the caller knows this
        // binding has no such variable.
        if (2 == variableId) {
            setSearchEntry((AuthSearchEntry) variable);
            return true;
        }
        return false;
    }

    @Override // AuthSearchItemBinding
    public void setSearchEntry(@Nullable AuthSearchEntry SearchEntry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, SearchEntry) == null) {
            this.searchEntry = SearchEntry;
            synchronized (this) {
                // Bit 2 marks the entry as changed. The next executeBindings then re-reads
                // lemmaDetail and re-registers its listener.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)})) == null) {
            // Local id 0 is the ObservableField registered by updateRegistration(0, ...) in
            // executeBindings. No other ids are registered.
            switch (localFieldId) {
                case 0:
                    return onDetailChanged((ObservableField) object, fieldId);
                default:
                    return false;
            }
        } else {
            return invokeCommon.booleanValue;
        }
    }

    private boolean onDetailChanged(ObservableField<LemmaDetail> observableField, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65539, this, observableField, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // Only fieldId 0 marks bit 1 and returns true, which makes the library schedule a rebind.
        // Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // Copying and clearing the flags under the lock means a change during binding sets
            // fresh bits and is handled by a later pass.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            AuthSearchEntry searchEntry = this.searchEntry;
            ObservableField<LemmaDetail> observableField = null;
            String lemmaDescription = null;
            String lemmaTitle = null;
            // Mask 7 covers all three bits. For example, after setSearchEntry the flags are 2, 2 &
            // 7 = 2, and the detail is re-read.
            if ((dirtyFlags & 7) != 0) {
                if (searchEntry != null) {
                    observableField = searchEntry.lemmaDetail;
                }
                // Moves the listener onto the current entry's field. A null field, when no entry
                // is set, unregisters local id 0.
                updateRegistration(0, observableField);
                // If the entry, its field or the detail is null, both strings stay null and both
                // text views are set to null text.
                LemmaDetail lemmaDetail = observableField != null ? observableField.get() : null;
                if (lemmaDetail != null) {
                    lemmaDescription = lemmaDetail.lemmaDesc;
                    lemmaTitle = lemmaDetail.lemmaTitle;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, lemmaDescription);
                TextViewBindingAdapter.setText(this.titleText, lemmaTitle);
            }
        }
    }
}
