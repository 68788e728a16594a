/*
 * Binds the publish header layout, which holds no binding expressions: it locates the header views
 * by id and wraps the audio ViewStub in a proxy. The view model is only stored, and
 * executeBindings just clears the flags. If the audio stub has been inflated, executeBindings also
 * runs the stub's own bindings. mDirtyFlags uses the single bit 0x2, set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.baidu.baike.R;
import com.baidu.eureka.page.publish.CommonPublishViewModel;

public class PublishFragmentBinding extends LayoutCommonPublishHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {

    // Nine slots in all: the root ConstraintLayout is slot 0, and these ids fill slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_container, 1);
    sViewsWithIds.put(R.id.audio_container, 2);
    sViewsWithIds.put(R.id.audio_view_stub, 3);
    sViewsWithIds.put(R.id.doc_container, 4);
    sViewsWithIds.put(R.id.doc_icon, 5);
    sViewsWithIds.put(R.id.doc_title, 6);
    sViewsWithIds.put(R.id.publish_input, 7);
    sViewsWithIds.put(R.id.publish_input_count, 8);
  }
  public long mDirtyFlags = -1L;
  public PublishFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public PublishFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An observable count of 0 means nothing is watched, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[3])
        , (RelativeLayout) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (EditText) bindings[7]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        );
    // Links the stub to this binding, so that a layout later inflated from it is bound as part of
    // this one.
    this.audioViewStub.setContainingBinding(this);
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
      setViewModel((CommonPublishViewModel) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommonPublishViewModel ViewModel) {
    // Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // getBinding stays null until the stub is inflated, so the audio layout's bindings run only
    // after inflation.
    if (this.audioViewStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.audioViewStub.getBinding());
    }
  }
}
