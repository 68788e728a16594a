/*
 * Binds one lesson card layout to a LessonViewModel. Four observable fields (reason visibility,
 * radius, tag text and reason text), the view model's CardLesson and two click commands feed a
 * cover image, several text views and two clickable views. setViewModel, onFieldChange and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock, recomputes only the values whose masks match, and applies each group of
 * views under its own mask. Each method first offers its call to the static $ic interceptor and
 * skips its own body when that returns a result.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.eureka.page.profile.lesson.LessonViewModel;
import com.baidu.kc.network.CardLesson;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class LessonItemBinding extends LessonEditItemBinding {
  public static Interceptable $ic;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIdMap = null;
  public transient FieldHolder $fh;
  /**
   * Pending-change bits: 1 is slot 0 (reasonVisibility), 2 is slot 1 (radius), 4 is slot 2
   * (tagStr), 8 is slot 3 (reason), 16 means the view model was replaced, and 32 means full
   * invalidation. Bits 64 and 128 are set only on the local copy in executeBindings. The field
   * starts at -1 until the constructor's invalidateAll sets 32.
   */
  public long dirtyFlags = -1;
  @NonNull
  public ConstraintLayout rootLayout;

  // Lets the hotfix runtime install an interceptor for this class.
  static {
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult invokeClinit = interceptable.invokeClinit(1930188057, "Lg/c/d/i/b3;");
      if (invokeClinit != null) {
        Interceptable interceptor = invokeClinit.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // Flag bit 1 means the interceptor ran class init itself; this class has no other static
        // setup either way.
        if ((invokeClinit.flags & 1) != 0) {
          interceptable.invokePostClinit(1930188057, "Lg/c/d/i/b3;");
        }
      }
    }
  }

  public LessonItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
    // Maps nine views into the array that the three-argument constructor unpacks.
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdMap));
  }

  private boolean onChangeViewModelEmptyText(ObservableField<String> observableField, int i) {
    InterceptResult invokeLI;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLI = interceptable.invokeLI(65542, this, observableField, i)) != null) {
      return invokeLI.booleanValue;
    }
    // onFieldChange routes slot 2 (tagStr) here. A whole-field change (property id 0) sets bit 4;
    // other property ids return false.
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    return true;
  }

  private boolean onChangeViewModelProgress(ObservableField<Integer> observableField, int i) {
    InterceptResult invokeLI;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLI = interceptable.invokeLI(65539, this, observableField, i)) != null) {
      return invokeLI.booleanValue;
    }
    // onFieldChange routes slot 1 (radius) here. A whole-field change sets bit 2.
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    return true;
  }

  private boolean onChangeViewModelStatus(ObservableField<Integer> observableField, int i) {
    InterceptResult invokeLI;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLI = interceptable.invokeLI(65541, this, observableField, i)) != null) {
      return invokeLI.booleanValue;
    }
    // onFieldChange routes slot 0 (reasonVisibility) here. A whole-field change sets bit 1.
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  private boolean onChangeViewModelSubtitle(ObservableField<String> observableField, int i) {
    InterceptResult invokeLI;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLI = interceptable.invokeLI(65540, this, observableField, i)) != null) {
      return invokeLI.booleanValue;
    }
    // onFieldChange routes slot 3 (reason) here. A whole-field change sets bit 8.
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 8;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
      long dirtyFlags;
      // Reading and zeroing the bits in one locked step means changes that arrive mid-pass trigger
      // another pass.
      synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
      }
      LessonViewModel lessonViewModel = this.viewModel;
      BindingCommand<Object> playVideo;
      BindingCommand<Object> delClick;
      int radius;
      String playTime;
      String createTime;
      String title;
      String tagStr;
      int tagVisibility;
      String reason;
      int reasonVisibility;
      String srcUrl;
      // 63 covers every input bit; when none is set, all values stay null or 0, and each apply
      // step below is masked too, so no view is touched.
      if ((63 & dirtyFlags) != 0) {
        // Mask 48 means the view model was replaced or a full invalidation happened; only then are
        // the click commands and the lesson texts re-read.
        long viewModelFlags = dirtyFlags & 48;
        if (viewModelFlags != 0 && lessonViewModel != null) {
          playVideo = lessonViewModel.getPlayVideo();
          delClick = lessonViewModel.getDelClick();
        } else {
          playVideo = null;
          delClick = null;
        }
        if ((dirtyFlags & 49) != 0) {
          ObservableField<Integer> reasonVisibilityField = lessonViewModel != null ? lessonViewModel.getReasonVisibility() : null;
          // Registers reasonVisibility as slot 0, so its changes return through onFieldChange with
          // i = 0 and set bit 1.
          updateRegistration(0, reasonVisibilityField);
          // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
          // leaves progressText shown.
          reasonVisibility = ViewDataBinding.safeUnbox(reasonVisibilityField != null ? reasonVisibilityField.get() : null);
        } else {
          reasonVisibility = 0;
        }
        // The CardLesson is read here but not registered as an observable, so changes inside it
        // appear only after setViewModel or invalidateAll.
        if ((dirtyFlags & 50) != 0) {
          ObservableField<Integer> radiusField;
          CardLesson lesson;
          if (lessonViewModel != null) {
            radiusField = lessonViewModel.getRadius();
            lesson = lessonViewModel.getCardLesson();
          } else {
            radiusField = null;
            lesson = null;
          }
          updateRegistration(1, radiusField);
          Integer radiusValue = radiusField != null ? radiusField.get() : null;
          srcUrl = lesson != null ? lesson.srcUrl : null;
          radius = ViewDataBinding.safeUnbox(radiusValue);
          // Example: after a radius change, dirtyFlags = 2. This block runs with a fresh srcUrl
          // and radius, but viewModelFlags is 0, so the texts come out null; they are never
          // applied, because the 48 step below is skipped.
          if (viewModelFlags != 0 && lesson != null) {
            playTime = lesson.playTime;
            createTime = lesson.createTime;
            title = lesson.title;
          } else {
            createTime = null;
            title = null;
            playTime = null;
          }
        } else {
          createTime = null;
          radius = 0;
          title = null;
          srcUrl = null;
          playTime = null;
        }
        long tagFlags = dirtyFlags & 52;
        if (tagFlags != 0) {
          ObservableField<String> tagField = lessonViewModel != null ? lessonViewModel.getTagStr() : null;
          // Registers the tag field as slot 2, so its changes set bit 4.
          updateRegistration(2, tagField);
          tagStr = tagField != null ? tagField.get() : null;
          boolean isEmpty = TextUtils.isEmpty(tagStr);
          if (tagFlags != 0) {
            dirtyFlags |= isEmpty ? 128 : 64;
          }
          // View.GONE, so an empty or null tag hides subtitleText. Otherwise the tag shows
          // with View.VISIBLE.
          tagVisibility = isEmpty ? View.GONE : View.VISIBLE;
        } else {
          tagStr = null;
          tagVisibility = 0;
        }
        if ((dirtyFlags & 56) != 0) {
          ObservableField<String> reasonField = lessonViewModel != null ? lessonViewModel.getReason() : null;
          // Registers the reason field as slot 3, so its changes set bit 8.
          updateRegistration(3, reasonField);
          reason = reasonField != null ? reasonField.get() : null;
        } else {
          reason = null;
        }
      } else {
        reason = null;
        reasonVisibility = 0;
        playVideo = null;
        delClick = null;
        tagStr = null;
        tagVisibility = 0;
        createTime = null;
        srcUrl = null;
        radius = 0;
        title = null;
        playTime = null;
      }
      if ((dirtyFlags & 50) != 0) {
        // Reloads the cover from the lesson's srcUrl with the unboxed radius; a null radius gives
        // 0.
        ImageBindingAdapter.loadImage(this.coverImage, srcUrl, 0, radius, false);
      }
      if ((48 & dirtyFlags) != 0) {
        // As assigned here, titleText shows createTime, durationText shows playTime and priceText
        // shows the lesson title.
        TextViewBindingAdapter.setText(this.titleText, createTime);
        // playButton runs playVideo and statusIcon runs delClick; both are rebound only on a new
        // view model or a full invalidation.
        ViewBindingAdapter2.onClickCommand(this.playButton, playVideo, false);
        TextViewBindingAdapter.setText(this.durationText, playTime);
        ViewBindingAdapter2.onClickCommand(this.statusIcon, delClick, false);
        TextViewBindingAdapter.setText(this.priceText, title);
      }
      if ((56 & dirtyFlags) != 0) {
        // progressText gets its text and its visibility from separate observables, so each updates
        // on its own bit.
        TextViewBindingAdapter.setText(this.progressText, reason);
      }
      if ((49 & dirtyFlags) != 0) {
        this.progressText.setVisibility(reasonVisibility);
      }
      if ((dirtyFlags & 52) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, tagStr);
        this.subtitleText.setVisibility(tagVisibility);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
      return invokeV.booleanValue;
    }
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
      synchronized (this) {
        // Assigns 32, dropping any other pending bits; 32 is in every mask, so the next pass
        // recomputes and applies everything.
        this.dirtyFlags = 32;
      }
      requestRebind();
    }
  }

  @Override
  public boolean onFieldChange(int i, Object obj, int i2) {
    InterceptResult invokeCommon;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(i), obj, Integer.valueOf(i2)})) != null) {
      return invokeCommon.booleanValue;
    }
    // Slot ids match the updateRegistration calls in executeBindings; any id above 3 returns
    // false.
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            return false;
          }
          return onChangeViewModelSubtitle((ObservableField) obj, i2);
        }
        return onChangeViewModelEmptyText((ObservableField) obj, i2);
      }
      return onChangeViewModelProgress((ObservableField) obj, i2);
    }
    return onChangeViewModelStatus((ObservableField) obj, i2);
  }

  @Override
  public void setViewModel(@Nullable LessonViewModel lessonViewModel) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048576, this, lessonViewModel) == null) {
      this.viewModel = lessonViewModel;
      synchronized (this) {
        // Bit 16 is in masks 48, 49, 50, 52 and 56, so a new view model refreshes every view.
        this.dirtyFlags |= 16;
      }
      // Variable id 2 is the view model, the same id that setVariable accepts.
      notifyPropertyChanged(2);
      super.requestRebind();
    }
  }

  @Override
  public boolean setVariable(int i, @Nullable Object obj) {
    InterceptResult invokeIL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeIL = interceptable.invokeIL(1048581, this, i, obj)) != null) {
      return invokeIL.booleanValue;
    }
    boolean z = true;
    // Only variable id 2 is accepted; any other id returns false.
    if (2 == i) {
      setViewModel((LessonViewModel) obj);
    } else {
      z = false;
    }
    return z;
  }

  public LessonItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    // Declares four observable slots; array slot 0 is the root and slots 1 to 8 are the child
    // views passed to the parent binding.
    super(dataBindingComponent, view, 4, (ImageView) objArr[2], (TextView) objArr[6], (ImageButton) objArr[7], (TextView) objArr[3], (ImageView) objArr[4], (TextView) objArr[8], (TextView) objArr[5], (TextView) objArr[1]);
    // Clearing the tags removes the markers that mapBindings used to locate these views.
    this.coverImage.setTag(null);
    this.titleText.setTag(null);
    this.playButton.setTag(null);
    this.durationText.setTag(null);
    this.rootLayout = (ConstraintLayout) objArr[0];
    this.rootLayout.setTag(null);
    this.statusIcon.setTag(null);
    this.progressText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(view);
    // Sets bit 32 so the first pass binds every view.
    invalidateAll();
  }
}
