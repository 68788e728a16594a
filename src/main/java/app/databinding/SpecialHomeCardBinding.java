/*
 * Binds a card view model to the card layout: observable texts, card info and an editable flag are
 * read from the view model and written into text views, the avatar image, a visibility, click
 * commands and an alpha. Each observable and the view model itself own one bit of mDirtyFlags.
 * Change callbacks and setViewModel set bits and request a rebind. executeBindings later takes the
 * bits, re-reads only the affected sources and updates only the views those sources feed.
 * invalidateAll sets the full-rebind bit, which makes every block run.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.baidu.kc.network.CardAvatar;
import com.baidu.kc.network.CardInfo;
import com.baidu.kc.network.CardPersonal;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;

public class SpecialHomeCardBinding extends SpecialCardBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to slots 9 to 13 of the array that
     * mapBindings fills; the bound views use slots 0 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_cert_right, 9);
        sViewsWithIds.put(R.id.name_cert_bottom, 10);
        sViewsWithIds.put(R.id.expertise_tv, 11);
        sViewsWithIds.put(R.id.achievement_tv, 12);
        sViewsWithIds.put(R.id.avatar_img_layout, 13);
    }

    /**
     * Root frame layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public FrameLayout mboundView0;
    // bits 0-3: observed fields, bit 4: view model, bit 5: full rebind, bits 6-9: branch flags
    public long mDirtyFlags = -1L;

    /**
     * Finds the views under root and fills a 14-slot array, which the other constructor turns into
     * typed fields.
     */
    public SpecialHomeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public SpecialHomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base binding how many observables it tracks, matching local field ids 0
        // to 3 in onFieldChange; the casts fix which array slot feeds which view field of the base
        // class.
        super(bindingComponent, root, 4
            , (com.baidu.kc.widget.textview.ExpandableTextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings locates bound views by the tags the layout gives them; the tags are cleared
        // here so the views start untagged.
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.closeButton.setTag(null);
        this.subtitleView.setTag(null);
        this.linkView.setTag(null);
        this.tagView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sourceView.setTag(null);
        this.moreView.setTag(null);
        // setRootTag links root to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, the full-rebind bit, which every mask tested in
     * executeBindings includes, so the next pass re-reads every source and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32l;
        }
        requestRebind();
    }

    /**
     * True while any change bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and is routed through setViewModel; any other id returns
     * false so the caller knows it was not handled here. A value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.baidu.eureka.page.selsarix.SpecialHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is included in every field mask in executeBindings, so a new view model makes all
     * four observables get re-read and re-registered, not just the click commands.
     */
    @Override
    public void setViewModel(@Nullable com.baidu.eureka.page.selsarix.SpecialHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler by the local id used in
     * updateRegistration: 0 expertise text, 1 card info, 2 achievement text, 3 editable flag.
     * Unknown ids return false, meaning nothing to rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onCardInfoChange((ObservableField<CardInfo>) object, fieldId);
            case 2 :
                return onSubtitleChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onBooleanFieldChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change that ObservableField.set raises, marks bit 0x1 and
     * returns true. The three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
     */
    private boolean onTitleChange(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onCardInfoChange(ObservableField<CardInfo> CardInfoField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChange(ObservableField<String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanFieldChange(ObservableField<Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads values from the view model for each set bit, keeping
     * null or zero defaults, then it writes them to views under the same masks. For example, with
     * only 0x4 set, just the achievement text is read and only descriptionView is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialHomeViewModel viewModel = this.mViewModel;
        java.lang.String titleFieldGet = null;
        java.lang.String subtitleFieldGet = null;
        java.lang.String cardInfoFieldLemmaTitle = null;
        java.lang.String cardInfoFieldAvatarSrcUrl = null;
        java.lang.String cardInfoFieldPersonalTitle = null;
        java.lang.String cardInfoFieldAvatarMp4PlayUrl = null;
        float drawableAlpha = 0f;
        int viewModelPlaceholderRes = 0;
        int playVideoVisibility = 0;
        CardInfo cardInfoFieldGet = null;
        CardAvatar cardInfoFieldAvatar = null;
        CardPersonal cardInfoFieldPersonal = null;
        BindingCommand viewModelMoreCommand = null;
        BindingCommand viewModelLinkCommand = null;
        BindingCommand viewModelImageCommand = null;

        if (((dirtyFlags & 0x3fl) != 0)) {
            // Click commands are read only when the view model or full-rebind bit is set, since no
            // change callback covers them.
            if (((dirtyFlags & 0x30l) != 0) && viewModel != null) {
                viewModelMoreCommand = viewModel.editCommand;
                viewModelLinkCommand = null;
                viewModelImageCommand = viewModel.avatarClickCommand;
            }
            if (((dirtyFlags & 0x31l) != 0)) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.expertiseText;
                }
                // updateRegistration moves observer slot 0 onto the current field, or drops it
                // when the field is null, so later set calls on it reach onFieldChange.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    titleFieldGet = viewModelTitleField.get();
                }
            }
            if (((dirtyFlags & 0x32l) != 0)) {
                ObservableField<CardInfo> viewModelCardInfoField = null;
                if (viewModel != null) {
                    viewModelCardInfoField = viewModel.cardInfo;
                    viewModelPlaceholderRes = 0;
                }
                updateRegistration(1, viewModelCardInfoField);
                if (viewModelCardInfoField != null) {
                    cardInfoFieldGet = viewModelCardInfoField.get();
                }
                // Each step along the card info chain is null-checked, so a missing card, avatar
                // or personal block leaves the derived strings null.
                if (cardInfoFieldGet != null) {
                    cardInfoFieldAvatar = cardInfoFieldGet.avatar;
                    cardInfoFieldLemmaTitle = cardInfoFieldGet.lemmaTitle;
                    cardInfoFieldPersonal = cardInfoFieldGet.personal;
                }
                if (cardInfoFieldAvatar != null) {
                    cardInfoFieldAvatarSrcUrl = cardInfoFieldAvatar.srcUrl;
                    cardInfoFieldAvatarMp4PlayUrl = cardInfoFieldAvatar.mp4PlayUrl;
                }
                if (cardInfoFieldPersonal != null) {
                    cardInfoFieldPersonalTitle = cardInfoFieldPersonal.title;
                }
                // TextUtils.isEmpty treats null and an empty string alike: an avatar with no
                // mp4PlayUrl gives GONE for closeButton, one with a URL gives VISIBLE.
                boolean noVideo = TextUtils.isEmpty(cardInfoFieldAvatarMp4PlayUrl);
                if (((dirtyFlags & 0x32l) != 0)) {
                    dirtyFlags |= noVideo ? 0x80l : 0x40l;
                }
                playVideoVisibility = noVideo ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x34l) != 0)) {
                ObservableField<String> viewModelSubtitleField = null;
                if (viewModel != null) {
                    viewModelSubtitleField = viewModel.achievementText;
                }
                updateRegistration(2, viewModelSubtitleField);
                if (viewModelSubtitleField != null) {
                    subtitleFieldGet = viewModelSubtitleField.get();
                }
            }
            if (((dirtyFlags & 0x38l) != 0)) {
                ObservableField<Boolean> viewModelHighlightField = null;
                if (viewModel != null) {
                    viewModelHighlightField = viewModel.editable;
                }
                updateRegistration(3, viewModelHighlightField);
                java.lang.Boolean highlightFieldGet = null;
                if (viewModelHighlightField != null) {
                    highlightFieldGet = viewModelHighlightField.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset editable value
                // yields alpha 0.3; only true gives 1.0.
                boolean highlight = ViewDataBinding.safeUnbox(highlightFieldGet);
                if (((dirtyFlags & 0x38l) != 0)) {
                    dirtyFlags |= highlight ? 0x200l : 0x100l;
                }
                drawableAlpha = highlight ? 1.0f : 0.3f;
            }
        }
        // Second phase: each view is written only under the mask of the sources it shows, so views
        // whose sources did not change keep their current state.
        if (((dirtyFlags & 0x34l) != 0)) {
                TextViewBindingAdapter.setText(this.descriptionView, subtitleFieldGet);
        }
        if (((dirtyFlags & 0x32l) != 0)) {
                // The avatar srcUrl is loaded with placeholder 0, the value
                // viewModelPlaceholderRes holds on every path above.
                ImageBindingAdapter.loadImage(this.imageView, cardInfoFieldAvatarSrcUrl, 0, viewModelPlaceholderRes, false);
                this.closeButton.setVisibility(playVideoVisibility);
                TextViewBindingAdapter.setText(this.subtitleView, cardInfoFieldPersonalTitle);
                TextViewBindingAdapter.setText(this.sourceView, cardInfoFieldLemmaTitle);
        }
        if (((dirtyFlags & 0x30l) != 0)) {
                ViewBindingAdapter2.onClickCommand(this.imageView, viewModelImageCommand, false);
                ViewBindingAdapter2.onClickCommand(this.linkView, viewModelLinkCommand, false);
                // moreView gets true as the last adapter argument where imageView and linkView get
                // false.
                ViewBindingAdapter2.onClickCommand(this.moreView, viewModelMoreCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        // View.setAlpha exists only from API 11, so the alpha is applied only when the build
        // reports at least that level.
        if (((dirtyFlags & 0x38l) != 0) && ViewDataBinding.getBuildSdkInt() >= 11) {
                this.linkView.setAlpha(drawableAlpha);
        }
        // tagView shows the expertise text read under local field 0.
        if (((dirtyFlags & 0x31l) != 0)) {
                TextViewBindingAdapter.setText(this.tagView, titleFieldGet);
        }
    }
}
