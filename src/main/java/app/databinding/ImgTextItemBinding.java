/*
 * Binds one item layout to an ImgTextItemViewModel. The view model's graphicLesson observable
 * supplies the description, time and status shown in three text views, and the status also sets
 * the count text's label and color. setViewModel, onFieldChange and invalidateAll record changes
 * as bits in dirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and updates only the affected views. A tap on the count text goes through
 * ItemClickListener back to _internalCallbackOnClick. Every method first offers its call to the
 * static $ic interceptor and skips its own body when that returns a result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.kc.network.LessonGraphicV1;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.android.flexbox.FlexboxLayout;
import app.callback.ItemClickListener;

public class ImgTextItemBinding extends MineGraphicItemBinding implements ItemClickListener.ClickCallback {
    /**
     * Null unless class init receives an interceptor; every method below checks it before running
     * its own body.
     */
    public static Interceptable $ic;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the cover_fl view id to slot 4 of the array that mapBindings fills; stays null when the
     * interceptor handles class init.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public transient FieldHolder $fh;
    /**
     * Created once in the constructor with callback id 1, so its clicks reach
     * _internalCallbackOnClick; it is attached to countText only on a full rebind.
     */
    @Nullable
    public View.OnClickListener clickListener;
    /**
     * Pending-change bits: 1 means graphicLesson changed, 2 means the view model was replaced, and
     * 4 means full invalidation. The field starts at -1, and the constructor's invalidateAll
     * replaces that with 4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public ConstraintLayout rootLayout;

    // Lets the hotfix runtime install an interceptor; a handled class init skips the view id map.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1930188088, "Lg/c/d/i/b4;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Flag bit 1 means the interceptor ran class init itself, so the id map is
                    // left null and the default setup below is skipped.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930188088, "Lg/c/d/i/b4;");
                        viewIds = null;
                        break clinit;
                    }
                }
            }
            SparseIntArray sparseIntArray = new SparseIntArray();
            viewIds = sparseIntArray;
            sparseIntArray.put(R.id.cover_fl, 4);
        }
    }

    public ImgTextItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Collects the root view, the tagged views and cover_fl into a five-slot array that the
        // three-argument constructor unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIds));
    }

    private boolean onChangeViewModelGraphic(ObservableField<LessonGraphicV1> observableField, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65539, this, observableField, i)) != null) {
            return invokeLI.booleanValue;
        }
        // Only a change to the whole observable (property id 0) is recorded; any other property id
        // returns false, so no rebind follows.
        if (i != 0) {
            return false;
        }
        // Uses the same lock that executeBindings holds when it takes and clears the bits.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, view) == null) {
            // Each link from view model to lesson is checked for null; if any link is missing, the
            // click does nothing.
            ImgTextItemViewModel imgTextItemViewModel = this.viewModel;
            if (imgTextItemViewModel != null) {
                ObservableField<LessonGraphicV1> observableField = imgTextItemViewModel.graphicLesson;
                if (observableField != null) {
                    LessonGraphicV1 lessonGraphicV1 = observableField.get();
                    if (lessonGraphicV1 != null) {
                        // Passes the status read at click time, not the last bound one, together
                        // with the root view's context.
                        imgTextItemViewModel.showRejectDetail(getRoot().getContext(), lessonGraphicV1.status);
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            long dirtyFlags;
            synchronized (this) {
                // Reading and zeroing the bits in one locked step means a change that arrives
                // during binding sets fresh bits for another pass instead of being lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            ImgTextItemViewModel imgTextItemViewModel = this.viewModel;
            String description = null;
            String time = null;
            String statusText = null;
            boolean failed = false;
            int status = 0;
            if ((dirtyFlags & 7) != 0) {
                ObservableField<LessonGraphicV1> observableField = imgTextItemViewModel != null ? imgTextItemViewModel.graphicLesson : null;
                // Registers graphicLesson as observable slot 0, so its later changes reach
                // onFieldChange with i = 0; a null field drops the earlier registration.
                updateRegistration(0, observableField);
                LessonGraphicV1 lessonGraphicV1 = observableField != null ? observableField.get() : null;
                // With no lesson, status stays 0, the texts stay null and the normal color is
                // used.
                if (lessonGraphicV1 != null) {
                    status = lessonGraphicV1.status;
                    time = lessonGraphicV1.time;
                    description = lessonGraphicV1.description;
                }
                // Example: status 3 gives failed = true and the failed color; status 0 or 1 keeps
                // mine_status_normal_color.
                failed = status == 3;
                if ((dirtyFlags & 7) != 0) {
                    dirtyFlags |= failed ? 16 : 8;
                }
                if (imgTextItemViewModel != null) {
                    // The label comes from the view model even when the lesson is null, using
                    // status 0.
                    statusText = imgTextItemViewModel.getStatusText(status);
                }
            }
            int colorFromResource = (7 & dirtyFlags) != 0 ? ViewDataBinding.getColorFromResource(this.countText, failed ? R.color.mine_status_failed_color : R.color.mine_status_normal_color) : 0;
            if ((7 & dirtyFlags) != 0) {
                // As assigned here, titleText shows the description and descriptionText shows the
                // time.
                TextViewBindingAdapter.setText(this.titleText, description);
                TextViewBindingAdapter.setText(this.descriptionText, time);
                TextViewBindingAdapter.setText(this.countText, statusText);
                this.countText.setTextColor(colorFromResource);
            }
            // Only a full invalidation (bit 4) reattaches the click listener; a view model swap or
            // a lesson change leaves it as it is.
            if ((4 & dirtyFlags) != 0) {
                this.countText.setOnClickListener(this.clickListener);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            synchronized (this) {
                // Assigns rather than ORs, so the pending bits become exactly 4, which
                // executeBindings treats as covering text, color and listener.
                this.dirtyFlags = 4;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048581, this, new Object[]{Integer.valueOf(i), obj, Integer.valueOf(i2)})) != null) {
            return invokeCommon.booleanValue;
        }
        if (i != 0) {
            return false;
        }
        // Slot 0 is the only observable this binding registers, so any other slot id returns
        // false.
        return onChangeViewModelGraphic((ObservableField) obj, i2);
    }

    @Override
    public void setViewModel(@Nullable ImgTextItemViewModel imgTextItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, imgTextItemViewModel) == null) {
            this.viewModel = imgTextItemViewModel;
            synchronized (this) {
                this.dirtyFlags |= 2;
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
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048582, this, i, obj)) != null) {
            return invokeIL.booleanValue;
        }
        boolean z = true;
        // Only variable id 2 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (2 == i) {
            setViewModel((ImgTextItemViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    public ImgTextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Declares one observable slot; array slots 1 to 4 hold the child views, and slot 4 is
        // cover_fl from viewIds.
        super(dataBindingComponent, view, 1, (TextView) objArr[1], (FlexboxLayout) objArr[4], (TextView) objArr[3], (TextView) objArr[2]);
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(view);
        this.clickListener = new ItemClickListener(this, 1);
        // Sets bit 4 so the first executeBindings fills every view and attaches the listener.
        invalidateAll();
    }
}
