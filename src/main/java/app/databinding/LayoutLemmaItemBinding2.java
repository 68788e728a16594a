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
import app.home.feed.video.LemmaItemModel;

/**
 * Binds layout_lemma_item, one hot lemma of the home feed, to a LemmaItemModel. Flags 0x1 to 0x10
 * are the model's title, desc, hot score, icon and badge visibility, 0x20 the model itself and
 * 0x40 a full invalidate.
 */
public class LayoutLemmaItemBinding2 extends LayoutLemmaItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    private static final long MODEL = 0x20L;
    private static final long ALL = 0x40L;

    @NonNull
    public View mboundView0;
    public long mDirtyFlags = -1;

    public LayoutLemmaItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutLemmaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentText.setTag(null);
        this.thumbnail.setTag(null);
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
            setViewModel((LemmaItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LemmaItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= MODEL;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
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
        LemmaItemModel model = this.viewModel;
        if (dirty(dirtyFlags, 0)) {
            TextViewBindingAdapter.setText(this.titleText, read(0, model != null ? model.getTitle() : null));
        }
        if (dirty(dirtyFlags, 1)) {
            TextViewBindingAdapter.setText(this.subtitleText, read(1, model != null ? model.getDesc() : null));
        }
        if (dirty(dirtyFlags, 2)) {
            Long hotScore = read(2, model != null ? model.getHotScore() : null);
            TextViewBindingAdapter.setText(this.contentText, hotScore != null ? String.valueOf(hotScore) : null);
        }
        if (dirty(dirtyFlags, 3)) {
            ImageBindingAdapter.setImageResource(this.thumbnail, safeUnbox((Integer) read(3, model != null ? model.getIcon() : null)));
        }
        if (dirty(dirtyFlags, 4)) {
            this.thumbnail.setVisibility(safeUnbox((Integer) read(4, model != null ? model.getBadgeVisibility() : null)));
        }
        if ((dirtyFlags & (MODEL | ALL)) != 0) {
            ViewBindingAdapter2.onClickCommand(this.mboundView0, model != null ? model.getActionHandler() : null, false);
        }
    }
}
