/*
 * Binds the PDF list item layout to a PdfEntry and exposes its cover image and its title and
 * subtitle text views as public fields. Items are either inflated from layout_item_pdf_list
 * through the inflate overloads or wrapped around an existing view with attach. All of these paths
 * end in ViewDataBinding, which returns the concrete subclass that implements setEntry.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.pdf.PdfEntry;

public abstract class PdfListItemBinding extends ViewDataBinding {
  public PdfListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView title, TextView subtitle) {
    // The local field count tells the base class how many observable values this item's binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Stays null until an entry is stored, so getEntry can return null.
   */
  @Bindable
  protected PdfEntry mEntry;

  @NonNull
  public ImageView cover;

  @NonNull
  public TextView title;

  @NonNull
  public TextView subtitle;


  @Nullable
  public PdfEntry getEntry() {
    return mEntry;
  }

  /**
   * Null is accepted, and getEntry returns mEntry as it stands.
   */
  public abstract void setEntry(@Nullable PdfEntry pdfEntry);

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item is returned
    // detached; with true it is added to root.
    return ViewDataBinding.<PdfListItemBinding>inflateInternal(inflater, R.layout.layout_item_pdf_list, root, attachToRoot, component);
  }

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied until the item is added
    // to a container.
    return ViewDataBinding.<PdfListItemBinding>inflateInternal(inflater, R.layout.layout_item_pdf_list, null, false, component);
  }

  public static PdfListItemBinding attach(@NonNull View view) {
    // Delegates with DataBindingUtil's default component; the view must be the root of a tree
    // built from layout_item_pdf_list.
    return attach(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfListItemBinding attach(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<PdfListItemBinding>bind(component, view, R.layout.layout_item_pdf_list);
  }
}
