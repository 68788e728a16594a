/*
 * Keeps the views of a PDF lesson list item in step with a SpecialItemViewModel through data
 * binding. The view model's five observable fields are registered under local ids 0 to 4. When one
 * of them changes, onFieldChange sets its bit in dirtyFlags and the binding framework later calls
 * executeBindings. That method takes and clears the flags under the object lock, recomputes only
 * the values whose masks match, and then pushes them to the cover, time, like count, tag image and
 * title views. Setting a new view model or calling invalidateAll marks every group dirty, so all
 * views are refreshed on the next pass.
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

import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import app.storage.StringUtils;
import com.baidu.kc.framework.binding.command.BindingCommand;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.kc.network.ImageV1;
import com.baidu.kc.network.LessonPdfV1;

/**
 * The base class holds the view fields and the viewModel field; this class adds the change
 * tracking and the view updates.
 */
public class SpecialItemBinding7 extends LayoutSpecialItemPdfBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the content_tv id to slot 6 of the bindings array, so mapBindings finds that view by
     * id; the other slots are filled from binding tags in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /* flag mapping
        flag 0 (0x1L): viewModel.pdfLesson
        flag 1 (0x2L): viewModel.tags
        flag 2 (0x4L): viewModel.isThumb
        flag 3 (0x8L): viewModel.lessonId
        flag 4 (0x10L): viewModel.thumbCount
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): title not empty
        flag 8 (0x100L): title empty
        flag 9 (0x200L): description not empty
        flag 10 (0x400L): description empty
        flag 11 (0x800L): count not greater than 0
        flag 12 (0x1000L): count greater than 0
        flag 13 (0x2000L): not liked
        flag 14 (0x4000L): liked
    flag mapping end*/
    public long dirtyFlags = -1;
    /**
     * Root of the item layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.content_tv, 6);
    }

    /**
     * Entry point for an inflated view: mapBindings walks the root and collects 7 views, which the
     * other constructor then casts into their fields.
     */
    public SpecialItemBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SpecialItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many observable fields this binding can register,
        // matching the local ids 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[3]
            , (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views keep
        // no leftover tag.
        this.coverImage.setTag(null);
        this.timeText.setTag(null);
        this.likeCountText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tagImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a full first pass, since no view model has set any flags yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them. 0x40 alone matches every group mask in
        // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70 and 0x60), so every view is rebound.
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including the initial value -1 before
            // invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts; any other id returns false, so the
        // caller knows the value was not applied.
        if (2 == variableId) {
            setViewModel((SpecialItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every group mask, so a new view model reloads all values and
            // re-registers listeners on its observables.
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // pdfLesson, 1 tags, 2 isThumb, 3 lessonId and 4 thumbCount. Returning true tells the
        // framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLessonPdfField((ObservableField<LessonPdfV1>) object, fieldId);
            case 1 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeLikedField((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeDescriptionField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCountField((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLessonPdfField(ObservableField<LessonPdfV1> LessonPdfField, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that event marks the group
        // dirty; other ids are ignored. The four handlers below follow the same rule for their own
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        // Bit 0x2 drives both the title text and the title's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikedField(ObservableField<Boolean> LikedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionField(ObservableField<String> DescriptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountField(ObservableField<Integer> CountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A field that changes while the views are
        // being updated then sets a fresh bit and triggers another pass, so the change is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every group in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        SpecialItemViewModel viewModel = this.viewModel;
        int viewModelIconRes = 0;
        java.lang.String viewModelTitleGet = null;
        int titleVisibility = 0;
        Drawable likedDrawable = null;
        int descriptionVisibility = 0;
        BindingCommand viewModelTransQuote = null;
        BindingCommand viewModelTransSupport = null;
        int countDrawablePadding = 0;
        java.lang.String countText = null;
        java.lang.String lessonPdfTime = null;
        java.lang.String coverUrl = null;

        // 0x7f covers bits 0 to 6: the five field bits, the view model bit and the invalidate-all
        // bit. When none is set, nothing is computed and every view update below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Each group checks its own field bit plus 0x60 (view model or invalidate all).
                // For example, a thumbCount change sets 0x10, which matches 0x70 but not 0x61, so
                // the cover image is not reloaded.
                if ((dirtyFlags & 0x61L) != 0) {
                        ObservableField<LessonPdfV1> lessonPdf = null;
                        if (viewModel != null) {
                            // read viewModel.pdfLesson
                            lessonPdf = viewModel.pdfLesson;
                            // read viewModel.thumbRadius
                            viewModelIconRes = viewModel.thumbRadius;
                        }
                        // Slot 0 ties this registration to case 0 of onFieldChange, so later
                        // changes to pdfLesson mark bit 0x1.
                        updateRegistration(0, lessonPdf);

                        LessonPdfV1 lessonPdfGet = null;
                        if (lessonPdf != null) {
                            // read viewModel.pdfLesson.get()
                            lessonPdfGet = lessonPdf.get();
                        }

                        ImageV1 lessonPdfCover = null;
                        // A missing lesson leaves both time and URL null, and a missing cover
                        // leaves only the URL null; these nulls are passed on to the views as they
                        // are.
                        if (lessonPdfGet != null) {
                            lessonPdfTime = lessonPdfGet.time;
                            lessonPdfCover = lessonPdfGet.cover;
                        }
                        if (lessonPdfCover != null) {
                            coverUrl = lessonPdfCover.url;
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        ObservableField<String> title = null;
                        if (viewModel != null) {
                            // read viewModel.tags
                            title = viewModel.tags;
                        }
                        updateRegistration(1, title);

                        if (title != null) {
                            // read viewModel.tags.get()
                            viewModelTitleGet = title.get();
                        }

                        // read TextUtils.isEmpty(viewModel.tags.get())
                        boolean viewModelTitleEmpty = TextUtils.isEmpty(viewModelTitleGet);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelTitleEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // An empty or null tags value hides the title with GONE, so it takes no space.
                    // For example, "" gives GONE and "PDF" gives VISIBLE.
                    titleVisibility = viewModelTitleEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        ObservableField<Boolean> liked = null;
                        if (viewModel != null) {
                            // read viewModel.isThumb
                            liked = viewModel.isThumb;
                        }
                        updateRegistration(2, liked);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isThumb.get())
                        boolean viewModelLiked = ViewDataBinding.safeUnbox(liked != null ? liked.get() : null);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelLiked) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // safeUnbox turns a null isThumb into false, so the normal like icon is shown
                    // until the field holds true.
                    if(viewModelLiked) {
                            likedDrawable = ViewDataBinding.getDrawableFromResource(likeCountText, R.drawable.ic_selsarix_special_item_like_selected);
                    }
                    else {
                            likedDrawable = ViewDataBinding.getDrawableFromResource(likeCountText, R.drawable.ic_selsarix_special_item_like_normal);
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        ObservableField<String> description = null;
                        if (viewModel != null) {
                            // read viewModel.lessonId
                            description = viewModel.lessonId;
                        }
                        updateRegistration(3, description);

                        // read TextUtils.isEmpty(viewModel.lessonId.get())
                        boolean viewModelDescriptionEmpty = TextUtils.isEmpty(description != null ? description.get() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelDescriptionEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // An empty lessonId makes the tag image INVISIBLE rather than GONE, so it
                    // keeps its place in the layout.
                    descriptionVisibility = viewModelDescriptionEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                // The two click commands are plain fields with no registration, so they are read
                // again only when the view model changes or everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusState
                            viewModelTransQuote = viewModel.statusState;
                            // read viewModel.extraState
                            viewModelTransSupport = viewModel.extraState;
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        ObservableField<Integer> count = null;
                        if (viewModel != null) {
                            // read viewModel.thumbCount
                            count = viewModel.thumbCount;
                        }
                        updateRegistration(4, count);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.thumbCount.get())
                        int viewModelCount = ViewDataBinding.safeUnbox(count != null ? count.get() : null);
                        // safeUnbox maps a null thumbCount to 0, which counts as not greater than
                        // 0.
                        boolean viewModelCountGreaterThan0 = viewModelCount > 0;
                        countText = StringUtils.formatWithGrouping(viewModelCount);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelCountGreaterThan0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // The icon gap is the 6dp dimension only when there is a positive count. For
                    // example, 3 gets the gap, while 0 gets padding 0.
                    countDrawablePadding = viewModelCountGreaterThan0 ? (int) likeCountText.getResources().getDimension(R.dimen.dimen_6dp) : 0;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // The cover and the time come from the same pdfLesson value, so they are updated
            // together; thumbRadius is passed as the fourth argument of loadImage.
            ImageBindingAdapter.loadImage(coverImage, coverUrl, 0, viewModelIconRes, false);
            TextViewBindingAdapter.setText(timeText, lessonPdfTime);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // likedDrawable was chosen above from isThumb, with the normal icon for false or null.
            TextViewBindingAdapter.setDrawableLeft(likeCountText, likedDrawable);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The padding is set before the text, and both come from the same thumbCount read.
            likeCountText.setCompoundDrawablePadding(countDrawablePadding);
            TextViewBindingAdapter.setText(likeCountText, countText);
        }
        // statusState handles taps on the like count, and extraState handles taps on the tag
        // image.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapter2.onClickCommand(likeCountText, viewModelTransQuote, false);
            ViewBindingAdapter2.onClickCommand(tagImage, viewModelTransSupport, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The tag image's visibility follows lessonId, even though the image itself shows
            // nothing from that field.
            tagImage.setVisibility(descriptionVisibility);
        }
        // The title text and its visibility come from the same tags value, so both are written
        // together.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(titleText, viewModelTitleGet);
            titleText.setVisibility(titleVisibility);
        }
    }
}
