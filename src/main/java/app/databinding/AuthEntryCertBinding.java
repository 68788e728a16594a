/*
 * Keeps the certification-entry views in step with a view model: three observable strings on the
 * model fill three text views, and a saved-state check shows or hides the upload container.
 * Changes arrive through setCertViewModel, setVariable or onFieldChange. Each of these only ORs a
 * bit into mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits in one step and refreshes only the views whose bits are set. The
 * constructor calls invalidateAll so that the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;

public class AuthEntryCertBinding extends AuthEntryCertHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a fixed slot in the array that mapBindings fills, and the slot must
        // match the index the three-argument constructor reads; for example cert_img_example at 14
        // becomes the TextView passed from bindings[14].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cert_entry, 5);
        sViewsWithIds.put(R.id.cert_entry_title_bar, 6);
        sViewsWithIds.put(R.id.cert_entry_hint, 7);
        sViewsWithIds.put(R.id.cert_identity, 8);
        sViewsWithIds.put(R.id.cert_identity_title_bar, 9);
        sViewsWithIds.put(R.id.cert_identity_hint, 10);
        sViewsWithIds.put(R.id.cert_img_title_bar, 11);
        sViewsWithIds.put(R.id.cert_whitelist_none, 12);
        sViewsWithIds.put(R.id.cert_img_desc, 13);
        sViewsWithIds.put(R.id.cert_img_example, 14);
        sViewsWithIds.put(R.id.cert_whitelist_icon, 15);
    }

    public AuthEntryCertBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each index 0 to 15 read by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public AuthEntryCertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local observable ids 0, 1 and 2 used by onFieldChange and
        // updateRegistration; each cast throws ClassCastException if the layout holds a different
        // view type at that slot.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The bound views are now held in fields, so their tags are reset to null.
        this.descriptionText.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.uploadButtonContainer.setTag(null);
        this.rootLayout.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be found again from
        // that view.
        setRootTag(root);
        // Runs before any model is set, so the first pass shows null texts and hides the upload
        // container, because a null model gives isSameAsSaved false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed because 0x10 is in every refresh mask
                // (0x19, 0x1a, 0x1c, 0x18), so other bits would add nothing.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and changes nothing, and an
        // object of the wrong type at id 2 throws ClassCastException.
        if (2 == variableId) {
            setCertViewModel((com.baidu.eureka.page.authentication.AuthEntryCertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCertViewModel(@Nullable com.baidu.eureka.page.authentication.AuthEntryCertViewModel CertViewModel) {
        this.certViewModel = CertViewModel;
        synchronized(this) {
            // Bit 0x8 is in every refresh mask, so a new model, or null, refreshes all four views
            // on the next pass; notifyPropertyChanged reports the same id 2 that setVariable
            // accepts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 for lemmaInput, 1 for realName, 2
        // for idNumber. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThirdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstText, int fieldId) {
        // Only fieldId 0 marks this text dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondText, int fieldId) {
        // Same rule for realName, marking bit 0x2 so that only subtitleText is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdText(androidx.databinding.ObservableField<java.lang.String> ViewModelThirdText, int fieldId) {
        // Same rule for idNumber, marking bit 0x4 so that only descriptionText is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside one lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstText1 = null;
        java.lang.String viewModelThirdText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdText1 = null;
        int viewModelIsSavedVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondText1 = null;
        java.lang.String viewModelSecondText = null;
        com.baidu.eureka.page.authentication.AuthEntryCertViewModel viewModel = this.certViewModel;
        boolean viewModelIsSaved = false;

        // 0x1f is the union of all five input bits. For example, a lemmaInput change sets only
        // 0x1; 0x1 & 0x19 is nonzero, so hintText is refreshed, while 0x1a, 0x1c and 0x18 give
        // zero and those views are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.firstText
                        viewModelFirstText1 = viewModel.lemmaInput;
                    }
                    // Registering again on each pass moves the listener to the current model's
                    // field after the model is replaced; with a null model, null is passed and the
                    // old listener is dropped.
                    updateRegistration(0, viewModelFirstText1);


                    if (viewModelFirstText1 != null) {
                        // read viewModel.firstText.get()
                        viewModelFirstText = viewModelFirstText1.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.secondText
                        viewModelSecondText1 = viewModel.realName;
                    }
                    updateRegistration(1, viewModelSecondText1);


                    if (viewModelSecondText1 != null) {
                        // read viewModel.secondText.get()
                        viewModelSecondText = viewModelSecondText1.get();
                    }
            }
            // isSameAsSaved is a plain call and is not observed, so the container's visibility is
            // recomputed only when the model is set or invalidateAll runs, not when the saved
            // state changes by itself.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSaved()
                        viewModelIsSaved = viewModel.isSameAsSaved();
                    }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelIsSaved) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.isSaved() ? View.VISIBLE : View.GONE
                    viewModelIsSavedVISIBLE = ((viewModelIsSaved) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.thirdText
                        viewModelThirdText1 = viewModel.idNumber;
                    }
                    updateRegistration(2, viewModelThirdText1);


                    if (viewModelThirdText1 != null) {
                        // read viewModel.thirdText.get()
                        viewModelThirdText = viewModelThirdText1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Each view write repeats its own mask, so a view is touched only when one of its
            // inputs was marked dirty; a null text from a missing model or field clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelThirdText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelFirstText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSecondText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.uploadButtonContainer.setVisibility(viewModelIsSavedVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstText
        flag 1 (0x2L): viewModel.secondText
        flag 2 (0x4L): viewModel.thirdText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isSaved() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isSaved() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
