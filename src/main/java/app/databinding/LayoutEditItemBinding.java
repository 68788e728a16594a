/*
 * Gives typed access to the delete button and label of an editable item layout, plus the edit item
 * view model the layout binds. An instance comes from a static inflate method, which inflates the
 * layout resource, or from bind on a view already inflated from it. The model is supplied later
 * through the abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.profile.EditItemViewModel;

public abstract class LayoutEditItemBinding extends ViewDataBinding {
  @NonNull
  public ImageButton deleteButton;

  @NonNull
  public TextView labelText;

  /**
   * Backing field for the bindable edit item model; the getter returns null until a model is set.
   */
  @Bindable
  protected EditItemViewModel mEditItemViewModel;

  public LayoutEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton, TextView labelText) {
    // The base constructor takes the component, root and observable field count before the two
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.labelText = labelText;
  }

  /**
   * Abstract, so a concrete subclass defines how the model reaches the button and label.
   */
  public abstract void setEditItemViewModel(@Nullable EditItemViewModel editItemViewModel);

  @Nullable
  public EditItemViewModel getEditItemViewModel() {
    return mEditItemViewModel;
  }

  @NonNull
  public static LayoutEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<LayoutEditItemBinding>inflateInternal(inflater, R.layout.layout_edit_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the returned root is detached and needs adding to a container.
    return ViewDataBinding.<LayoutEditItemBinding>inflateInternal(inflater, R.layout.layout_edit_item, null, false, component);
  }

  public static LayoutEditItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general ViewDataBinding type; the view must have been inflated from the edit
    // item layout.
    return (LayoutEditItemBinding)bind(component, view, R.layout.layout_edit_item);
  }
}
