/*
 * Binds a tabs-and-pager layout to a SelsarixViewModel, though no view receives a value from it.
 * The constructor maps four slots, hands the divider, tab strip and pager to the superclass, and
 * then invalidates. With zero observable fields, onFieldChange always returns false, and
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SelsarixViewModel;
import com.baidu.kc.widget.tab.PagerSlidingTabStrip;
import com.baidu.kc.widget.viewpager.FixedViewPager;

public class UserTabsBinding extends FragmentSelsarixBinding {
  
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  public static final SparseIntArray viewIdMap;
  @NonNull
  public ConstraintLayout rootLayout;
  
  static {
    includes = null;
    // These ids take slots 1 to 3 and slot 0 is the root, which gives the array size of 4 passed
    // to mapBindings.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.user_tabs, 1);
    viewIdMap.put(R.id.user_info_divider, 2);
    viewIdMap.put(R.id.user_viewpager, 3);
  }
  
  public long dirtyFlags = -1;
  
  public UserTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }
  public UserTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable slots are registered.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (PagerSlidingTabStrip) bindings[1]
        , (FixedViewPager) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit used; it keeps hasPendingBindings true until executeBindings runs.
        dirtyFlags = 0x2L;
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
      setViewModel((SelsarixViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setViewModel(@Nullable SelsarixViewModel ViewModel) {
    // Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
    // never reads it.
    this.viewModel = ViewModel;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
  
  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
