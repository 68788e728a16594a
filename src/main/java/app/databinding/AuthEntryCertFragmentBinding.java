/*
 * Binds the authentication-entry certificate screen layout to an AuthEntryCertViewModel and
 * exposes its title, container, list, content and toolbar views as public fields. The static
 * inflate overloads build the view tree from fragment_auth_entry_cert, while attach wraps a view
 * tree that already exists. Every path ends in ViewDataBinding, which returns the concrete
 * subclass that implements setViewModel. Overloads without a component argument pass
 * DataBindingUtil's default component along.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.toolbar.ToolbarBinding;
import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthEntryCertViewModel;

public abstract class AuthEntryCertFragmentBinding extends ViewDataBinding {
  public AuthEntryCertFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, RelativeLayout container, RecyclerView list,
      ConstraintLayout content, ToolbarBinding toolbar) {
    // The local field count tells the base class how many observable values this layout's binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.list = list;
    this.content = content;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as nested in this one, so binding work run on this
    // binding also reaches the toolbar.
    setContainedBinding(this.toolbar);
  }

  /**
   * Stays null until a model is stored, for example through setViewModel, so getViewModel can
   * return null.
   */
  @Bindable
  protected AuthEntryCertViewModel mViewModel;

  @NonNull
  public TextView title;

  @NonNull
  public RelativeLayout container;

  @NonNull
  public RecyclerView list;

  @NonNull
  public ConstraintLayout content;

  @NonNull
  public ToolbarBinding toolbar;


  @Nullable
  public AuthEntryCertViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AuthEntryCertViewModel viewModel);

  @NonNull
  public static AuthEntryCertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root view is added to root; with false, root only supplies
    // layout parameters and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthEntryCertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthEntryCertFragmentBinding>inflateInternal(inflater, R.layout.fragment_auth_entry_cert, root, attachToRoot, component);
  }

  @NonNull
  public static AuthEntryCertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthEntryCertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the layout's root element are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<AuthEntryCertFragmentBinding>inflateInternal(inflater, R.layout.fragment_auth_entry_cert, null, false, component);
  }

  public static AuthEntryCertFragmentBinding attach(@NonNull View view) {
    return attach(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthEntryCertFragmentBinding attach(@NonNull View view,
      @Nullable Object component) {
    // Uses the given view as the layout's root instead of inflating, so it has to be the root of a
    // tree built from fragment_auth_entry_cert.
    return ViewDataBinding.<AuthEntryCertFragmentBinding>bind(component, view, R.layout.fragment_auth_entry_cert);
  }
}
