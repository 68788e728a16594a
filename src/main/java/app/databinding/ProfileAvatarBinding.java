/*
 * Binds an AvatarViewModel to the avatar editor layout. Nine observable fields of the view model
 * drive visibilities, image loads, texts and click commands, and an included toolbar binding gets
 * the view model as well. Each observable is registered under a slot from 0 to 8. When one fires,
 * onFieldChange routes it to an onChangeVm method that ORs a bit into mDirtyFlags under the
 * object's lock. setViewModel and invalidateAll also set bits and request a rebind;
 * executeBindings later takes and clears the flags, re-reads only what those bits require, pushes
 * the results to the views and finally runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import app.databinding.toolbar.ToolbarBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.profile.AvatarViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;
import com.baidu.kc.network.CardAvatar;

/**
 * Adds concrete views and the dirty-bit state to the layout fields inherited from
 * FragmentAvatarEditorBinding; the methods below touch mDirtyFlags only inside synchronized
 * (this).
 */
public class ProfileAvatarBinding extends FragmentAvatarEditorBinding  {

    /**
     * Tells mapBindings that the root, slot 0, includes layout_toolbar and that its binding goes
     * into slot 15; built once in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 16 to 18, so mapBindings still
     * places those views in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0. Like the other view fields here, it is assigned once in
     * the constructor and its tag is cleared there.
     */
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public LinearLayout coverPanel;
    @NonNull
    public Button coverButton;
    @NonNull
    public FrameLayout videoPanel;
    @NonNull
    public LinearLayout avatarImgPanel;
    @NonNull
    public ProgressBar loadingProgress;
    @NonNull
    public RelativeLayout emptyPanel;
    @NonNull
    public Button videoButton;
    @NonNull
    public FrameLayout avatarVideoPanel;
    // Bits 0x1-0x100 mark changed observables, 0x200 the view model, 0x400 a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Slot 0 listener, registered to getAvatarImgShow(). Only fieldId 0, the whole-object change
     * that ObservableField.set reports, marks bit 0x1; any other id returns false and leaves the
     * flags untouched.
     */
    private boolean onChangeVmShowCover(ObservableField<Boolean> vmShowCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 listener for getAvatarVideoShow(); bit 0x4 is tested through mask 0x604, which
     * refreshes the avatarVideoPanel visibility.
     */
    private boolean onChangeVmShowVideo(ObservableField<Boolean> vmShowVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 listener, registered to getAvatarVideo(). Bit 0x100 falls in masks 0x740 and 0x748,
     * so the edit icon is reloaded together with the current placeholder.
     */
    private boolean onChangeVmDesc(ObservableField<String> vmDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 listener for getCardAvatar(); bit 0x20 triggers the 0x620 branch, which rewrites both
     * reason texts.
     */
    private boolean onChangeVmCardAvatar(ObservableField<CardAvatar> vmCardAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 listener for getAvatarImgEmptyShow(); bit 0x2 drives reasonVisibility through mask
     * 0x602.
     */
    private boolean onChangeVmLoading(ObservableField<Boolean> vmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 listener for getImgUploadStatus(); bit 0x10 reruns the 0x610 branch that picks the
     * progress or empty panel visibility.
     */
    private boolean onChangeVmAvatarState(ObservableField<Integer> vmAvatarState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 listener, registered to getRadius(). Bit 0x40 is in both image masks, 0x648 and
     * 0x740, so one change reloads both images, because this value is passed to each loadImage
     * call.
     */
    private boolean onChangeVmVideoState(ObservableField<Integer> vmVideoState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }


    /**
     * Stores the view model before marking 0x200, so the next pass reads the new instance. Bit
     * 0x200 is in every mask, so every field is re-read, re-registered to the new observables and
     * pushed to its views. notifyPropertyChanged(2) uses the same variable id that setVariable
     * accepts, and requestRebind only schedules the pass.
     */
    @Override
    public void setViewModel(@Nullable AvatarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();

    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes that arrive mid-pass set fresh bits
     * for the next pass. Each view update is guarded by the same mask that guarded computing its
     * value, so the 0 or null defaults assigned in skipped branches never reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AvatarViewModel viewModel = this.viewModel;
        String iconUrl = null;
        BindingCommand<Object> coverButtonCommand;
        String avatarUrl;
        BindingCommand<Object> coverPanelCommand;
        BindingCommand<Object> avatarClickCommand;
        int emptyPanelVisibility;
        String coverReason;
        BindingCommand<Object> videoButtonCommand;
        int avatarImgPanelVisibility;
        int avatarVideoPanelVisibility;
        ToolbarViewModel toolbarViewModel;
        BindingCommand<Object> panelClickCommand;
        int loadingProgressVisibility;
        String videoReason;
        BindingCommand<Object> backgroundClickCommand;
        int placeholder;
        int reasonVisibility;

        // 0x77f covers every bit except 0x80. A change to the toolbar alone skips all reads here
        // and reaches only executeBindingsOn(toolbarBinding) at the end.
        if ((dirtyFlags & 0x77fL) != 0L) {
            long showCoverFlags = dirtyFlags & 0x601L;
            if (showCoverFlags != 0L) {
                // A null view model yields a null observable, so updateRegistration drops the slot
                // 0 listener and safeUnbox turns the missing value into false. Example: true gives
                // VISIBLE; false or null gives GONE.
                ObservableField<Boolean> vmShowCover = viewModel != null ? viewModel.getAvatarImgShow() : null;
                updateRegistration(0, vmShowCover);
                boolean showCover = ViewDataBinding.safeUnbox(vmShowCover != null ? vmShowCover.get() : null);
                if (showCoverFlags != 0L) {
                    dirtyFlags |= showCover ? 0x40000L : 0x20000L;
                }
                avatarImgPanelVisibility = showCover ? View.VISIBLE : View.GONE;
            } else {
                avatarImgPanelVisibility = 0;
            }
            // Commands are fetched only when the view model itself changed or everything was
            // invalidated; observable changes leave click handlers alone. The view model is also
            // handed to the toolbar as its ToolbarViewModel.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                coverButtonCommand = viewModel.getUploadImg();
                coverPanelCommand = viewModel.getAvatarImgClick();
                toolbarViewModel = viewModel;
                panelClickCommand = viewModel.getAvatarVideoClick();
                videoButtonCommand = viewModel.getPlayVideo();
                avatarClickCommand = viewModel.getAvatarImgShowClick();
                backgroundClickCommand = viewModel.getUploadVideo();
            } else {
                coverButtonCommand = null;
                toolbarViewModel = null;
                coverPanelCommand = null;
                panelClickCommand = null;
                videoButtonCommand = null;
                avatarClickCommand = null;
                backgroundClickCommand = null;
            }
            long loadingFlags = dirtyFlags & 0x602L;
            if (loadingFlags != 0L) {
                // The logic is inverted here: true from getAvatarImgEmptyShow() hides the reason
                // views, while false or null shows them.
                ObservableField<Boolean> vmLoading = viewModel != null ? viewModel.getAvatarImgEmptyShow() : null;
                updateRegistration(1, vmLoading);
                boolean loading = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.get() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 0x10000L : 0x8000L;
                }
                reasonVisibility = loading ? View.GONE : View.VISIBLE;
            } else {
                reasonVisibility = 0;
            }
            long showVideoFlags = dirtyFlags & 0x604L;
            if (showVideoFlags != 0L) {
                ObservableField<Boolean> vmShowVideo = viewModel != null ? viewModel.getAvatarVideoShow() : null;
                updateRegistration(2, vmShowVideo);
                boolean showVideo = ViewDataBinding.safeUnbox(vmShowVideo != null ? vmShowVideo.get() : null);
                if (showVideoFlags != 0L) {
                    dirtyFlags |= showVideo ? 0x1000L : 0x800L;
                }
                avatarVideoPanelVisibility = showVideo ? View.VISIBLE : View.GONE;
            } else {
                avatarVideoPanelVisibility = 0;
            }
            // The avatar URL is re-read on 0x8 and also on 0x40, because the avatar load at the
            // end needs the URL and the placeholder together.
            if ((dirtyFlags & 0x648L) != 0L) {
                ObservableField<String> vmAvatarUrl = viewModel != null ? viewModel.getAvatarImg() : null;
                updateRegistration(3, vmAvatarUrl);
                avatarUrl = vmAvatarUrl != null ? vmAvatarUrl.get() : null;
            } else {
                avatarUrl = null;
            }
            long avatarStateFlags = dirtyFlags & 0x610L;
            if (avatarStateFlags != 0L) {
                ObservableField<Integer> vmAvatarState = viewModel != null ? viewModel.getImgUploadStatus() : null;
                updateRegistration(4, vmAvatarState);
                // Example: status 1 shows loadingProgress and hides emptyPanel, and -1 does the
                // reverse. Any other value, including null unboxed to 0, hides both.
                int avatarState = ViewDataBinding.safeUnbox(vmAvatarState != null ? vmAvatarState.get() : null);
                boolean showProgress = avatarState == 1;
                boolean showEmpty = avatarState == -1;
                if (avatarStateFlags != 0L) {
                    dirtyFlags |= showProgress ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x610L) != 0L) {
                    dirtyFlags |= showEmpty ? 0x100000L : 0x80000L;
                }
                loadingProgressVisibility = showProgress ? View.VISIBLE : View.GONE;
                emptyPanelVisibility = showEmpty ? View.VISIBLE : View.GONE;
            } else {
                loadingProgressVisibility = 0;
                emptyPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField<CardAvatar> vmCardAvatar = viewModel != null ? viewModel.getCardAvatar() : null;
                updateRegistration(5, vmCardAvatar);
                CardAvatar cardAvatar = vmCardAvatar != null ? vmCardAvatar.get() : null;
                // A null CardAvatar sets both reason texts to null instead of keeping the previous
                // ones.
                if (cardAvatar != null) {
                    videoReason = cardAvatar.videoReason;
                    coverReason = cardAvatar.coverReason;
                } else {
                    coverReason = null;
                    videoReason = null;
                }
            } else {
                coverReason = null;
                videoReason = null;
            }
            // 0x748 is the union of the two image masks, so the placeholder is read whenever
            // either image will be loaded.
            if ((dirtyFlags & 0x748L) != 0L) {
                ObservableField<Integer> vmPlaceholder = viewModel != null ? viewModel.getRadius() : null;
                updateRegistration(6, vmPlaceholder);
                placeholder = ViewDataBinding.safeUnbox(vmPlaceholder != null ? vmPlaceholder.get() : null);
            } else {
                placeholder = 0;
            }
            // iconUrl keeps its null initializer when the observable is missing, so the edit icon
            // load receives null.
            if ((dirtyFlags & 0x740L) != 0L) {
                ObservableField<String> vmIconUrl = viewModel != null ? viewModel.getAvatarVideo() : null;
                updateRegistration(8, vmIconUrl);
                if (vmIconUrl != null) {
                    iconUrl = vmIconUrl.get();
                }
            }
        } else {
            avatarClickCommand = null;
            coverPanelCommand = null;
            iconUrl = null;
            coverButtonCommand = null;
            panelClickCommand = null;
            toolbarViewModel = null;
            avatarUrl = null;
            videoReason = null;
            coverReason = null;
            videoButtonCommand = null;
            backgroundClickCommand = null;
            placeholder = 0;
            reasonVisibility = 0;
            avatarVideoPanelVisibility = 0;
            emptyPanelVisibility = 0;
            loadingProgressVisibility = 0;
            avatarImgPanelVisibility = 0;
        }
        // Both image loads pass the placeholder read from getRadius(), which is why a radius
        // change reloads each image.
        if ((dirtyFlags & 0x648L) != 0L) {
            ImageBindingAdapter.loadImage(this.avatarView, avatarUrl, 0, placeholder, false);
        }
        // videoPanel shares coverPanel's command and avatarVideoPanel shares avatarImgPanel's, so
        // each pair fires the same action.
        if ((dirtyFlags & 0x600L) != 0L) {
            ViewBindingAdapter2.onClickCommand(this.avatarView, avatarClickCommand, false);
            ViewBindingAdapter2.onClickCommand(this.coverPanel, coverPanelCommand, false);
            ViewBindingAdapter2.onClickCommand(this.coverButton, coverButtonCommand, false);
            ViewBindingAdapter2.onClickCommand(this.videoPanel, coverPanelCommand, false);
            ViewBindingAdapter2.onClickCommand(this.avatarImgPanel, panelClickCommand, false);
            ViewBindingAdapter2.onClickCommand(this.videoButton, videoButtonCommand, false);
            ViewBindingAdapter2.onClickCommand(this.avatarVideoPanel, panelClickCommand, false);
            ViewBindingAdapter2.onClickCommand(this.backgroundImage, backgroundClickCommand, false);
            this.toolbarBinding.setToolbarViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, coverReason);
            TextViewBindingAdapter.setText(this.saveText, videoReason);
        }
        // subtitleText and closeIcon always take the same visibility.
        if ((dirtyFlags & 0x602L) != 0L) {
            this.subtitleText.setVisibility(reasonVisibility);
            this.closeIcon.setVisibility(reasonVisibility);
        }
        if ((dirtyFlags & 0x740L) != 0L) {
            ImageBindingAdapter.loadImage(this.editIcon, iconUrl, 0, placeholder, false);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            this.avatarImgPanel.setVisibility(avatarImgPanelVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
            this.emptyPanel.setVisibility(emptyPanelVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            this.avatarVideoPanel.setVisibility(avatarVideoPanelVisibility);
        }
        // Runs on every pass, so the included toolbar applies its own pending changes in this
        // pass, including the view model set above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeVmShowCover((ObservableField<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeVmLoading((ObservableField<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeVmShowVideo((ObservableField<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeVmAvatarState((ObservableField<Integer>) object, fieldId);
            }
            case 5: {
                return onChangeVmCardAvatar((ObservableField<CardAvatar>) object, fieldId);
            }
            case 6: {
                return onChangeVmVideoState((ObservableField<Integer>) object, fieldId);
            }
            case 7: {
                return onChangeVmToolbar((ToolbarBinding) object, fieldId);
            }
            case 8: {
                return onChangeVmDesc((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((AvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
        // 19 is the total number of binding slots, matching the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{15},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_img_text, 16);
        sViewsWithIds.put(R.id.video_warning_ic, 17);
        sViewsWithIds.put(R.id.avatar_video_text, 18);
    }
    /**
     * Maps the inflated tree into a 19-slot array and delegates to the array constructor.
     */
    public ProfileAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ProfileAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, 0 through 8, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (app.databinding.toolbar.ToolbarBinding) bindings[15]
            , (android.widget.ImageView) bindings[17]
            );
        // The tags used at inflation to locate bound views are cleared once those views are
        // captured.
        this.avatarView.setTag(null);
        this.subtitleText.setTag(null);
        this.editIcon.setTag(null);
        this.saveText.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverPanel = (android.widget.LinearLayout) bindings[11];
        this.coverPanel.setTag(null);
        this.coverButton = (android.widget.Button) bindings[12];
        this.coverButton.setTag(null);
        this.videoPanel = (android.widget.FrameLayout) bindings[14];
        this.videoPanel.setTag(null);
        this.avatarImgPanel = (android.widget.LinearLayout) bindings[4];
        this.avatarImgPanel.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[5];
        this.loadingProgress.setTag(null);
        this.emptyPanel = (android.widget.RelativeLayout) bindings[6];
        this.emptyPanel.setTag(null);
        this.videoButton = (android.widget.Button) bindings[7];
        this.videoButton.setTag(null);
        this.avatarVideoPanel = (android.widget.FrameLayout) bindings[8];
        this.avatarVideoPanel.setTag(null);
        this.backgroundImage.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 3 listener, registered to getAvatarImg(); bit 0x8 reloads the avatar image through mask
     * 0x648.
     */
    private boolean onChangeVmTitle(ObservableField<String> vmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 handler for the toolbar binding. Bit 0x80 matches no mask in executeBindings, so its
     * only effect is to make hasPendingBindings report true until the next pass clears it.
     */
    private boolean onChangeVmToolbar(ToolbarBinding vmToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x80L;
            }
            return true;
        }
        return false;
    }
}
