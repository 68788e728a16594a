/*
 * Binds the PDF list screen, whose only bound data is the view model, handed to the included
 * toolbar layout as its ToolbarViewModel. Invalidation, pending-binding checks and the lifecycle
 * owner are all forwarded to that included toolbar binding. The toolbar's bindings are then run at
 * the end of each executeBindings pass. In mDirtyFlags, bit 0x1 marks a toolbar change, 0x2 a new
 * view model and 0x4 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.baike.R;
import com.baidu.eureka.page.pdf.PdfListViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import app.databinding.toolbar.ToolbarBinding;

public class PdfListFragmentBinding extends FragmentPdfListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are four slots: the root at 0, the empty view at 1, the included toolbar at 2 and the
    // recycler view at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
    new String[] {"layout_toolbar"},
    new int[] {2},
    new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_view, 1);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  public ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public PdfListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public PdfListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (View) bindings[1]
        , (VSRecyclerView) bindings[3]
        , (ToolbarBinding) bindings[2]
        );
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
   // Also invalidates the included toolbar binding, so its views refresh along with this one.
   includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      // Pending work in the included toolbar binding counts as pending here too.
      if (includedBinding.hasPendingBindings()) {
      return true;
    }
  return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // variable id 2 is the view model
      if (2 == variableId) {
      setViewModel((PdfListViewModel) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PdfListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on to the included toolbar binding.
    includedBinding.setLifecycleOwner(lifecycleOwner);

  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarViewModel toolbarViewModel = null;
    PdfListViewModel viewModel = this.viewModel;
    // Only bits 0x2 and 0x4 select this path. The view model itself serves as the toolbar's view
    // model, so a null view model clears the toolbar's.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        // read viewModel
        toolbarViewModel = viewModel;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.includedBinding.setToolbarViewModel(toolbarViewModel);
    }
    // Runs on every pass, even when no bit here was set, so pending toolbar changes are flushed
    // together with this binding.
    ViewDataBinding.executeBindingsOn(includedBinding);
  }
}
