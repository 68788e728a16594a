/*
 * Binds a "today in history" card layout to a TodayHistoryHomeViewModel: five
 * ObservableField<String> values feed a date text, an event text, a year text, a summary text and
 * an icon image, and a plain command handles clicks on the card. Each observable field has its own
 * listener slot (0–4) and dirty bit (0x1–0x10), and the view model and full invalidation have bits
 * 0x20 and 0x40. A field change sets only its own bit, so executeBindings re-reads that one field
 * and updates its one view. A view model change re-reads every field and moves the listeners to
 * the new fields. The handler names do not match the fields that executeBindings registers in each
 * slot; the slot number decides which bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryHomeViewModel;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;

public class TodayHistoryHomeBinding extends TodayHistoryBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 are views reached by id only; they are handed to the superclass but never
        // written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_history_title, 7);
        sViewsWithIds.put(R.id.small_calendar, 8);
    }
    // bits 0x1..0x10: observable fields, 0x20: view model, 0x40: invalidate all
    public long mDirtyFlags = -1L;
    @NonNull
    public ConstraintLayout constraintLayout;
    @NonNull
    public CardView cardView;

    public TodayHistoryHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine binding slots: 0 root, 1 to 6 bound views, 7 and 8 the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TodayHistoryHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the five cases in onFieldChange
        // and the five updateRegistration slots in executeBindings.
        super(bindingComponent, root, 5
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[7]
            );
        this.date.setTag(null);
        this.event.setTag(null);
        this.icon.setTag(null);
        this.year.setTag(null);
        // The root (slot 0) and the card (slot 3) are kept in fields declared here rather than
        // passed to the superclass.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x40, which is inside every mask tested in executeBindings, so the
        // first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        if (2 == variableId) {
            setViewModel((TodayHistoryHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TodayHistoryHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is inside every mask checked in executeBindings, so a new view model re-reads
            // all fields and re-registers every listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match executeBindings: 0 time, 1 subtitle, 2 year, 3 imageUrl, 4 title.
        // For example, a change to the year field arrives as localFieldId 2, sets 0x4, and the
        // next pass touches only the year text.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onDateChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onYearChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onTimeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        // Only field id 0 counts; returning false for other ids means no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onDateChanged(ObservableField<String> viewModelDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onYearChanged(ObservableField<String> viewModelYear, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onSubtitleChanged(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onTimeChanged(ObservableField<String> viewModelTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means changes that arrive during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDate = null;
        BindingCommand viewModelCommand = null;
        String viewModelTime = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;
        int viewModelTitleColor = 0;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelYear = null;
        ObservableField<String> viewModelDate1 = null;
        ObservableField<String> viewModelTime1 = null;
        String viewModelYearGet = null;
        TodayHistoryHomeViewModel viewModel = this.mViewModel;

        // 0x7f covers all seven bits; if none are set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the time field's bit plus the view model and invalidate-all bits, so this
            // block runs when either the field or its owner changed.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelDate1 = viewModel.time;
                }
                // Called even when the field is null, so the listener in slot 0 moves to the
                // current view model's field or is dropped; a later set() on that field then
                // arrives as localFieldId 0.
                updateRegistration(0, viewModelDate1);

                if (viewModelDate1 != null) {
                    viewModelDate = viewModelDate1.get();
                }
            }
            // The command is not observable, so it is only re-read when the view model changes or
            // on a full invalidate (0x60).
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelCommand = viewModel.resourceCommand;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelYear = viewModel.year;
                }
                updateRegistration(2, viewModelYear);

                if (viewModelYear != null) {
                    viewModelYearGet = viewModelYear.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelTime1 = viewModel.imageUrl;
                    // clickResId is plain, so it is only picked up with the imageUrl field or the
                    // view model (mask 0x68), not on its own.
                    viewModelTitleColor = viewModel.clickResId;
                }
                updateRegistration(3, viewModelTime1);

                if (viewModelTime1 != null) {
                    viewModelTime = viewModelTime1.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null string is passed through, so the text is cleared when the view model or its
            // field is null.
            TextViewBindingAdapter.setText(this.date, viewModelDate);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.event, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The image URL and clickResId go to loadImage with a fixed 0 and false; this runs
            // again only when bit 0x8, 0x20 or 0x40 is set.
            ImageBindingAdapter.loadImage(this.icon, viewModelTime, 0, viewModelTitleColor, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.year, viewModelYearGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null view model passes a null command, which clears the card's click handling.
            ViewBindingAdapter2.onClickCommand(this.cardView, viewModelCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.summary, viewModelTitleGet);
        }
    }

}
