/*
 * Binds one timeline row to a HistoryItemViewModel: a year text, a cover image whose URL and
 * visibility come from observable fields, and a click command on the row layout. Dirty bits link
 * these parts: onFieldChange sets bits 1, 2 and 4 when yearText, picCalendar or hasPic change,
 * setViewModel sets bit 8 and invalidateAll sets bit 16. executeBindings snapshots and clears the
 * bits under the lock, re-registers the fields it reads and writes only views whose inputs are
 * dirty. Each non-constructor method first offers its call to the static $ic interceptor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import app.todayhistory.observer.HistoryItemViewModel;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;

public class TimelineItemBinding extends TodayHistoryItemBinding {
    // Hot-fix interceptor; a non-null result it returns replaces the method's own work.
    public static Interceptable $ic;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds;
    public transient FieldHolder $fh;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 16, and since every
     * mask below includes 16 the first pass binds everything.
     */
    public long dirtyFlags = -1;
    @NonNull
    public ConstraintLayout root;

    static {
        // The hot-fix runtime may take over static initialization, leaving the view ids unset.
        SparseIntArray ids = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init:
        {
            // Without an installed interceptor the id table below is always built.
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1930201573, "Lg/c/d/i/p5;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930201573, "Lg/c/d/i/p5;");
                        break init;
                    }
                }
            }
            // Slots 4 to 8 are found by layout id; slots 1 to 3 are absent here, so mapBindings
            // finds them through their binding tags, and slot 0 is the root.
            ids = new SparseIntArray();
            ids.put(R.id.top_space, 4);
            ids.put(R.id.year_circle, 5);
            ids.put(R.id.time_line, 6);
            ids.put(R.id.item_title, 7);
            ids.put(R.id.item_content, 8);
        }
        viewIds = ids;
    }

    public TimelineItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine slots cover indices 0 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIds));
    }

    @Override
    public void setViewModel(@Nullable HistoryItemViewModel historyItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, historyItemViewModel) == null) {
            this.viewModel = historyItemViewModel;
            synchronized (this) {
                // Bit 8 is in every mask in executeBindings, so a new model refreshes the click
                // command, image, visibility and year text together.
                this.dirtyFlags |= 8;
            }
            // Property id 2 is the same id setVariable accepts for the model.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            int imageOption;
            BindingCommand bindingCommand;
            String yearText;
            String picUrl;
            String yearValue;
            boolean showPic = false;
            int coverVisibility = 0;
            long dirty;
            synchronized (this) {
                // Snapshotting and clearing together under the lock means a field change that
                // arrives during the rebind sets a fresh bit for the next pass instead of being
                // lost.
                dirty = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            HistoryItemViewModel historyItemViewModel = this.viewModel;
            // 31 is the union of input bits 1 to 16; with none set, every value takes its default
            // and every view-writing check below is skipped too.
            if ((31 & dirty) != 0) {
                // Mask 26 = 2|8|16: picCalendar changed, a new model arrived, or everything was
                // invalidated.
                if ((dirty & 26) != 0) {
                    ObservableField<String> observableField;
                    if (historyItemViewModel != null) {
                        // imageOption is 5 when a model is present and 0 otherwise; it is passed
                        // unchanged to loadImage.
                        imageOption = 5;
                        observableField = historyItemViewModel.picCalendar;
                    } else {
                        imageOption = 0;
                        observableField = null;
                    }
                    // Registering slot 1 to picCalendar, or clearing it when null, routes its
                    // changes to onFieldChange with localFieldId 1, which sets bit 2 and so
                    // re-enters this branch.
                    updateRegistration(1, observableField);
                    if (observableField != null) {
                        picUrl = observableField.get();
                    } else {
                        picUrl = null;
                    }
                } else {
                    imageOption = 0;
                    picUrl = null;
                }
                // Mask 24 = 8|16: clickCommand is a plain field with no registration, so it is
                // re-read only for a new model or a full invalidation.
                if ((dirty & 24) == 0 || historyItemViewModel == null) {
                    bindingCommand = null;
                } else {
                    bindingCommand = historyItemViewModel.clickCommand;
                }
                // Mask 25 = 1|8|16; registering yearText in slot 0 makes its changes set bit 1.
                if ((dirty & 25) != 0) {
                    ObservableField<String> observableField2 = historyItemViewModel != null ? historyItemViewModel.yearText : null;
                    updateRegistration(0, observableField2);
                    if (observableField2 != null) {
                        yearValue = observableField2.get();
                    } else {
                        yearValue = null;
                    }
                } else {
                    yearValue = null;
                }
                // Mask 28 = 4|8|16; hasPic is registered in slot 2, and safeUnbox turns a missing
                // field or a null value into false.
                if ((28 & dirty) != 0) {
                    ObservableField<Boolean> observableField3 = historyItemViewModel != null ? historyItemViewModel.hasPic : null;
                    updateRegistration(2, observableField3);
                    if (ViewDataBinding.safeUnbox(observableField3 != null ? observableField3.get() : null)) {
                        showPic = true;
                    }
                    if ((dirty & 28) != 0) {
                        if (showPic) {
                            dirty |= 64;
                        } else {
                            dirty |= 32;
                        }
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so a row without a picture hides the
                    // cover image and frees its space.
                    if (showPic) {
                        coverVisibility = 0;
                    } else {
                        coverVisibility = 8;
                    }
                }
                yearText = yearValue;
            } else {
                bindingCommand = null;
                yearText = null;
                picUrl = null;
                imageOption = 0;
            }
            // Each write is guarded by the mask that computed its value, so a value left at its
            // null default on an unrelated pass is never written. For example, a hasPic change
            // alone gives dirty 4: only the 28 check passes, so visibility updates while the
            // image, text and click command stay as they were.
            if ((24 & dirty) != 0) {
                ViewBindingAdapter2.onClickCommand(this.rootLayout, bindingCommand, false);
            }
            if ((dirty & 28) != 0) {
                this.coverImage.setVisibility(coverVisibility);
            }
            if ((dirty & 26) != 0) {
                // picUrl is null when the model or picCalendar is missing; the 0 and false
                // arguments are fixed.
                ImageBindingAdapter.loadImage(this.coverImage, picUrl, 0, imageOption, false);
            }
            if ((dirty & 25) != 0) {
                TextViewBindingAdapter.setText(this.summaryText, yearText);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                // Overwriting any pending bits with 16 loses nothing, because 16 is in every mask
                // and so forces every view to refresh.
                this.dirtyFlags = 16;
            }
            requestRebind();
        }
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65540, this, observableField, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // Reached for local field 0, registered to yearText; bit 1 feeds mask 25 and so the
        // summary text. Field ids other than 0 are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65539, this, observableField, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // Reached for local field 1, registered to picCalendar; bit 2 feeds mask 26 and so the
        // image load.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVisible(ObservableField<Boolean> observableField, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65541, this, observableField, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // Reached for local field 2, registered to hasPic; bit 4 feeds mask 28 and so the cover
        // visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // The cases match the slots given to updateRegistration in executeBindings: 0 yearText, 1
        // picCalendar, 2 hasPic. A true result makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 2:
                return onChangeVisible((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048581, this, variableId, variable);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        // Only id 2 is accepted and its value is cast to HistoryItemViewModel; any other id
        // returns false.
        if (2 != variableId) {
            return false;
        }
        setViewModel((HistoryItemViewModel) variable);
        return true;
    }

    public TimelineItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The count 3 gives one observable-field slot for each of the localFieldIds 0 to 2 used by
        // updateRegistration.
        super(dataBindingComponent, view, 3, (ConstraintLayout) bindings[2], (TextView) bindings[8], (ImageView) bindings[3], (TextView) bindings[7], (ImageView) bindings[6], (View) bindings[4], (ImageView) bindings[5], (TextView) bindings[1]);
        // Bound views keep binding tags from the layout until they are cleared here; setRootTag
        // then tags the root view with this binding.
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(view);
        // Sets dirty bit 16 and schedules the first full bind.
        invalidateAll();
    }
}
