/*
 * Binds a SpecialItemViewModel to an item layout made of a cover image, several text views, a play
 * icon and a clickable root. Five ObservableFields of the view model are registered under local
 * ids 0 to 4: tags, videoLesson, isThumb, lessonId and thumbCount. Each change to one of them sets
 * its own bit in mDirtyFlags through onFieldChange; setting the view model sets 0x20 and
 * invalidateAll sets 0x40. executeBindings takes and clears the mask under the object's lock,
 * recomputes only the values whose mask overlaps it, re-registers the fields it reads, and then
 * writes those values into the matching views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.kc.network.ImageV1;
import com.baidu.kc.network.LessonVideoV1;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.storage.StringUtils;

public class SpecialItemBinding extends SpecialItemVideoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 and 8 are views looked up by id; mapBindings fills slots 0 to 6 from the tags on
        // the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.play_btn, 8);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public ConstraintLayout rootLayout;
    
    public SpecialItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, enough for the highest index, 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    public SpecialItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registrations this binding uses, matching the local
        // ids 0 to 4 passed to updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        // The root ConstraintLayout is held in this class, and executeBindings gives it the
        // statusState click command.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playIcon.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40 set, so the first executeBindings takes every branch.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 falls inside every mask tested in executeBindings (0x61, 0x62, 0x64,
                // 0x68, 0x60, 0x70), so it forces a full rebind.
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
        // Only variable id 2 is handled; any other id returns false to show the value was not
        // taken.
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
            // Bit 0x20 is also inside every mask, so a new view model causes every value to be
            // re-read and all five registrations to move to the new view model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is tags, 1 videoLesson, 2 isThumb,
        // 3 lessonId and 4 thumbCount. The handler is chosen by that id alone, and each handler
        // sets the bit for its id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVideo((androidx.databinding.ObservableField<com.baidu.kc.network.LessonVideoV1>) object, fieldId);
            case 2 :
                return onChangeViewModelLiked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // An ObservableField reports a set value with field id 0; returning true asks the
        // framework to schedule a rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideo(androidx.databinding.ObservableField<com.baidu.kc.network.LessonVideoV1> ViewModelVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns only the video block: cover URL, corner radius and time text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns only the like drawable.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns only the play icon visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 reruns the count text and its drawable padding.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so changes arriving during the bind set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialItemViewModel viewModel = this.viewModel;
        String viewModelVideoTime = null;
        int viewModelLessonIdVisibility = 0;
        BindingCommand viewModelTitleState = null;
        BindingCommand viewModelStatusState = null;
        BindingCommand viewModelExtraState = null;
        int viewModelCountPadding = 0;
        Drawable viewModelLikedDrawable = null;
        String viewModelVideoCoverUrl = null;
        int viewModelThumbRadius = 0;
        String viewModelCountString = null;
        String viewModelVideoDuration = null;
        int viewModelTagsVisibility = 0;
        String viewModelTagsGet = null;

        // Mask 0x7f covers all seven state bits; when none is set, nothing is recomputed here.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                        // A null or empty tags string hides the author text with GONE: "" gives
                        // GONE, while "a" gives VISIBLE and shows the text.
                        ObservableField<String> viewModelTags = null;
                        if (viewModel != null) {
                            viewModelTags = viewModel.tags;
                        }
                        // Registering again on each pass moves the listener to the current view
                        // model's field; passing null drops any earlier listener for id 0.
                        updateRegistration(0, viewModelTags);

                        if (viewModelTags != null) {
                            viewModelTagsGet = viewModelTags.get();
                        }

                        boolean viewModelTagsEmpty = TextUtils.isEmpty(viewModelTagsGet);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelTagsEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        viewModelTagsVisibility = viewModelTagsEmpty ? View.GONE : View.VISIBLE;
                }

                // Cover URL and time are read through null checks, so a missing video or cover
                // leaves them null, and the image loader then receives a null URL.
                if ((dirtyFlags & 0x62L) != 0) {
                        ObservableField<LessonVideoV1> viewModelVideo = null;
                        LessonVideoV1 viewModelVideoGet = null;
                        ImageV1 viewModelVideoCover = null;
                        if (viewModel != null) {
                            viewModelVideo = viewModel.videoLesson;
                            // thumbRadius is a plain field, so it is re-read only when the video
                            // or the view model changes, not when it changes on its own.
                            viewModelThumbRadius = viewModel.thumbRadius;
                        }
                        updateRegistration(1, viewModelVideo);

                        if (viewModelVideo != null) {
                            viewModelVideoGet = viewModelVideo.get();
                        }
                        if (viewModelVideoGet != null) {
                            viewModelVideoCover = viewModelVideoGet.videoCover;
                            viewModelVideoTime = viewModelVideoGet.time;
                        }
                        if (viewModelVideoCover != null) {
                            viewModelVideoCoverUrl = viewModelVideoCover.url;
                        }
                }

                if ((dirtyFlags & 0x64L) != 0) {
                        ObservableField<Boolean> viewModelLiked = null;
                        if (viewModel != null) {
                            viewModelLiked = viewModel.isThumb;
                        }
                        updateRegistration(2, viewModelLiked);

                        // safeUnbox turns a null Boolean into false, so a missing or unset isThumb
                        // shows the normal icon.
                        boolean viewModelLikedGet = safeUnbox(viewModelLiked != null ? viewModelLiked.get() : null);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelLikedGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // durationText only supplies the resources for loading the drawable.
                        viewModelLikedDrawable = viewModelLikedGet
                                ? getDrawableFromResource(durationText, R.drawable.ic_selsarix_special_item_like_selected)
                                : getDrawableFromResource(durationText, R.drawable.ic_selsarix_special_item_like_normal);
                }

                if ((dirtyFlags & 0x68L) != 0) {
                        ObservableField<String> viewModelLessonId = null;
                        if (viewModel != null) {
                            viewModelLessonId = viewModel.lessonId;
                        }
                        updateRegistration(3, viewModelLessonId);

                        // An empty lessonId makes the play icon INVISIBLE, which keeps its space
                        // in the layout, unlike the GONE used for tags.
                        boolean viewModelLessonIdEmpty = TextUtils.isEmpty(viewModelLessonId != null ? viewModelLessonId.get() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelLessonIdEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        viewModelLessonIdVisibility = viewModelLessonIdEmpty ? View.INVISIBLE : View.VISIBLE;
                }

                // These four values have no observable wrapper, so they refresh only when the view
                // model is set or everything is invalidated; changing them later on the same view
                // model does not reach the views.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        viewModelTitleState = viewModel.titleState;
                        viewModelStatusState = viewModel.statusState;
                        viewModelVideoDuration = viewModel.getVideoDuration();
                        viewModelExtraState = viewModel.extraState;
                    }
                }

                if ((dirtyFlags & 0x70L) != 0) {
                        ObservableField<Integer> viewModelCount = null;
                        if (viewModel != null) {
                            viewModelCount = viewModel.thumbCount;
                        }
                        updateRegistration(4, viewModelCount);

                        // A null count unboxes to 0. Example: 0 gives padding 0, so there is no
                        // gap before the icon; 1500 gives the dimen_6dp padding together with the
                        // text from formatWithGrouping.
                        int viewModelCountGet = safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
                        boolean viewModelCountGreaterThan0 = viewModelCountGet > 0;
                        viewModelCountString = StringUtils.formatWithGrouping(viewModelCountGet);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelCountGreaterThan0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        viewModelCountPadding = viewModelCountGreaterThan0 ? (int) durationText.getResources().getDimension(R.dimen.dimen_6dp) : (0);
                }
        }

        // Each apply block uses the same mask as its compute block, so a view is written only when
        // its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x62L) != 0) {
                ImageBindingAdapter.loadImage(this.coverImage, viewModelVideoCoverUrl, 0, viewModelThumbRadius, false);
                TextViewBindingAdapter.setText(this.titleText, viewModelVideoTime);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelVideoDuration);
            // Click commands go to durationText, the root layout and the play icon, with the false
            // flag passed to the adapter as is.
            ViewBindingAdapter2.onClickCommand(this.durationText, viewModelTitleState, false);
            ViewBindingAdapter2.onClickCommand(this.rootLayout, viewModelStatusState, false);
            ViewBindingAdapter2.onClickCommand(this.playIcon, viewModelExtraState, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // durationText carries both the like icon on its left and the count text, with the
                // padding set just before the text.
                TextViewBindingAdapter.setDrawableLeft(this.durationText, viewModelLikedDrawable);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                this.durationText.setCompoundDrawablePadding(viewModelCountPadding);
                TextViewBindingAdapter.setText(this.durationText, viewModelCountString);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                this.playIcon.setVisibility(viewModelLessonIdVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // The author text shows the tags string, and its visibility follows whether that
                // same string is empty.
                TextViewBindingAdapter.setText(this.authorText, viewModelTagsGet);
                this.authorText.setVisibility(viewModelTagsVisibility);
        }
    }
}
