/*
 * Connects a splash screen's five views to a SplashViewModel: six observable fields of the view
 * model feed an image URL, two texts and three visibility values, and two click commands are read
 * from it directly. Changes arrive through setViewModel, invalidateAll or onFieldChange. Each sets
 * a bit in dirtyFlags under the object's lock, and the first two also request a rebind.
 * executeBindings later takes and clears those bits, re-reads and re-registers only the fields
 * whose bits are set, and pushes the values into the views. The bit layout is listed in the flag
 * mapping at the end.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.activity.SplashViewModel;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;

public class SplashActivityBindingImpl extends SplashBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no id-to-index map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x80,
     * the invalidate-all bit. Bits 0 to 5 track the six observable fields and bit 6 the view
     * model; every read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1L;
    @NonNull
    public LinearLayout rootLayout;

    public SplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array, with the root LinearLayout
        // at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the count of observable fields the base class tracks, matching slots 0 to 5 in
        // onFieldChange and updateRegistration.
        super((Object) bindingComponent, root, 6
            , (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.logoView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough: every mask tested in executeBindings includes it,
                // so for example 0x80 & 0xc1 is nonzero and the splash URL block runs.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet executed, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view model variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is ignored and reported with false.
        if (2 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new view model causes all
            // six fields to be fetched and re-registered and both commands to be re-read.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: slots 0 to 2
        // hold the String fields, 3 to 5 the Integer fields. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onField4Changed((ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onField5Changed((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onField0Changed(ObservableField<java.lang.String> Field, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, sets bit 0x1; other ids return
        // false and leave dirtyFlags unchanged. A true result signals that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(ObservableField<java.lang.String> Field, int fieldId) {
        // Same rule for slot 1, setting 0x2; the next four handlers set 0x4, 0x8, 0x10 and 0x20 in
        // turn.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(ObservableField<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(ObservableField<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(ObservableField<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals keep their null or zero defaults when their blocks are skipped, but each is used
        // only under the same mask that assigns it.
        java.lang.String field0 = null;
        java.lang.String field1 = null;
        java.lang.String field2 = null;
        BindingCommand<Object> onSkipClickViewModelAndroidxDatabindingObservableObjectNull = null;
        java.lang.Integer field3 = null;
        int field3Int0 = 0;
        int field5Int0 = 0;
        BindingCommand<Object> onAdClickViewModelAndroidxDatabindingObservableObjectNull = null;
        java.lang.Integer field4 = null;
        int field4Int0 = 0;
        java.lang.Integer field5 = null;
        SplashViewModel viewModel = this.mViewModel;

        // 0xff covers all eight bits, so nothing is fetched when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80; 0xc1 is 0x80 | 0x40 | 0x01 for
            // the splash URL.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<java.lang.String> field0Viewmodel0SplashUrl = null;

                    // With no view model, field0 stays null and is passed to the image loader as
                    // null.
                    if (viewModel != null) {
                        field0Viewmodel0SplashUrl = viewModel.getSplashUrl();
                    }
                    // a null field unregisters the previous listener
                    updateRegistration(0, field0Viewmodel0SplashUrl);


                    if (field0Viewmodel0SplashUrl != null) {
                        field0 = field0Viewmodel0SplashUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<java.lang.String> field1Viewmodel0AdBtnText = null;

                    if (viewModel != null) {
                        field1Viewmodel0AdBtnText = viewModel.getAdBtnText();
                    }
                    updateRegistration(1, field1Viewmodel0AdBtnText);


                    if (field1Viewmodel0AdBtnText != null) {
                        field1 = field1Viewmodel0AdBtnText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<java.lang.String> field2Viewmodel0BtnSkipTxt = null;

                    if (viewModel != null) {
                        field2Viewmodel0BtnSkipTxt = viewModel.getBtnSkipTxt();
                    }
                    updateRegistration(2, field2Viewmodel0BtnSkipTxt);


                    if (field2Viewmodel0BtnSkipTxt != null) {
                        field2 = field2Viewmodel0BtnSkipTxt.get();
                    }
            }
            // The commands come from plain getters, not observables, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        BindingCommand<Object> viewModelOnSkipClick = viewModel.getOnSkipClick();
                        BindingCommand<Object> viewModelOnAdClick = viewModel.getOnAdClick();

                        onSkipClickViewModelAndroidxDatabindingObservableObjectNull = viewModelOnSkipClick;
                        onAdClickViewModelAndroidxDatabindingObservableObjectNull = viewModelOnAdClick;
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<java.lang.Integer> field3Viewmodel0AdBtnVisible = null;

                    if (viewModel != null) {
                        field3Viewmodel0AdBtnVisible = viewModel.getAdBtnVisible();
                    }
                    updateRegistration(3, field3Viewmodel0AdBtnVisible);


                    if (field3Viewmodel0AdBtnVisible != null) {
                        field3 = field3Viewmodel0AdBtnVisible.get();
                    }


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
                    // view model or field leaves the view shown.
                    field3Int0 = ViewDataBinding.safeUnbox(field3);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<java.lang.Integer> field4Viewmodel0TextAdVisible = null;

                    if (viewModel != null) {
                        field4Viewmodel0TextAdVisible = viewModel.getTextAdVisible();
                    }
                    updateRegistration(4, field4Viewmodel0TextAdVisible);


                    if (field4Viewmodel0TextAdVisible != null) {
                        field4 = field4Viewmodel0TextAdVisible.get();
                    }


                    field4Int0 = ViewDataBinding.safeUnbox(field4);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<java.lang.Integer> field5Viewmodel0BtnSkipVisible = null;

                    if (viewModel != null) {
                        field5Viewmodel0BtnSkipVisible = viewModel.getBtnSkipVisible();
                    }
                    updateRegistration(5, field5Viewmodel0BtnSkipVisible);


                    if (field5Viewmodel0BtnSkipVisible != null) {
                        field5 = field5Viewmodel0BtnSkipVisible.get();
                    }


                    field5Int0 = ViewDataBinding.safeUnbox(field5);
            }
        }
        // From here the values reach the views: titleView gets the textAdVisible visibility and
        // btnSkipTxt text, subtitleView the adBtnVisible visibility and adBtnText text.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.titleView.setVisibility(field4Int0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, field2);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The skip command goes to titleView and the ad command to subtitleView; both are null
            // when there is no view model.
            ViewBindingAdapter2.onClickCommand(this.titleView, onSkipClickViewModelAndroidxDatabindingObservableObjectNull, false);
            ViewBindingAdapter2.onClickCommand(this.subtitleView, onAdClickViewModelAndroidxDatabindingObservableObjectNull, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.subtitleView.setVisibility(field3Int0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, field1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // logoView loads the splashUrl value, and backgroundView takes its visibility from
            // btnSkipVisible.
            ImageBindingAdapter.loadImage(this.logoView, field0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.backgroundView.setVisibility(field5Int0);
        }
    }

    /* flag mapping
  flag 0 (0x1L): viewModel.getSplashUrl().get()
  flag 1 (0x2L): viewModel.getAdBtnText().get()
  flag 2 (0x4L): viewModel.getBtnSkipTxt().get()
  flag 3 (0x8L): viewModel.getAdBtnVisible().get()
  flag 4 (0x10L): viewModel.getTextAdVisible().get()
  flag 5 (0x20L): viewModel.getBtnSkipVisible().get()
  flag 6 (0x40L): viewModel
  flag 7 (0x80L): invalidate all
  flag mapping end*/
}
