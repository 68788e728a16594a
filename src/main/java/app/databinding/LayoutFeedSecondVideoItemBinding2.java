package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapter.ViewBindingAdapter2;
import app.binding.adapter.image.ImageBindingAdapter;
import app.home.feed.FeedVideoViewModel;

/**
 * Binds layout_feed_second_video_item, a video row of the home feed, to a FeedVideoViewModel.
 * Flags 0x1 to 0x80 are the model's title, cover, author avatar, author name, duration, like
 * count, play count and loading flag, 0x100 the model itself and 0x200 a full invalidate. While
 * the row's player is loading or playing, the cover and the play icon make way for it.
 */
public class LayoutFeedSecondVideoItemBinding2 extends LayoutFeedSecondVideoItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    private static final long MODEL = 0x100L;
    private static final long ALL = 0x200L;

    @NonNull
    public View mboundView0;
    public long mDirtyFlags = -1;

    public LayoutFeedSecondVideoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public LayoutFeedSecondVideoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.baidu.kc.library.bellenex.AutoMutePlayer) bindings[7]
                , (View) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.playIcon.setTag(null);
        this.durationText.setTag(null);
        this.player.setTag(null);
        this.shadowView.setTag(null);
        this.likeCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.moreIcon.setTag(null);
        this.cardView.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setVideoViewModel((FeedVideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideoViewModel(@Nullable FeedVideoViewModel videoViewModel) {
        this.mVideoViewModel = videoViewModel;
        synchronized (this) {
            mDirtyFlags |= MODEL;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Listens to field as local field localFieldId and reads it. */
    private <T> T read(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    /** True when local field localFieldId, the model or everything is to be bound again. */
    private boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | MODEL | ALL)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedVideoViewModel model = this.mVideoViewModel;
        if (dirty(dirtyFlags, 0)) {
            TextViewBindingAdapter.setText(this.titleText, read(0, model != null ? model.getTitle() : null));
        }
        if (dirty(dirtyFlags, 1)) {
            ImageBindingAdapter.loadImage(this.coverImage, read(1, model != null ? model.getCoverUrl() : null), 0, 0f, false);
        }
        if (dirty(dirtyFlags, 2)) {
            ImageBindingAdapter.loadImage(this.avatarImage, read(2, model != null ? model.getHeaderImage() : null), 0, 0f, true);
        }
        if (dirty(dirtyFlags, 3)) {
            TextViewBindingAdapter.setText(this.authorText, read(3, model != null ? model.getAuthorName() : null));
        }
        if (dirty(dirtyFlags, 4)) {
            TextViewBindingAdapter.setText(this.durationText, read(4, model != null ? model.getDuration() : null));
        }
        if (dirty(dirtyFlags, 5)) {
            TextViewBindingAdapter.setText(this.likeCountText, read(5, model != null ? model.getLikeCountText() : null));
        }
        if (dirty(dirtyFlags, 6)) {
            TextViewBindingAdapter.setText(this.commentCountText, read(6, model != null ? model.getPlayCountText() : null));
        }
        if (dirty(dirtyFlags, 7)) {
            boolean loading = safeUnbox((Boolean) read(7, model != null ? model.getLoadingFlag() : null));
            this.coverImage.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            this.playIcon.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & (MODEL | ALL)) != 0) {
            ViewBindingAdapter2.onClickCommand(this.cardView, model != null ? model.getActions() : null, false);
        }
    }
}
