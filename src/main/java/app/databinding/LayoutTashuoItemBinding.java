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
import app.home.feed.ShuoItemViewModel;
import com.baidu.kc.framework.binding.command.BindingCommand;

/**
 * Binds layout_tashuo_item, the "Ta shuo" row of the home feed, to a ShuoItemViewModel. Flags 0x1
 * to 0x100 are the item's nine observable fields, 0x200 the item itself and 0x400 a full invalidate.
 */
public class LayoutTashuoItemBinding extends TashuoItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    private static final long ITEM = 0x200L;
    private static final long ALL = 0x400L;

    @NonNull
    public View mboundView0;
    public long mDirtyFlags = -1;

    public LayoutTashuoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LayoutTashuoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        this.timeText.setTag(null);
        this.cover.setTag(null);
        this.contentText.setTag(null);
        this.icon.setTag(null);
        this.statusText.setTag(null);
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
            setTashuoItem((ShuoItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTashuoItem(@Nullable ShuoItemViewModel tashuoItem) {
        this.tashuoItem = tashuoItem;
        synchronized (this) {
            mDirtyFlags |= ITEM;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 8) {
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

    /** True when local field localFieldId, the item or everything is to be bound again. */
    private boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | ITEM | ALL)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShuoItemViewModel item = this.tashuoItem;
        if (dirty(dirtyFlags, 0)) {
            TextViewBindingAdapter.setText(this.contentText, read(0, item != null ? item.getTitle() : null));
        }
        if (dirty(dirtyFlags, 1)) {
            ImageBindingAdapter.loadImage(this.cover, read(1, item != null ? item.getPicUrl() : null), 0, 0f, false);
        }
        if (dirty(dirtyFlags, 2)) {
            ImageBindingAdapter.loadImage(this.avatar, read(2, item != null ? item.getAuthorAvatar() : null), 0, 0f, true);
        }
        if (dirty(dirtyFlags, 3)) {
            this.icon.setVisibility(safeUnbox((Integer) read(3, item != null ? item.getVerifyVisibility() : null)));
        }
        if (dirty(dirtyFlags, 4)) {
            ImageBindingAdapter.setImageResource(this.icon, safeUnbox((Integer) read(4, item != null ? item.getVerifyIcon() : null)));
        }
        if (dirty(dirtyFlags, 5)) {
            TextViewBindingAdapter.setText(this.nameText, read(5, item != null ? item.getAuthorName() : null));
        }
        if (dirty(dirtyFlags, 6)) {
            TextViewBindingAdapter.setText(this.timeText, read(6, item != null ? item.getPvText() : null));
        }
        if (dirty(dirtyFlags, 7)) {
            TextViewBindingAdapter.setText(this.statusText, read(7, item != null ? item.getVoteText() : null));
        }
        if (dirty(dirtyFlags, 8)) {
            int picCount = safeUnbox((Integer) read(8, item != null ? item.getPicCount() : null));
            this.cover.setVisibility(picCount > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & (ITEM | ALL)) != 0) {
            BindingCommand<Object> clickCommand = item != null ? item.getClickCommand() : null;
            ViewBindingAdapter2.onClickCommand(this.mboundView0, clickCommand, false);
        }
    }
}
