/*
 * Gives typed access to the title text and the separator view of the layout_item_tag_title layout,
 * and carries a LessonContentTag as its bound data. The static inflate and bind overloads all end
 * in ViewDataBinding with R.layout.layout_item_tag_title, and the short forms fill in the default
 * component from DataBindingUtil. A caller inflates or binds first, then hands the tag to setTag,
 * whose body lives in a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.kc.network.LessonContentTag;

public abstract class ItemTagTitleBinding extends ViewDataBinding {
  @NonNull
  public View separator;

  @NonNull
  public TextView titleText;

  @Bindable
  protected LessonContentTag tag;

  /**
   * titleText comes before separator here, the reverse of the field declarations above.
   */
  public ItemTagTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.separator = separator;
  }

  public abstract void setTag(@Nullable LessonContentTag tag);

  /**
   * Returns the tag field as stored by the subclass's setTag; it is null until a tag is stored.
   */
  @Nullable
  public LessonContentTag getTag() {
    return tag;
  }

  @NonNull
  public static ItemTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagTitleBinding>inflateInternal(inflater, R.layout.layout_item_tag_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemTagTitleBinding>inflateInternal(inflater, R.layout.layout_item_tag_title, null, false, component);
  }

  public static ItemTagTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTagTitleBinding)bind(component, view, R.layout.layout_item_tag_title);
  }
}
