/*
 * Binds a user page whose back button gets a click command from the view model. The layout has
 * eight slots: the root, the button in slot 1 found by its binding tag, and six views listed by
 * id. setViewModel sets dirty bit 1, notifies listeners and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock and then reapplies the
 * click command when either bit is set. The model is the only variable, under id 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.kc.widget.ScrollListenerScrollView;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;

public class UserBinding extends FragmentUserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 holds the root layout and slot 1 holds the back
        // button, which is mapped by tag rather than by id.
        sViewsWithIds.put(R.id.user_action_bar, 2);
        sViewsWithIds.put(R.id.status_bar_placeholder, 3);
        sViewsWithIds.put(R.id.user_action_bar_title, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.header_view, 6);
        sViewsWithIds.put(R.id.list_view, 7);
    }

    @NonNull
    public LinearLayout rootLayout;
    /**
     * Every bit is set initially, so the first executeBindings sees bits 1 and 2 as dirty even
     * without invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public UserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public UserBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots 6, 7, 5, 3, 2 and 4 are passed
        // out of sequence.
        super(bindingComponent, root, 0, (ImageButton)bindings[1],
                (LinearLayout)bindings[6],
                (LinearLayout)bindings[7],
                (ScrollListenerScrollView)bindings[5]
                , (View)bindings[3],
                (LinearLayout)bindings[2],
                (TextView)bindings[4]);
        // Clears the button's binding tag once it has been mapped, just as is done for the root
        // below.
        this.btnBack.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable UserViewModel viewModel) {
        this.mViewModel = viewModel;
        // Marks the model bit so the next executeBindings reapplies the click command.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the flags inside the lock means a change made during
            // binding leaves its bits set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Object> onChangeBtnClickViewAdapterOnClickCommand = null;

        // Reads the field once so both checks below use the same model.
        UserViewModel viewModel = this.mViewModel;

        // The mask 0x3 covers the model bit (1) and the invalidate bit (2). After invalidateAll
        // the flags are 2, and 2 & 3 = 2, so the command is fetched.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {

            onChangeBtnClickViewAdapterOnClickCommand = viewModel.getMOnChangeBtnClick();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no model, the command is still null here, so the button is bound with a null
            // command.
            ViewBindingAdapter2.onClickCommand(this.btnBack, onChangeBtnClickViewAdapterOnClickCommand, false);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            setViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
