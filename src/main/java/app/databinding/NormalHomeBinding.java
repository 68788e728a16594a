/*
 * Binds a home screen layout holding a web container, a tip text, a tip button and a web view. Its
 * only bound value is the view model's clickAction command, set as the web container's click
 * handler. Two dirty bits are used: 0x1 when the view model is set and 0x2 for a full
 * invalidation. No observable fields are registered, so only setViewModel or invalidateAll
 * schedule a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.SystemWebView;
import com.baidu.eureka.page.selsarix.NormalHomeViewModel;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;

public class NormalHomeBinding extends NormalHomeFragmentBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIds;
  @NonNull
  public ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;
  public NormalHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }
  static {
    // Slots 2 to 4 are found by id; slots 0 and 1, the root and web container, come from the
    // layout's binding tags.
    viewIds = new SparseIntArray();
        viewIds.put( R.id.tip_tv, 2);
          viewIds.put( R.id.tip_btn, 3);
          viewIds.put( R.id.web_view, 4);
    }
public NormalHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local observable slots, matching onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[2]
        , (SystemWebView) bindings[4]
        );
    // The root layout is kept in this class's own field rather than passed to the superclass.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.webContainer.setTag(null);
      

    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change can request a rebind.
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    NormalHomeViewModel viewModel = this.mViewModel;
    BindingCommand<java.lang.Object> viewModelWebViewLoadCallback = null;

    // 0x3 covers both bits; for example setViewModel(null) sets 0x1, the command stays null, and
    // the click handler is cleared.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.webViewLoadCallback
                    viewModelWebViewLoadCallback = viewModel.clickAction;
                }
        }

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
                    // api target 1

            ViewBindingAdapter2.onClickCommand(this.webContainer, viewModelWebViewLoadCallback, false);
        }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // variable id 2 is the view model
            if (2 == variableId) {
                    setViewModel((NormalHomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NormalHomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x1 falls inside the 0x3 mask, so the next pass rebinds the click command.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
