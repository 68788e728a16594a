/*
 * Binds an album cell: it loads the cover image from the URL of the view model's current Album and
 * attaches the view model's item and subscript click commands to the cover image and the frame
 * layout. Setting the view model, invalidating, or a change in the observed album field each sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the views that the set bits call for. Bit 0x1 marks an album-field change, 0x2
 * a new view model and 0x4 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.album.Album;
import app.album.AlbumItemViewModel;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;

public class AlbumItemBinding extends LayoutAlbumItemPhotoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps views that have ids but no binding expression to their slots in the array filled by
    // mapBindings. Slots 0 to 2 hold the root, the cover image and the frame layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subscript_vg, 3);
    sViewsWithIds.put(R.id.number_tv, 4);
    sViewsWithIds.put(R.id.mask_view, 5);
  }
  
  @NonNull
  public ConstraintLayout rootLayout;
  @NonNull
  public FrameLayout frameLayout;
  public long mDirtyFlags = -1L;
  public AlbumItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observables this binding watches, matching the single local field id
    // 0 handled in onFieldChange.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (View) bindings[5]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[3]
        );
    coverImage.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.frameLayout = (FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x4, which lies inside both masks in executeBindings, so the next
        // pass refreshes the image and both click commands.
        mDirtyFlags = 4;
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
      // variable id 2 is the view model
      if (2 == variableId) {
      setViewModel((AlbumItemViewModel) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlbumItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 lies inside both the 0x6 and 0x7 masks, so a new view model rebinds the image
        // and the click commands.
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAlbumItem((ObservableField<Album>) object
            , fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAlbumItem(ObservableField<Album> ViewModelAlbumItem, int fieldId) {
    // Only fieldId 0 dirties the binding; any other id returns false and no rebind follows.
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
    // The flags are read and cleared under one lock, so a change recorded after this block is kept
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelAlbumItemImageUrl = null;
    AlbumItemViewModel viewModel = this.viewModel;
    ObservableField<Album> viewModelAlbumItem = null;
    Album viewModelAlbumItemGet = null;
    BindingCommand<Object> viewModelSubscriptBtnClickedViewModel = null;
    BindingCommand<Object> viewModelItemClickedViewModel = null;
    if ((dirtyFlags & 0x7L) != 0) {
      // For example, after only an album-field change dirtyFlags is 0x1: 0x1 & 0x6 is 0, so the
      // click commands are left as they are, while 0x1 & 0x7 still reloads the image.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.subscriptBtnClicked
          viewModelSubscriptBtnClickedViewModel = viewModel.getSubscriptBtnClicked();
          // read viewModel.itemClicked
          viewModelItemClickedViewModel = viewModel.getItemClicked();
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.albumItem
          viewModelAlbumItem = viewModel.getAlbumItem();
        }
        // Re-registers local field 0 on the current album field so that a later set on it reaches
        // onFieldChange. A null view model passes null here.
        updateRegistration(0, viewModelAlbumItem);
      
        if (viewModelAlbumItem != null) {
          // read viewModel.albumItem.get()
          viewModelAlbumItemGet = viewModelAlbumItem.get();
        }
        // A null view model, field or Album leaves the URL null, and that null is still passed to
        // loadImage.
        if (viewModelAlbumItemGet != null) {
          viewModelAlbumItemImageUrl = viewModelAlbumItemGet.getUrl();
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageBindingAdapter.loadImage(this.coverImage, viewModelAlbumItemImageUrl, 0, 0f, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter2.onClickCommand(this.coverImage, viewModelItemClickedViewModel, false);
      ViewBindingAdapter2.onClickCommand(this.frameLayout, viewModelSubscriptBtnClickedViewModel, false);
    }
  }
}
