/*
 * Binds a preview layout's views to a PreviewViewModel. The constructor maps the inflated view
 * tree into a nine-slot array, hands the views to the superclass, then calls invalidateAll to
 * schedule a first pass. The dirtyFlags bitmask, guarded by synchronized(this), is the shared
 * state. setViewModel, invalidateAll and the selectedNum listener each set bits, and
 * executeBindings reads and clears them to decide what to push. That pass sets the counter text
 * and color from selectedNum, and it rebinds three click commands only when the view model was
 * replaced or everything was invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.album.preview.PreviewViewModel;
import com.baidu.kc.widget.viewpager.FixedViewPager;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class PreviewBinding extends AlbumPreviewBinding {
  
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  public static final SparseIntArray viewIdMap;
  @NonNull
  public ConstraintLayout rootLayout;
  
  static {
    includes = null;
    // Maps ids of views without binding expressions to slots 4 to 8 of the bindings array; slot 0
    // is the root and slots 1 to 3 are the tagged views cleared in the constructor.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.viewpager, 4);
    viewIdMap.put(R.id.status_bar_view, 5);
    viewIdMap.put(R.id.user_topbar_bg, 6);
    viewIdMap.put(R.id.user_topbar_name, 7);
    viewIdMap.put(R.id.number_tv, 8);
  }
  
  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4. Bit 0x1
   * means selectedNum changed, 0x2 means the view model was replaced, and 0x4 means a full rebind.
   */
  public long dirtyFlags = -1;
  
  public PreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the array size: slot 0 for the root, 1 to 3 for tagged views, and 4 to 8 from
    // viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }
  public PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, used as local field 0 for viewModel.selectedNum.
    super(bindingComponent, root, 1
        , (TextView) bindings[8]
        , (View) bindings[5]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[7]
        , (FixedViewPager) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags the layout used for binding lookup, now that mapping is done.
    this.rootLayout.setTag(null);
    this.pageCounter.setTag(null);
    this.bottomBar.setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because 0x4 alone is enough: every check in executeBindings
        // masks with 0x6 or 0x7, and both include it.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the view model variable id
    if (2 == variableId) {
      setViewModel((PreviewViewModel) variable);
    }
    else {
      // Any other id returns false, so the caller knows this binding does not handle that
      // variable.
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setViewModel(@Nullable PreviewViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read the commands and selectedNum from the new model;
      // notifyPropertyChanged(2) tells listeners of the bindable viewModel property.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the selectedNum field registered in executeBindings; other ids return
        // false, so no rebind follows.
        return onCountChanged((ObservableField) object, fieldId);
        default:
            return false;
    }
  }
  private boolean onCountChanged(ObservableField<Integer> ObservableField, int fieldId) {
    // Only fieldId 0 counts as a change here. Marking 0x1 and returning true lets the base class
    // schedule a rebind, and any other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean viewModelSelectedNumGreaterThanInteger = false;
    int pageCounterAndroidColorWhitePageCounterAndroidColorColor_white_30 = 0;
    java.lang.String viewModelSelectedNumGetResourcesGetStringViewModelSelectedNum = null;
    BindingCommand<Object> viewModelOkBtnClicked = null;
    BindingCommand<Object> viewModelBackBtnClicked = null;
    PreviewViewModel viewModel = this.viewModel;
    BindingCommand<Object> viewModelSubscriptBtnClicked = null;
    java.lang.Integer viewModelSelectedNum = null;
    ObservableField<java.lang.Integer> viewModelSelectedNum_1 = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // Commands are re-read only for 0x2 or 0x4. A count-only change (0x1) leaves them null,
        // and that is harmless because the command block below also runs only under 0x6.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // read viewModel.backBtnClicked
            viewModelBackBtnClicked = viewModel.getBackBtnClicked();
            // read viewModel.okBtnClicked
            viewModelOkBtnClicked = viewModel.getOkBtnClicked();
            // read viewModel.subscriptBtnClicked
            viewModelSubscriptBtnClicked = viewModel.getSubscriptBtnClicked();
        }

          if (viewModel != null) {
            // read viewModel.selectedNum
            viewModelSelectedNum_1 = viewModel.getSelectedNum();
          }
          // Moves the listener to the current field, or drops it when the model or field is null,
          // so later set() calls reach onCountChanged.
          updateRegistration(0, viewModelSelectedNum_1);


          if (viewModelSelectedNum_1 != null) {
            // read viewModel.selectedNum.get()
            viewModelSelectedNum = viewModelSelectedNum_1.get();
          }


          // read viewModel.selectedNum.get() > 0
          viewModelSelectedNumGreaterThanInteger = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedNum)) > (0);
        // safeUnbox turns a null count into 0. Example: a count of 3 gives true and sets 0x10 and
        // 0x40, so the text becomes submit_num formatted with 3, shown in white. A count of 0 or
        // null gives false and sets 0x8 and 0x20, so the text is the plain submit string in
        // color_white_30.
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelSelectedNumGreaterThanInteger) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }
        // read viewModel.selectedNum.get() > 0 ? @color/white : @color/color_white_30
        pageCounterAndroidColorWhitePageCounterAndroidColorColor_white_30 = viewModelSelectedNumGreaterThanInteger ? getColorFromResource(pageCounter, R.color.white) : getColorFromResource(pageCounter, R.color.color_white_30);
    }

    // 0x40 is set only by the branch above in this pass, so the formatted text is built only when
    // the count is positive.
    if (((dirtyFlags & 0x40L) != 0)) {
        // format @string/submit_num with viewModel.selectedNum.get()
        viewModelSelectedNumGetResourcesGetStringViewModelSelectedNum = pageCounter.getResources().getString(R.string.submit_num, viewModelSelectedNum);
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // When the count is not positive, the plain submit string is used instead of the formatted
        // text.
        if (!viewModelSelectedNumGreaterThanInteger) {
            viewModelSelectedNumGetResourcesGetStringViewModelSelectedNum = pageCounter.getResources().getString(R.string.submit);
        }
    }
    else {
        // Without bits 0x1, 0x2 or 0x4, nothing below touches the views, so this null is never
        // applied.
        viewModelSelectedNumGetResourcesGetStringViewModelSelectedNum = null;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageCounter, viewModelSelectedNumGetResourcesGetStringViewModelSelectedNum);
        this.pageCounter.setTextColor(pageCounterAndroidColorWhitePageCounterAndroidColorColor_white_30);
    }
    // Runs for a new model or a full rebind; with a null model, all three commands are passed as
    // null.
    if ((dirtyFlags & 0x6L) != 0) {
        app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.pageCounter, viewModelOkBtnClicked, false);
        app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.bottomBar, viewModelSubscriptBtnClicked, false);
        app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.thumbnail, viewModelBackBtnClicked, false);
    }
  }
}
