/*
 * Binds one item's views to a SpecialItemViewModel. Five observable fields on the model each drive
 * one part of the item: isThumb, tags, lessonId, thumbCount and graphicLesson. Two plain command
 * fields supply click handlers. Each field owns one bit in mDirtyFlags, set by its change
 * callback; the view model owns bit 32 and a full rebind owns bit 64. executeBindings takes and
 * clears the bits under a lock, then recomputes and writes only the views whose masks match, so a
 * single field change touches only the views that depend on that field.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.storage.StringUtils;
import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.kc.network.LessonGraphicV1;
import com.google.android.flexbox.FlexboxLayout;

public class SpecialItemBinding4 extends SpecialItemGraphicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding; they take slots 5 and 6 of the 7-entry array, and
        // the second constructor hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.cover_fl, 6);
    }

    @NonNull
    public ConstraintLayout mRoot;

    // Bits 0-4: observable fields, bit 5: view model, bit 6: full rebind.
    public long mDirtyFlags;

    public SpecialItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SpecialItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable-field slots, matching codes 0 to 4 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 5, (TextView) bindings[5], (FlexboxLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1]);

        // invalidateAll below replaces this with bit 64 alone, so the first pass sets every view.
        this.mDirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        // The root layout is not passed to the superclass, so this class keeps it and clears its
        // tag like the other views' tags.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.graphicImage.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 64 alone is enough, because every mask in executeBindings (97, 98, 100, 96, 104
            // and 112) includes it.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int code, Object o, int fieldLocation) {
        // The codes are the slots passed to updateRegistration: 0 isThumb, 1 tags, 2 lessonId, 3
        // thumbCount and 4 graphicLesson. Each handler sets bit 1 << code.
        switch (code) {
            case 0:
                return onLikeChanged((ObservableField<Boolean>) o, fieldLocation);

            case 1:
                return onTitleChanged((ObservableField<String>) o, fieldLocation);

            case 2:
                return onCountChanged((ObservableField<String>) o, fieldLocation);

            case 3:
                return onStarCountChanged((ObservableField<Integer>) o, fieldLocation);

            case 4:
                return onTimeChanged((ObservableField<LessonGraphicV1>) o, fieldLocation);

        }
        return false;
    }

    private boolean onLikeChanged(ObservableField<Boolean> like, int fieldLocation) {

        // Only a whole-value change (property id 0) counts, and returning true lets the framework
        // schedule a rebind. The handlers below follow the same rule.
        if (fieldLocation != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        return true;
    }

    /**
     * Handles slot 1, the tags field; bit 2 reaches actionText through mask 98.
     */
    private boolean onTitleChanged(ObservableField<String> count, int fieldLocation) {

        if (fieldLocation != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        return true;
    }

    /**
     * Handles slot 2, lessonId; bit 4 reaches the visibility of graphicImage through mask 100.
     */
    private boolean onCountChanged(ObservableField<String> content, int fieldLocation) {

        if (fieldLocation != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        return true;
    }

    /**
     * Handles slot 4, graphicLesson; bit 16 reaches subtitleText through mask 112.
     */
    private boolean onTimeChanged(ObservableField<LessonGraphicV1> time, int fieldLocation) {

        if (fieldLocation != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }

        return true;
    }

    /**
     * Handles slot 3, thumbCount; bit 8 reaches the text and padding of descriptionText through
     * mask 104.
     */
    private boolean onStarCountChanged(ObservableField<Integer> count, int fieldLocation) {

        if (fieldLocation != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable SpecialItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask, so a new view model re-reads all five fields and re-sets
            // both click commands.
            this.mDirtyFlags |= 32;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        boolean variableSet = true;
        switch (variableId) {

            // Only id 2 is accepted, the same id that notifyPropertyChanged reports in
            // setViewModel.
            case 2:
                setViewModel((SpecialItemViewModel) value);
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
            // The flags are copied and cleared under the lock; a change that arrives during the
            // pass sets new bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpecialItemViewModel viewModel = this.viewModel;

        Drawable favoriteDrawable = null;
        int graphicVisibility = 0;
        BindingCommand actionCommand = null;
        BindingCommand thumbCommand = null;
        String starText = null;
        int drawablePadding = 0;
        int tagsVisibility = 0;
        String graphicTime = null;
        String tags = null;

        if ((dirtyFlags & 127L) != 0) {
            // 97 is 64 + 32 + 1, meaning a full rebind, a new view model or an isThumb change. The
            // other masks follow the same pattern with their own field bit.
            if ((dirtyFlags & 97L) != 0) {
                ObservableField<Boolean> isThumb = viewModel != null ? viewModel.isThumb : null;
                updateRegistration(0, isThumb);
                // safeUnbox turns a null field or a null value into false, so the normal icon is
                // shown.
                boolean thumbed = ViewDataBinding.safeUnbox(isThumb != null ? isThumb.get() : null);
                if ((dirtyFlags & 97L) != 0) {
                    dirtyFlags |= thumbed ? 1024L : 512L;
                }
                int likeIcon;
                if (thumbed) {
                    likeIcon = R.drawable.ic_selsarix_special_item_like_selected;
                } else {
                    likeIcon = R.drawable.ic_selsarix_special_item_like_normal;
                }
                // The icon is resolved against the resources of descriptionText and later becomes
                // that view's left drawable.
                favoriteDrawable = ViewDataBinding.getDrawableFromResource(this.descriptionText, likeIcon);
            }
            if ((dirtyFlags & 98L) != 0) {
                ObservableField<String> tagsField = viewModel != null ? viewModel.tags : null;
                updateRegistration(1, tagsField);
                tags = tagsField != null ? tagsField.get() : null;
                boolean isTagsEmpty = TextUtils.isEmpty(tags);
                if ((dirtyFlags & 98L) != 0) {
                    dirtyFlags |= (isTagsEmpty ? 256L : 128L);
                }
                // View.GONE, so null or empty tags take the action text out of the layout.
                tagsVisibility = isTagsEmpty ? View.GONE : View.VISIBLE;
            }
            // Only whether lessonId is empty matters here; its value is never shown.
            if ((dirtyFlags & 100L) != 0) {
                ObservableField<String> lessonId = viewModel != null ? viewModel.lessonId : null;
                updateRegistration(2, lessonId);
                boolean isLessonEmpty = TextUtils.isEmpty(lessonId != null ? lessonId.get() : null);
                if ((dirtyFlags & 100L) != 0) {
                    dirtyFlags |= (isLessonEmpty ? 4096L : 2048L);
                }

                // View.INVISIBLE, so the image keeps its space when lessonId is null or
                // empty.
                graphicVisibility = isLessonEmpty ? View.INVISIBLE : View.VISIBLE;
            }

            // Mask 96 covers only a new view model or a full rebind, because the two commands are
            // plain fields with no observable slot. A null view model leaves both commands null.
            if ((dirtyFlags & 96) != 0 && viewModel != null) {
                actionCommand = viewModel.extraState;
                thumbCommand = viewModel.statusState;
            }

            if ((dirtyFlags & 104) != 0) {
                ObservableField<Integer> thumbCount = viewModel != null ? viewModel.thumbCount : null;
                updateRegistration(3, thumbCount);
                // A null count unboxes to 0. Example: a count of 0 gives padding 0, so no gap sits
                // beside the icon, while a count of 3 gives the dimen_6dp gap; the text comes from
                // formatWithGrouping in both cases.
                int likeNumber = ViewDataBinding.safeUnbox(thumbCount != null ? thumbCount.get() : null);

                boolean hasLikes = likeNumber > 0;

                starText = StringUtils.formatWithGrouping(likeNumber);
                if ((dirtyFlags & 104) != 0) {
                    dirtyFlags |= hasLikes ? 16384 : 8192;
                }
                if (hasLikes) {
                    drawablePadding = (int) this.descriptionText.getResources().getDimension(R.dimen.dimen_6dp);
                } else {
                    drawablePadding = 0;
                }
            }

            if ((dirtyFlags & 112) != 0) {

                ObservableField<LessonGraphicV1> graphicLesson = viewModel != null ? viewModel.graphicLesson : null;
                updateRegistration(4, graphicLesson);
                LessonGraphicV1 lessonGraphic = graphicLesson != null ? graphicLesson.get() : null;
                // A null graphicLesson field or a null lesson leaves graphicTime null, which
                // clears subtitleText.
                if (lessonGraphic != null) {

                    graphicTime = lessonGraphic.time;
                }
            }
        }
        // Each write block reuses the mask of the block that computed its value, so views whose
        // inputs did not change keep their current state.
        if ((dirtyFlags & 112L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, graphicTime);
        }
        if ((dirtyFlags & 97L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.descriptionText, favoriteDrawable);
        }
        if ((dirtyFlags & 104L) != 0) {
            this.descriptionText.setCompoundDrawablePadding(drawablePadding);
            TextViewBindingAdapter.setText(this.descriptionText, starText);
        }
        // descriptionText gets extraState and graphicImage gets statusState.
        if ((dirtyFlags & 96L) != 0) {
            ViewBindingAdapter2.onClickCommand(this.descriptionText, actionCommand, false);
            ViewBindingAdapter2.onClickCommand(this.graphicImage, thumbCommand, false);
        }
        if ((dirtyFlags & 100L) != 0) {
            this.graphicImage.setVisibility(graphicVisibility);
        }
        if ((dirtyFlags & 98L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, tags);
            this.actionText.setVisibility(tagsVisibility);
        }
    }
}
