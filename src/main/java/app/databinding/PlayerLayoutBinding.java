/*
 * Keeps the views of one video card in step with a SecondVideoViewModel and its ObservableFields.
 * Setting the video, or a change in any field it watches, sets bits in mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits. It then
 * rereads only the affected fields, re-subscribes to each one it reads, derives visibilities and
 * drawables, and writes them to the views. Loading and play count each feed several views, so bits
 * recording which side of a ternary was taken are added during the pass to decide which further
 * fields must be read.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.home.secondvideo.SecondVideoViewModel;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;

import com.baidu.baike.R;
import com.baidu.kc.library.bellenex.AutoMutePlayer;

/**
 * Binding for a video item layout that fills the views declared by SecondVideoItemBinding from a
 * fixed-index view array and keeps three views of its own; the casts in onFieldChange assume each
 * registration slot always holds the field type shown there.
 */
@SuppressWarnings("unchecked")
public class PlayerLayoutBinding extends SecondVideoItemBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the player_layout id to index 13 so mapBindings also stores that view, found by its
        // id, in the array; the constructor passes it to the parent as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_layout, 13);
    }
    // views
    @NonNull
    public CardView mCardView;
    /**
     * Root of the player area; it receives the video's click command in executeBindings.
     */
    @NonNull
    public ConstraintLayout mPlayerLayout;
    /**
     * Image at index 4 whose visibility is always set to the same value as the cover view's.
     */
    @NonNull
    public ImageView mCoverImage;

    public PlayerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 14 slots, indices 0 to 13, which the
        // next constructor unpacks by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PlayerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable-field slots, matching localFieldId 0 to 10 in
        // onFieldChange; the views follow the parent's parameter order, so each index must match
        // the slot mapBindings filled.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (AutoMutePlayer) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Each view located by mapBindings has its tag set to null, so the tag no longer carries
        // layout data once the view is held in a field.
        this.title.setTag(null);
        this.cover.setTag(null);
        this.avatar.setTag(null);
        this.likeIcon.setTag(null);
        // Index 0 holds the card root and index 1 holds the ConstraintLayout that later gets the
        // click command.
        this.mCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mPlayerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mPlayerLayout.setTag(null);
        this.mCoverImage = (android.widget.ImageView) bindings[4];
        this.mCoverImage.setTag(null);
        this.shareIcon.setTag(null);
        this.likeCount.setTag(null);
        this.player.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.badgeIcon.setTag(null);
        // setRootTag links the root view to this binding so it can be found from the view, and
        // invalidateAll then marks everything dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock writers use; a nonzero value means a field
        // change, a new video or a full rebind is still waiting for executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4096 is 0x1000, the full-rebind bit; every section mask in executeBindings
                // contains it, so plain assignment is enough to make the next pass reread every
                // field, even with no video set.
                mDirtyFlags = 4096L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row can share one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id setVideo passes to notifyPropertyChanged; any other id returns false,
        // telling the caller this layout has no such variable.
        if (2 == variableId) {
            setVideo((SecondVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable SecondVideoViewModel Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x800 is in every section mask, so a new model, or null, makes all eleven fields
            // be reread and re-registered; with null every value read is null and the views get
            // nulls or unboxed defaults.
            mDirtyFlags |= 0x800L;
        }
        // Observers of this binding are told that the video property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so each
        // case casts to the field type registered in that slot; an unknown slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoSpecial((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVideoCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVideoPlayCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVideoTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVideoLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVideoDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVideoBadgeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVideoBadgeIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVideoAuthorHeaderImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVideoAuthorUName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVideoPlayCount((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id an ObservableField reports when its whole
     * value is set, and sets the bit 1 shifted left by its slot (slot 8 here, 0x100), returning
     * true so a rebind follows; other fieldIds are ignored.
     */
    private boolean onChangeVideoAuthorHeaderImage(androidx.databinding.ObservableField<java.lang.String> VideoAuthorHeaderImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoCoverUrl(androidx.databinding.ObservableField<java.lang.String> VideoCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: only the share icon section, mask 0x1811, depends on it, and special is
     * read there only while loading is true.
     */
    private boolean onChangeVideoSpecial(androidx.databinding.ObservableField<java.lang.Boolean> VideoSpecial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, reaches the most views, since 0x10 appears in masks 0x1810, 0x1811 and
     * 0x1c10: player, cover, like icon, share icon and title visibility.
     */
    private boolean onChangeVideoLoading(androidx.databinding.ObservableField<java.lang.Boolean> VideoLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoAuthorUName(androidx.databinding.ObservableField<java.lang.String> VideoAuthorUName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, feeds only the title visibility through mask 0x1c10.
     */
    private boolean onChangeVideoPlayCount(androidx.databinding.ObservableField<java.lang.Long> VideoPlayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPlayCountText(androidx.databinding.ObservableField<java.lang.String> VideoPlayCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoDuration(androidx.databinding.ObservableField<java.lang.String> VideoDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTitle(androidx.databinding.ObservableField<java.lang.String> VideoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoBadgeIcon(androidx.databinding.ObservableField<java.lang.Integer> VideoBadgeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; the integer this field carries is later applied directly as a visibility
     * value.
     */
    private boolean onChangeVideoBadgeVisibility(androidx.databinding.ObservableField<java.lang.Integer> VideoBadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // being written sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once; every field below comes from this local, so a null model leaves
        // every field and value null.
        SecondVideoViewModel video = this.mVideo;
        BindingCommand videoClickCommand = null;
        ObservableField<java.lang.String> videoCoverUrl = null;
        java.lang.String videoCoverUrlGet = null;
        ObservableField<java.lang.String> videoPlayCountText = null;
        java.lang.String videoPlayCountTextGet = null;
        java.lang.String javaLangStringFormatSecondVideoPlayCountPlayCountTextGet = null;
        ObservableField<java.lang.String> videoTitle = null;
        java.lang.String videoTitleGet = null;
        ObservableField<java.lang.Boolean> videoLoading = null;
        java.lang.Boolean videoLoadingGet = null;
        boolean videoLoadingSafeUnbox = false;
        int playerVisibility = 0;
        int coverVisibility = 0;
        Drawable videoLoadingViewLikeIconAndroidDrawableIcMuteLikeIconAndroidDrawableIcSecondVideoPlay = null;
        ObservableField<java.lang.String> videoDuration = null;
        java.lang.String videoDurationGet = null;
        ObservableField<java.lang.Integer> videoBadgeVisibility = null;
        java.lang.Integer videoBadgeVisibilityGet = null;
        int videoBadgeVisibilitySafeUnbox = 0;
        ObservableField<java.lang.Integer> videoBadgeIcon = null;
        java.lang.Integer videoBadgeIconGet = null;
        Drawable videoBadgeIconDrawable = null;
        ObservableField<java.lang.String> videoAuthorHeaderImage = null;
        java.lang.String authorHeaderImageGet = null;
        ObservableField<java.lang.String> videoAuthorUName = null;
        java.lang.String videoAuthorUNameGet = null;
        ObservableField<java.lang.Long> videoPlayCount = null;
        java.lang.Long videoPlayCountGet = null;
        boolean videoPlayCountZero = false;
        boolean videoLoadingNot = false;
        boolean videoPlayCountZeroVideoLoadingNot = false;
        int titleVisibility = 0;
        ObservableField<java.lang.Boolean> videoSpecial = null;
        java.lang.Boolean videoSpecialGet = null;
        java.lang.Boolean videoLoadingVideoSpecialBooleanFalse = null;
        boolean videoLoadingVideoSpecialBooleanFalseSafeUnbox = false;
        int shareIconVisibility = 0;

        // 0x1fff covers the 13 bits setters can raise: slots 0 to 10, the video and the full
        // rebind; higher branch bits are only ever added inside this method.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each section's mask is 0x1800 plus its own field bit, so it runs on a new model, a
            // full rebind or a change in that one field; for example, a title change (0x8) runs
            // only the 0x1808 section.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (video != null) {
                        // read video.clickCommand
                        videoClickCommand = video.getClickCommand();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (video != null) {
                        // read video.coverUrl
                        videoCoverUrl = video.getCoverUrl();
                    }
                    // updateRegistration points slot 1 at the field object just read, replacing
                    // the listener on any earlier object; passing null leaves the slot with no
                    // subscription.
                    updateRegistration(1, videoCoverUrl);


                    if (videoCoverUrl != null) {
                        // read video.coverUrl.get()
                        videoCoverUrlGet = videoCoverUrl.get();
                    }
            }
            // The play count text is formatted into a string resource read through the title
            // view's resources, and the result is later written to the title view, not to
            // titleText.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (video != null) {
                        // read video.playCountText
                        videoPlayCountText = video.getPlayCountText();
                    }
                    updateRegistration(2, videoPlayCountText);


                    if (videoPlayCountText != null) {
                        // read video.playCountText.get()
                        videoPlayCountTextGet = videoPlayCountText.get();
                    }


                    // read String.format(@string/second_video_play_count, video.playCountText.get())
                    javaLangStringFormatSecondVideoPlayCountPlayCountTextGet = java.lang.String.format(this.title.getResources().getString(R.string.second_video_play_count), videoPlayCountTextGet);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (video != null) {
                        // read video.title
                        videoTitle = video.getTitle();
                    }
                    updateRegistration(3, videoTitle);


                    if (videoTitle != null) {
                        // read video.title.get()
                        videoTitleGet = videoTitle.get();
                    }
            }
            // Mask 0x1811 runs on a loading change and also on a special change, because the share
            // icon's value needs loading to decide whether special is read at all.
            if ((dirtyFlags & 0x1811L) != 0) {

                    if (video != null) {
                        // read video.loading
                        videoLoading = video.getLoading();
                    }
                    updateRegistration(4, videoLoading);


                    if (videoLoading != null) {
                        // read video.loading.get()
                        videoLoadingGet = videoLoading.get();
                    }


                    // read ViewDataBinding.safeUnbox(video.loading.get())
                    videoLoadingSafeUnbox = ViewDataBinding.safeUnbox(videoLoadingGet);
                // These bits record which side of each loading ternary was taken: 0x10000, 0x40000
                // and 0x1000000 for true, 0x8000, 0x20000 and 0x800000 for false.
                if((dirtyFlags & 0x1810L) != 0) {
                    if(videoLoadingSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // 0x100000 is set only when loading is true, and it is what makes special be read
                // further down; with loading false, special is neither read nor registered on this
                // pass.
                if((dirtyFlags & 0x1811L) != 0) {
                    if(videoLoadingSafeUnbox) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Only a loading change, not a special change, recomputes these three values:
                // loading true shows the player, hides the cover views and picks ic_mute for the
                // like icon; false does the reverse with ic_second_video_play.
                if((dirtyFlags & 0x1810L) != 0) {
                    // read video.loading.get() ? View.VISIBLE : View.GONE
                    playerVisibility = ((videoLoadingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                    // read video.loading.get() ? View.GONE : View.VISIBLE
                    coverVisibility = ((videoLoadingSafeUnbox) ? (View.GONE) : (View.VISIBLE));
                    // read video.loading.get() ? @drawable/ic_mute : @drawable/ic_second_video_play
                    videoLoadingViewLikeIconAndroidDrawableIcMuteLikeIconAndroidDrawableIcSecondVideoPlay = ViewDataBinding.getDrawableFromResource(this.likeIcon, ((videoLoadingSafeUnbox) ? (R.drawable.ic_mute) : (R.drawable.ic_second_video_play)));
                }
            }
            // The value for the duration text comes from getPlayTime.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (video != null) {
                        // read video.duration
                        videoDuration = video.getPlayTime();
                    }
                    updateRegistration(5, videoDuration);


                    if (videoDuration != null) {
                        // read video.duration.get()
                        videoDurationGet = videoDuration.get();
                    }
            }
            // A null Integer unboxes to 0, which as a visibility equals View.VISIBLE, so the badge
            // shows when the field, its value or the model is missing.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (video != null) {
                        // read video.badgeVisibility
                        videoBadgeVisibility = video.getBadgeVisibility();
                    }
                    updateRegistration(6, videoBadgeVisibility);


                    if (videoBadgeVisibility != null) {
                        // read video.badgeVisibility.get()
                        videoBadgeVisibilityGet = videoBadgeVisibility.get();
                    }


                    // read ViewDataBinding.safeUnbox(video.badgeVisibility.get())
                    videoBadgeVisibilitySafeUnbox = ViewDataBinding.safeUnbox(videoBadgeVisibilityGet);
            }
            // A badge icon of 0 or null gives a null drawable without a resource lookup, clearing
            // the badge background; any nonzero value is loaded as a drawable resource id from the
            // root view's context.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (video != null) {
                        // read video.badgeIcon
                        videoBadgeIcon = video.getBadgeIcon();
                    }
                    updateRegistration(7, videoBadgeIcon);


                    if (videoBadgeIcon != null) {
                        // read video.badgeIcon.get()
                        videoBadgeIconGet = videoBadgeIcon.get();
                    }


                    // read ContextCompat.getDrawable(context, video.badgeIcon.get())
                    videoBadgeIconDrawable = ViewDataBinding.safeUnbox(videoBadgeIconGet) != 0 ? ContextCompat.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(videoBadgeIconGet)) : null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (video != null) {
                        // read video.authorHeaderImage
                        videoAuthorHeaderImage = video.getHeaderImage();
                    }
                    updateRegistration(8, videoAuthorHeaderImage);


                    if (videoAuthorHeaderImage != null) {
                        // read video.authorHeaderImage.get()
                        authorHeaderImageGet = videoAuthorHeaderImage.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (video != null) {
                        // read video.authorUName
                        videoAuthorUName = video.getUname();
                    }
                    updateRegistration(9, videoAuthorUName);


                    if (videoAuthorUName != null) {
                        // read video.authorUName.get()
                        videoAuthorUNameGet = videoAuthorUName.get();
                    }
            }
            // Mask 0x1c10 joins the play count bit with the loading bit because title visibility
            // needs both; a null count unboxes to 0L and counts as zero.
            if ((dirtyFlags & 0x1c10L) != 0) {

                    if (video != null) {
                        // read video.playCount
                        videoPlayCount = video.getPlayCount();
                    }
                    updateRegistration(10, videoPlayCount);


                    if (videoPlayCount != null) {
                        // read video.playCount.get()
                        videoPlayCountGet = videoPlayCount.get();
                    }


                    // read ViewDataBinding.safeUnbox(video.playCount.get()) == 0
                    videoPlayCountZero = ViewDataBinding.safeUnbox(videoPlayCountGet) == 0L;
                // 0x4000000 marks a zero count and makes the next block read loading; 0x2000000
                // marks a nonzero count.
                if((dirtyFlags & 0x1c10L) != 0) {
                    if(videoPlayCountZero) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        // the loading state is only needed here when the play count is zero
        if ((dirtyFlags & 0x4000000L) != 0) {

                // Loading is read again here even if it was read above, because a pass started
                // only by a play count change (0x400) skips the 0x1811 section, and
                // videoLoadingNot would otherwise keep its default.
                if (video != null) {
                    // read video.loading
                    videoLoading = video.getLoading();
                }
                updateRegistration(4, videoLoading);


                if (videoLoading != null) {
                    // read video.loading.get()
                    videoLoadingGet = videoLoading.get();
                }


                // read ViewDataBinding.safeUnbox(video.loading.get())
                videoLoadingSafeUnbox = ViewDataBinding.safeUnbox(videoLoadingGet);
            // The same branch bits as above are recorded for this second read of loading.
            if((dirtyFlags & 0x1810L) != 0) {
                if(videoLoadingSafeUnbox) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x1811L) != 0) {
                if(videoLoadingSafeUnbox) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read !video.loading.get()
                videoLoadingNot = !videoLoadingSafeUnbox;
        }
        // Worked example: count 0 and not loading gives true, so the title becomes GONE; count 0
        // while loading, or a count of 5 in any state, gives false and VISIBLE.
        if ((dirtyFlags & 0x1c10L) != 0) {

                // read video.playCount.get() == 0 ? !video.loading.get() : false
                videoPlayCountZeroVideoLoadingNot = ((videoPlayCountZero) ? (videoLoadingNot) : (false));
            if((dirtyFlags & 0x1c10L) != 0) {
                if(videoPlayCountZeroVideoLoadingNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                titleVisibility = ((videoPlayCountZeroVideoLoadingNot) ? (View.GONE) : (View.VISIBLE));
        }
        // This runs only when loading was true on this pass, so slot 0 follows the special field
        // only while loading.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (video != null) {
                    // read video.special
                    videoSpecial = video.getSpecial();
                }
                updateRegistration(0, videoSpecial);


                if (videoSpecial != null) {
                    // read video.special.get()
                    videoSpecialGet = videoSpecial.get();
                }
        }
        // Loading true with special true gives VISIBLE; loading false yields false without reading
        // special, and a null special unboxes to false, both giving GONE.
        if ((dirtyFlags & 0x1811L) != 0) {

                // read video.loading.get() ? video.special.get() : false
                videoLoadingVideoSpecialBooleanFalse = ((videoLoadingSafeUnbox) ? (videoSpecialGet) : (false));


                videoLoadingVideoSpecialBooleanFalseSafeUnbox = ViewDataBinding.safeUnbox(videoLoadingVideoSpecialBooleanFalse);
            if((dirtyFlags & 0x1811L) != 0) {
                if(videoLoadingVideoSpecialBooleanFalseSafeUnbox) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                shareIconVisibility = ((videoLoadingVideoSpecialBooleanFalseSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only after every value is derived, each write guarded by the same mask
        // used to compute its value, so a view is touched only when one of its inputs changed.
        if((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.title, javaLangStringFormatSecondVideoPlayCountPlayCountTextGet);
        }
        if((dirtyFlags & 0x1c10L) != 0) {

            this.title.setVisibility(titleVisibility);
        }
        // Cover and mCoverImage get one shared visibility, and the player always gets the opposite
        // one.
        if((dirtyFlags & 0x1810L) != 0) {

            this.cover.setVisibility(coverVisibility);
            ViewBindingAdapter.setBackground(this.likeIcon, videoLoadingViewLikeIconAndroidDrawableIcMuteLikeIconAndroidDrawableIcSecondVideoPlay);
            this.mCoverImage.setVisibility(coverVisibility);
            this.player.setVisibility(playerVisibility);
        }
        if((dirtyFlags & 0x1802L) != 0) {

            ImageBindingAdapter.loadImage(this.cover, videoCoverUrlGet, 0, 0.0F, false);
        }
        if((dirtyFlags & 0x1900L) != 0) {

            // The avatar call differs from the cover call only in its last argument, which is true
            // here.
            ImageBindingAdapter.loadImage(this.avatar, authorHeaderImageGet, 0, 0.0F, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if((dirtyFlags & 0x1800L) != 0) {

            // With a null model, the command passed to the player layout is null.
            ViewBindingAdapter2.onClickCommand(this.mPlayerLayout, videoClickCommand, false);
        }
        if((dirtyFlags & 0x1811L) != 0) {

            this.shareIcon.setVisibility(shareIconVisibility);
        }
        // The view held in field likeCount receives the author name value.
        if((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.likeCount, videoAuthorUNameGet);
        }
        if((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.durationText, videoDurationGet);
        }
        if((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, videoTitleGet);
        }
        if((dirtyFlags & 0x1840L) != 0) {

            // The model's integer goes straight to setVisibility, so it is expected to be
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.badgeIcon.setVisibility(videoBadgeVisibilitySafeUnbox);
        }
        if((dirtyFlags & 0x1880L) != 0) {

            ViewBindingAdapter.setBackground(this.badgeIcon, videoBadgeIconDrawable);
        }
    }
    // dirty flags: bits 0x1-0x400 track the observable fields, 0x800 the video variable,
    // 0x1000 a full rebind, higher bits the branches of conditional expressions
    public long mDirtyFlags = -1L;

}
