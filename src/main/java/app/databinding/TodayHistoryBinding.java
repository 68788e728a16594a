/*
 * Binds the today-in-history screen's views to a view model. The header layout is hidden while the
 * model's guideShown flag is true, and three click commands from the model are attached to the
 * back button, the today button and the title view. guideShown is the only observed value; the
 * commands are plain fields, read only when the model is set or the binding is invalidated.
 * Setters and onFieldChange OR bits into mDirtyFlags under the lock and request a rebind.
 * executeBindings then takes and clears the bits and updates only the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.baike.R;

public class TodayHistoryBinding extends TodayHistoryFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 16 are looked up by view id, and each slot number must equal the index the
        // three-argument constructor reads; for example view_pager at 14 becomes the ViewPager2
        // from bindings[14].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_background, 5);
        sViewsWithIds.put(R.id.status_bar_placeholder, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.horizontal_calendar_layout, 9);
        sViewsWithIds.put(R.id.month_number, 10);
        sViewsWithIds.put(R.id.month_text, 11);
        sViewsWithIds.put(R.id.horizontal_calendar_divider, 12);
        sViewsWithIds.put(R.id.horizontal_calendar_recycler_view, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
        sViewsWithIds.put(R.id.month_calendar_view, 15);
        sViewsWithIds.put(R.id.guide_text, 16);
    }
    // views
    @NonNull
    public ConstraintLayout mboundView0;

    public TodayHistoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, covering indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public TodayHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding listens to. Only viewModel.guideShown
        // is watched, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.baidu.kc.widget.recyclerview.VSRecyclerView) bindings[13]
            , (com.baidu.baike.activity.home.todayhistory.monthcalendar.MonthCalendarView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        // The root ConstraintLayout in slot 0 is not passed to the superclass, so this class keeps
        // its own reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.todayButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The first pass therefore shows the header and attaches null commands until a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x7 and 0x6, so it forces both the header visibility and
                // the click commands to refresh.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false, and an object of the wrong type
        // throws ClassCastException.
        if (2 == variableId) {
            setViewModel((com.baidu.baike.activity.home.todayhistory.TodayHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.baike.activity.home.todayhistory.TodayHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both refresh masks, so setting a model, or null, rebinds the header
            // and all three commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the guideShown field that executeBindings registers with updateRegistration(0,
        // ...); any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks guideShown dirty and returns true, which makes the library schedule
        // a rebind.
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
        synchronized(this) {
            // Copying and clearing under one lock keeps changes that arrive during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoading = null;
        com.baidu.kc.framework.binding.command.BindingCommand toolbarBackCommand = null;
        com.baidu.baike.activity.home.todayhistory.TodayHistoryViewModel viewModel = this.viewModel;
        com.baidu.kc.framework.binding.command.BindingCommand toolbarTodayCommand = null;
        com.baidu.kc.framework.binding.command.BindingCommand toolbarSettingCommand = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading1 = null;
        boolean viewModelLoadingUnboxed = false;

        // For example, when guideShown becomes true, only 0x1 is set: 0x1 & 0x7 is nonzero, so the
        // header turns GONE, while 0x1 & 0x6 is zero, so the commands are not reattached.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.guideShown
                    viewModelLoading1 = viewModel.guideShown;
                }
                // Registering again follows the current model's field after a model change; a null
                // field drops the old listener.
                updateRegistration(0, viewModelLoading1);


                if (viewModelLoading1 != null) {
                    // read viewModel.guideShown.get()
                    viewModelLoading = viewModelLoading1.get();
                }


                // read safeUnbox(viewModel.guideShown.get())
                viewModelLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading);
            // safeUnbox turns a null Boolean into false, so a missing model or an unset flag
            // leaves the header VISIBLE.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLoadingUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.guideShown.get() ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The commands are read only under 0x6, so replacing a command field on the current model
        // has no effect until the model is set again or invalidateAll runs.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstSection
                    toolbarBackCommand = viewModel.firstSection;
                    // read viewModel.secondSection
                    toolbarTodayCommand = viewModel.secondSection;
                    // read viewModel.thirdSection
                    toolbarSettingCommand = viewModel.thirdSection;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, all three commands passed here are null.
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.backButton, toolbarBackCommand, false);
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.todayButton, toolbarTodayCommand, false);
            app.binding.adapter.ViewBindingAdapter2.onClickCommand(this.titleView, toolbarSettingCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE while guideShown is true, otherwise VISIBLE.
            this.headerLayout.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.guideShown
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.guideShown.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.guideShown.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
