/*
 * Binds a MainViewModel to a main screen layout so that each of the three tab text views runs a
 * click command taken from the view model. Views are found once through mapBindings into a
 * six-slot array and passed to the superclass. The view model is the only bound variable. A
 * two-bit dirty mask, guarded by the object's lock, tracks changes: setViewModel and invalidateAll
 * set a bit and request a rebind, and executeBindings later takes and clears the mask and
 * reapplies the click commands.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.MainViewModel;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class MainBinding extends ActivityMainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only views that have ids but no binding expressions get fixed slots here; mapBindings
        // fills slots 0 to 3 from the tags on the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
    }

    public long mDirtyFlags = -1L;
    
    public MainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 6 must cover the highest slot index used, which is 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.baidu.kc.widget.viewpager.NoScrollViewPager) bindings[4]
            );
        // These views are now held in fields, so the tags mapBindings used to find them are
        // cleared.
        this.mainLayout.setTag(null);
        this.tabFirst.setTag(null);
        this.tabSecond.setTag(null);
        this.tabThird.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the tabs get their commands from whatever view model is set
        // when executeBindings first runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; assigning it instead of OR-ing is enough
                // because that bit alone triggers every branch in executeBindings.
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
        // Only variable id 2 is handled; any other id returns false so the caller knows the value
        // was not taken.
        if (2 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Object> viewModelHomeClick = null;
        BindingCommand<Object> viewModelUserClick = null;
        BindingCommand<Object> viewModelVideoClick = null;
        MainViewModel viewModel = this.viewModel;

        // Either bit, 0x1 or 0x2, re-reads the commands; with a null view model all three stay
        // null and are still handed to the tabs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOnVideoClick()
                    viewModelVideoClick = viewModel.getOnVideoClick();
                    // read viewModel.getOnUserClick()
                    viewModelUserClick = viewModel.getOnUserClick();
                    // read viewModel.getOnHomeClick()
                    viewModelHomeClick = viewModel.getOnHomeClick();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The first tab gets the home command, the second the user command and the third the
            // video command.
            ViewBindingAdapter2.onClickCommand(this.tabFirst, viewModelHomeClick, false);
            ViewBindingAdapter2.onClickCommand(this.tabSecond, viewModelUserClick, false);
            ViewBindingAdapter2.onClickCommand(this.tabThird, viewModelVideoClick, false);
        }
    }
}
