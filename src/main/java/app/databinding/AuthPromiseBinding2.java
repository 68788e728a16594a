/*
 * Android data binding for an authentication form with two text inputs, a title text and an
 * included toolbar layout. A 64-bit dirty mask records what changed: 0x1 the id field, 0x2 the
 * toolbar binding, 0x4 the name field, 0x8 the view model and 0x10 a full invalidation. Field
 * callbacks and setViewModel set bits and request a rebind. executeBindings then re-reads only the
 * view-model values whose bits are set, pushes them into the views and runs the toolbar binding.
 * Two inverse listeners write edits from the inputs back into the view model, so both inputs are
 * two-way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthPromiseViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;
import app.databinding.toolbar.ToolbarBinding;

public class AuthPromiseBinding2 extends AuthPromiseBinding  {
  @Nullable
  public static final SparseIntArray viewIds;
  @Nullable
  public static final IncludedLayouts includedLayouts ;
  /**
   * These listeners are created once per binding and attached to the inputs only on a full
   * invalidation.
   */
  public InverseBindingListener firstInputListener = new FirstInputListener(this);
  public InverseBindingListener secondInputListener = new SecondInputListener(this);
  /**
   * Starts with every bit set; invalidateAll in the constructor replaces it with 0x10.
   */
  public long dirtyFlags = -1L;
  public AuthPromiseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the number of binding slots, indices 0 to 5, that mapBindings fills from the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
  }
  static {
    includedLayouts = new IncludedLayouts(6);
    includedLayouts.setIncludes(0, 
            new String[] {
                "layout_toolbar", },
            new int[] {
                4, },
            new int[] {
                R.layout.layout_toolbar, });
    viewIds = new SparseIntArray();
        viewIds.put( R.id.auth_scrollview, 5);
    }
public AuthPromiseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local observable slots, matching localFieldId 0 to 2 in onFieldChange;
    // the casts take inputs from slots 3 and 2, scroll view 5, title 1, root 0 and toolbar 4.
    super(bindingComponent, root, 3
        , (EditText) bindings[3]
        , (EditText) bindings[2]
        
        , (ScrollView) bindings[5]
        
        , (TextView) bindings[1]
        
        , (ConstraintLayout) bindings[0]
        , (ToolbarBinding) bindings[4]
        );
    this.codeInput.setTag(null);
    this.phoneInput.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Sets 0x10, so the first executeBindings runs every branch.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar binding also counts, even when this mask is zero.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x10 falls inside each mask tested in executeBindings (0x1d,
        // 0x19, 0x18, 0x1c, 0x10).
        dirtyFlags = 0x10L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; unknown slots return false, meaning no
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onFirstFieldChange((ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onToolbarChange((ToolbarBinding) object, fieldId);
        case 2 :
            return onSecondFieldChange((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1; returning true tells the framework a rebind is needed.
   */
  private boolean onFirstFieldChange(ObservableField<java.lang.String> Id, int fieldId) {
    // field id 0 stands for "all properties"
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onToolbarChange(ToolbarBinding toolbar, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  /**
   * Marks bit 0x4 for the name field.
   */
  private boolean onSecondFieldChange(ObservableField<java.lang.String> name, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits and
    // schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String idGet = null;
    ToolbarViewModel viewModelToolbarNormal = null;
    AuthPromiseViewModel viewModel = this.viewModel;
    BindingCommand<java.lang.Object> titleTextSubmitClickCancelClick = null;
    java.lang.String nameGet = null;

    // 0x1d is 0x1, 0x4, 0x8 and 0x10: any change that needs the view model read.
    if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 means the id field changed, the view model was replaced, or a full
            // invalidation; after setViewModel alone (0x8), 0x19 & 0x8 is nonzero, so the id is
            // re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<java.lang.String> viewModelId = null;
                if (viewModel != null) {
                    // read viewModel.id
                    viewModelId = viewModel.getId();
                }
                // Moves the listener to the current id field, or drops it when null, so later set
                // calls on it arrive as localFieldId 0.
                updateRegistration(0, viewModelId);

                if (viewModelId != null) {
                    // read viewModel.id.get()
                    idGet = viewModelId.get();
                }
            }
            // Only a new view model or a full invalidation changes the toolbar model and the
            // submit command.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel
                    viewModelToolbarNormal = viewModel;
                    // read viewModel.submitClick
                    titleTextSubmitClickCancelClick = viewModel.getSubmitClick();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Registers the name field in slot 2.
                updateRegistration(2, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    nameGet = viewModelName.get();
                }
            }
        }

    // batch finished
    if ((0x19L & dirtyFlags) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.codeInput, idGet);
        }
    // Text watchers are attached only on a full invalidation, not on every value change.
    if ((0x10L & dirtyFlags) != 0) {
            // api target 1
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, firstInputListener);
            // api target 1
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, secondInputListener);
        }
    if ((0x1cL & dirtyFlags) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.phoneInput, nameGet);
        }
    // With a null view model, both the click command and the toolbar model are set to null.
    if ((dirtyFlags & 0x18L) != 0) {
                    // api target 1

            ViewBindingAdapter2.onClickCommand(this.titleText, titleTextSubmitClickCancelClick, false);
                this.titleBar.setToolbarViewModel(viewModelToolbarNormal);
        }
        // Runs the toolbar's own pending bindings on every pass, after this layout's views.
        executeBindingsOn(titleBar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // variable id 2 is the view model
            if (2 == variableId) {
                    setViewModel((AuthPromiseViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AuthPromiseViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x8 makes the id, name, command and toolbar branches all run.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  // Inverse Binding Event Handlers
  public static class FirstInputListener implements InverseBindingListener {
    /**
     * Kept so onChange reads the binding's current view model at event time.
     */
    public final AuthPromiseBinding2 binding;
    public FirstInputListener(AuthPromiseBinding2 Binding) {
      this.binding = Binding;
    }

    @Override
    public void onChange() {
      // writes the edited text back into viewModel.id
      String textString = TextViewBindingAdapter.getTextString(binding.codeInput);
      // With a null view model or null field, the edit is dropped.
      AuthPromiseViewModel viewModel = binding.viewModel;
      if (viewModel != null) {
          ObservableField<String> viewModelId = viewModel.getId();
          if (viewModelId != null) {
              // The set call notifies the registered callback, so bit 0x1 is marked and the next
              // pass writes this text back to the input.
              viewModelId.set(textString);
          }
      }
    }
    }
  public static class SecondInputListener implements InverseBindingListener {
    public final AuthPromiseBinding2 binding;
    public SecondInputListener(AuthPromiseBinding2 Binding) {
      this.binding = Binding;
    }

    /**
     * Same as above, but for the phone input and viewModel.name, slot 2.
     */
    @Override
    public void onChange() {
      // writes the edited text back into viewModel.name
      String textString = TextViewBindingAdapter.getTextString(binding.phoneInput);
      AuthPromiseViewModel viewModel = binding.viewModel;
      if (viewModel != null) {
          ObservableField<String> viewModelName = viewModel.getName();
          if (viewModelName != null) {
              viewModelName.set(textString);
          }
      }
    }
    }
}
