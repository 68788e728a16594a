/*
 * Binds a customer-service screen's views to a CustomerServiceViewModel, using a bit mask of
 * pending changes. setViewModel, invalidateAll and the phone-number observable each set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears that mask under the
 * object lock. It then hands the view model's five commands to the radio group, the edit text and
 * three clickable views, and sets the back image's visibility from whether the phone number is
 * empty. The phone-number field is watched through updateRegistration slot 0, and its callbacks
 * arrive in onFieldChange.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.adapter.radio.RadioGroupBindingHelper;
import app.ui.binding.adapter.text.TextBindingHelper;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;

public class CustomerServiceBinding extends FragmentUserCustomerServiceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These ids have no binding expressions but still need references; each number is the view's
    // slot in the 12-entry array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_view, 6);
    sViewsWithIds.put(R.id.user_topbar_bg, 7);
    sViewsWithIds.put(R.id.user_topbar_name, 8);
    sViewsWithIds.put(R.id.user_title, 9);
    sViewsWithIds.put(R.id.phone_number_title, 10);
    sViewsWithIds.put(R.id.answer_time_title, 11);
  }

  // views
  @NonNull
  public ConstraintLayout rootLayout;

  /**
   * Starts with all bits set. The constructor's invalidateAll then replaces it with 0x4, which
   * falls inside both masks tested in executeBindings, so the first pass binds everything.
   */
  public long dirtyFlags = -1;

  public CustomerServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public CustomerServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[11]
        , (RadioGroup) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (EditText) bindings[2]
        , (ImageView) bindings[3]
        , (View) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[8]
    );
    // Clearing the tags removes the binding markers from the bound views. setRootTag ties the root
    // to this binding, and invalidateAll schedules the first full bind.
    this.optionGroup.setTag(null);
    this.phoneText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.inputEdit.setTag(null);
    this.backImage.setTag(null);
    this.callImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable CustomerServiceViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 makes the next pass rebind the commands and re-read the phone number; 2 is the
      // same id that setVariable accepts.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and zeroing the mask together under the lock means a change marked during the pass
      // below lands in a fresh mask and triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int backImageVisibility = 0;
    CustomerServiceViewModel viewModel = this.mViewModel;
    ObservableField<String> title = null;

    BindingCommand telephoneCommand = null;
    BindingCommand extraCommand = null;
    BindingCommand callExtraCommand = null;
    BindingCommand<String> optionCommand = null;
    BindingCommand<String> errorCommand = null;

    String javaLangStringValue = null;

    // 0x7 covers any change: phone number (0x1), view model (0x2) or full invalidation (0x4). For
    // example, a phone-number update sets only 0x1, so this block runs but the 0x6 blocks are
    // skipped and the existing listeners stay in place.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.extraOptions
          extraCommand = viewModel.extraOptions;
          // read viewModel.statusOptions
          optionCommand = viewModel.statusOptions;
          // read viewModel.phoneOptions
          telephoneCommand = viewModel.phoneOptions;
          // read viewModel.errorOptions
          errorCommand = viewModel.errorOptions;
          // read viewModel.timeOptions
          callExtraCommand = viewModel.timeOptions;

        }
      }

      if (viewModel != null) {
        // read viewModel.phoneNumber
        title = viewModel.phoneNumber;
      }
      // Registering slot 0 even when title is null moves the listener to the current view model's
      // field, so later edits to it reach onFieldChange.
      updateRegistration(0, title);

      if (title != null) {
        // read viewModel.phoneNumber.get()
        javaLangStringValue = title.get();
      }
      boolean titleIsEmpty = TextUtils.isEmpty(javaLangStringValue);
      if ((dirtyFlags & 0x7L) != 0) {
        if (titleIsEmpty) {
          dirtyFlags |= 0x10L;
          } else {
          dirtyFlags |= 0x8L;
        }
      }

      // read TextUtils.isEmpty(viewModel.phoneNumber.get()) ? View.INVISIBLE : View.VISIBLE
      backImageVisibility = (titleIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      RadioGroupBindingHelper.bindOnCheckedChange(this.optionGroup, optionCommand);
      ViewBindingAdapter2.onClickCommand(this.phoneText, telephoneCommand , false);
      TextBindingHelper.setTextChangedCommand(inputEdit, errorCommand);
      ViewBindingAdapter2.onClickCommand(this.backImage, extraCommand , false);
      ViewBindingAdapter2.onClickCommand(this.callImage, callExtraCommand , false);

    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.backImage.setVisibility(backImageVisibility);

    }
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
    synchronized (this) {
      // This is an assignment, not an OR: any pending bits are replaced by 0x4, which alone forces
      // both binding blocks.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField<String> Title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          // Only field id 0 marks the phone number dirty; other ids return false and cause no
          // rebind.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((CustomerServiceViewModel) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel.phoneNumber
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): TextUtils.isEmpty(viewModel.phoneNumber.get()) ? View.INVISIBLE : View.VISIBLE
      flag 4 (0x10L): TextUtils.isEmpty(viewModel.phoneNumber.get()) ? View.INVISIBLE : View.VISIBLE
  flag mapping end*/
}
