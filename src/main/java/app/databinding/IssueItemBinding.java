/*
 * Binds one issue list item's views to a UserFeedItemViewModel. The model's observable issue field
 * supplies the title, summary, star count and reply count, and the model's click command drives
 * the join button. Setters and field-change callbacks only set bits in mDirtyFlags under a lock
 * and ask for a rebind. executeBindings later takes and clears those bits and writes the values to
 * the views. A full rebind sets bit 2, which passes every mask, so it refreshes every view.
 */
package app.databinding;

import android.text.TextUtils;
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
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.ui.UserFeedItemViewModel;
import com.baidu.baike.R;
import com.baidu.kc.network.Content;
import com.baidu.kc.network.Issue;
import com.google.android.flexbox.FlexboxLayout;

public class IssueItemBinding extends UserListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no bound expression. The numbers are their slots in the
        // 11-entry array that mapBindings fills, and the second constructor passes slots 7 to 10
        // to the superclass along with the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.join_btn, 7);
        sViewsWithIds.put(R.id.bottom_split_line, 8);
        sViewsWithIds.put(R.id.img_fl_layout, 9);
        sViewsWithIds.put(R.id.img_fl, 10);
    }

    // Bit 0: issue field, bit 1: view model, bit 2: full rebind.
    public long mDirtyFlags;

    public IssueItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 views from the root, using sViewsWithIds for the
        // untagged ones, and the result goes to the second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public IssueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable-field slots this binding registers; only slot 0, the
        // issue field, is used.
        super(bindingComponent, root, 1, (View) bindings[8], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (FlexboxLayout) bindings[10], (CardView) bindings[9], (TextView) bindings[7], (ImageView) bindings[2], (TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[3]);

        // invalidateAll below overwrites this with bit 2 alone. That bit passes both masks in
        // executeBindings, so the first pass sets every view and the click command.
        this.mDirtyFlags = -1L;
        // mapBindings has already placed these views in the array, so their binding tags are
        // cleared.
        this.replyIcon.setTag(null);
        this.replyText.setTag(null);
        this.contentText.setTag(null);
        this.starIcon.setTag(null);
        this.starText.setTag(null);
        this.joinButton.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because setters and field callbacks can change the flags from other
        // threads; any set bit means a binding pass is still owed.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // This assigns rather than ORs. 4 & 7 and 4 & 6 are both nonzero, so this one bit
            // refreshes all texts, all visibilities and the click command.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int code, Object o, int fieldLocation) {
        switch (code) {

            // Slot 0 is the issue field registered in executeBindings. No other slot is
            // registered, so every other code returns false.
            case 0:
                return onIssueChanged((ObservableField<Issue>) o, fieldLocation);

        }
        return false;
    }

    private boolean onIssueChanged(ObservableField<Issue> issue, int fieldLocation) {

        // Only a whole-value change (property id 0) marks bit 0. Returning true tells the
        // framework that a rebind is needed.
        if (fieldLocation != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public void setUserViewModel(@Nullable UserFeedItemViewModel viewModel) {
        // Bit 2 reaches both masks, so a new view model refreshes the texts and the join button's
        // command. notifyPropertyChanged uses id 2, the same id setVariable accepts.
        this.userViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        boolean variableSet = true;
        switch (variableId) {

            // Id 2 is the only id accepted; any other id returns false, telling the caller the
            // value was not applied.
            case 2:
                setUserViewModel((UserFeedItemViewModel) value);
                break;

            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserFeedItemViewModel viewModel = this.userViewModel;

        BindingCommand clickCommand = null;
        String title = null;
        String summary = null;
        String starNumText = null;
        String replyNumText = null;
        int replyNumberVisibility = 0;
        int contentVisibility = 0;
        int starVisibility = 0;
        int titleVisibility = 0;

        if ((dirtyFlags & 7L) != 0) {

            // The command depends only on the view model. It is skipped when just the issue field
            // changed, because 1 & 6 == 0.
            if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                clickCommand = viewModel.getClickCommand();
            }

            ObservableField<Issue> issueField = viewModel != null ? viewModel.getIssue() : null;
            // The field is re-registered on every pass so the listener follows the field of the
            // current view model; a null view model leaves slot 0 with no field.
            updateRegistration(0, issueField);
            Issue issue = issueField != null ? issueField.get() : null;

            // A null issue leaves both counts at 0 and the strings null, so the star, reply, title
            // and summary rows all end up GONE.
            long starNum = 0;
            long replyNum = 0;
            Content content = null;
            if (issue != null) {
                starNum = issue.starNum;
                content = issue.content;
                title = issue.title;
                replyNum = issue.replyNum;
            }

            if (viewModel != null) {
                starNumText = viewModel.getTimeText(starNum);
                replyNumText = viewModel.getTimeText(replyNum);
            }

            boolean starHide = (starNum == 0L);
            boolean replyHide = (replyNum == 0L);
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= starHide ? 64L : 32L;
            }
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= replyHide ? 1024L : 512L;
            }

            if (content != null) {
                summary = content.summary;
            }

            String trimmedTitle = title != null ? title.trim() : null;
            // Example: starNum 0 makes starIcon and starText GONE, while starNum 5 shows both,
            // with the text from getTimeText(5).
            starVisibility = starHide ? View.GONE : View.VISIBLE;
            replyNumberVisibility = replyHide ? View.GONE : View.VISIBLE;

            // Visibility uses the trimmed title but the text uses the raw one, so a title of only
            // spaces trims to empty and titleText is GONE.
            boolean issueTitleLayoutHide = TextUtils.isEmpty(trimmedTitle);
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= issueTitleLayoutHide ? 16L : 8L;
            }

            String trimmedSummary = summary != null ? summary.trim() : null;
            titleVisibility = issueTitleLayoutHide ? View.GONE : View.VISIBLE;

            boolean summaryLayoutHide = TextUtils.isEmpty(trimmedSummary);
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= summaryLayoutHide ? 256L : 128L;
            }

            contentVisibility = summaryLayoutHide ? View.GONE : View.VISIBLE;

        }
        // Every text and visibility derives from the view model or the issue, so any of the three
        // bits rewrites all of them.
        if ((dirtyFlags & 7L) != 0) {
            this.replyIcon.setVisibility(replyNumberVisibility);
            this.replyText.setVisibility(replyNumberVisibility);
            TextViewBindingAdapter.setText(this.replyText, replyNumText);
            this.contentText.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.contentText, summary);
            this.starIcon.setVisibility(starVisibility);
            this.starText.setVisibility(starVisibility);
            TextViewBindingAdapter.setText(this.starText, starNumText);
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 6L) != 0) {
            // This runs only for a new view model or a full rebind; a null view model passes a
            // null command.
            ViewBindingAdapter2.onClickCommand(this.joinButton, clickCommand, false);
        }
    }
}
