/*
 * Binds a BannerItemViewModel's ten observable fields and its click command onto the views of a
 * banner card: two images, a background view, the inner constraint layout, two texts and an icon.
 * Changes are kept as bits in mDirtyFlags: 0x1 to 0x200 for the observed fields by local id, 0x400
 * when setViewModel swaps the model, and 0x800 from invalidateAll. onFieldChange and setViewModel
 * only set bits and ask for a rebind. executeBindings later takes and clears the bits, re-reads
 * only the dirty groups, re-registers listeners and pushes the values to the matching views. The
 * methods here touch mDirtyFlags only inside synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.baidu.baike.activity.home.banner.BannerItemViewModel;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class BannerItemBindingImpl extends LayoutBannerItemBinding  {

    /**
     * No included layouts and no id-only view map, so mapBindings has only the layout's bound
     * views to place in its eight slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor then replaces it with 0x800 via invalidateAll.
     * Bits 0x1 through 0x200 match local field ids 0 through 9 in onFieldChange.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public ImageView ivBanner;
    @NonNull
    public View viewBackground;
    @NonNull
    public ConstraintLayout mboundView0;


    /**
     * Collects the layout's views into an array of eight slots and hands it to the second
     * constructor.
     */
    public BannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the base class how many observable field slots to reserve, matching local
        // ids 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (CardView) bindings[0]
            );
        // Clearing each tag once the view is mapped keeps the values used to find the views from
        // staying on them.
        this.bannerImage.setTag(null);
        this.ivBanner = (ImageView) bindings[1];
        this.ivBanner.setTag(null);
        this.viewBackground = (View) bindings[2];
        this.viewBackground.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[3];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.iconImage.setTag(null);
        this.cardContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even when no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 is in every group mask (0xc81, 0xc02, 0xd10,
                // 0xe00 and the rest), so it alone forces every view to refresh.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, whether from a field change, a new model or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable. A non-null object of another type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((BannerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BannerItemViewModel ViewModel) {
        // Storing the model and then setting 0x400 makes every group re-read from it, since 0x400
        // is in each group mask. A null model is allowed: the views are then set from null, 0 and
        // false values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must use the same number and cast as that registration. An unknown id returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelIvBannerRadius((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onViewModelIconVisibility((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onViewModelDesc((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelContentVisibility((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onViewModelBannerImageFlag((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onViewModelViewBackground((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onViewModelIconBackgroundRes((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onViewModelIvBannerUrl((ObservableField<String>) object, fieldId);
            case 8 :
                return onViewModelBannerImageUrl((ObservableField<String>) object, fieldId);
            case 9 :
                return onViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only when fieldId is 0, the id an ObservableField reports when its
     * whole value changes. It then sets its own bit and returns true so a rebind is requested. For
     * this handler, a radius change sets 0x1, and mask 0xc81 then also reloads the ivBanner image.
     */
    private boolean onViewModelIvBannerRadius(ObservableField<Integer> ViewModelIvBannerRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelIconVisibility(ObservableField<Integer> ViewModelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelDesc(ObservableField<String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelContentVisibility(ObservableField<Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 falls in mask 0xd10, so toggling this flag also reloads bannerImage with the current
     * avatar URL.
     */
    private boolean onViewModelBannerImageFlag(ObservableField<Boolean> ViewModelBannerImageFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelViewBackground(ObservableField<Drawable> ViewModelViewBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 reaches mask 0xc40, which rebuilds the icon background drawable from the resource id.
     */
    private boolean onViewModelIconBackgroundRes(ObservableField<Integer> ViewModelIconBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelIvBannerUrl(ObservableField<String> ViewModelIvBannerUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelBannerImageUrl(ObservableField<String> ViewModelBannerImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is only in mask 0xe00, so a title change touches titleText and nothing else.
     */
    private boolean onViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerItemViewModel viewModel = this.mViewModel;
        String viewModelIvBannerUrlGet = null;
        int viewModelIvBannerRadiusGet = 0;
        int viewModelIconVisibilityGet = 0;
        String viewModelDescGet = null;
        int viewModelContentVisibilityGet = 0;
        boolean viewModelBannerImageFlagGet = false;
        String viewModelBannerImageUrlGet = null;
        Drawable viewModelViewBackgroundGet = null;
        Drawable iconBackgroundDrawable = null;
        BindingCommand viewModelIvBannerCommand = null;
        String viewModelTitleGet = null;

        // 0xfff covers all twelve bits. With nothing dirty, the reads are skipped and the view
        // writes below match nothing either.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each group reads its fields when its own bit, 0x400 or 0x800 is set. For example, a
            // radius change gives dirtyFlags 0x1: 0x1 & 0xc81 is nonzero while 0x1 & 0xc02 is 0,
            // so only this group runs.
            if ((dirtyFlags & 0xc81L) != 0) {
                ObservableField<Integer> viewModelIvBannerRadius = null;
                ObservableField<String> viewModelIvBannerUrl = null;
                if (viewModel != null) {
                    viewModelIvBannerRadius = viewModel.getRadius();
                    viewModelIvBannerUrl = viewModel.getBannerImg();
                }
                // updateRegistration moves the listeners for slots 0 and 7 to the current field
                // objects, so after a model swap the old model's fields no longer trigger updates.
                // A null field leaves its slot without a listener.
                updateRegistration(0, viewModelIvBannerRadius);
                updateRegistration(7, viewModelIvBannerUrl);
                Integer viewModelIvBannerRadiusValue = viewModelIvBannerRadius != null ? viewModelIvBannerRadius.get() : null;
                viewModelIvBannerUrlGet = viewModelIvBannerUrl != null ? viewModelIvBannerUrl.get() : null;
                // safeUnbox turns a null Integer into 0, so a missing model or an empty field
                // gives radius 0.
                viewModelIvBannerRadiusGet = ViewDataBinding.safeUnbox(viewModelIvBannerRadiusValue);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<Integer> viewModelIconVisibility = null;
                if (viewModel != null) {
                    viewModelIconVisibility = viewModel.getVIconVisible();
                }
                updateRegistration(1, viewModelIconVisibility);
                viewModelIconVisibilityGet = ViewDataBinding.safeUnbox(viewModelIconVisibility != null ? viewModelIconVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelDesc = null;
                if (viewModel != null) {
                    viewModelDesc = viewModel.getName();
                }
                updateRegistration(2, viewModelDesc);
                viewModelDescGet = viewModelDesc != null ? viewModelDesc.get() : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Integer> viewModelContentVisibility = null;
                if (viewModel != null) {
                    viewModelContentVisibility = viewModel.getNameVisible();
                }
                updateRegistration(3, viewModelContentVisibility);
                viewModelContentVisibilityGet = ViewDataBinding.safeUnbox(viewModelContentVisibility != null ? viewModelContentVisibility.get() : null);
            }
            if ((dirtyFlags & 0xd10L) != 0) {
                ObservableField<Boolean> viewModelBannerImageFlag = null;
                ObservableField<String> viewModelBannerImageUrl = null;
                if (viewModel != null) {
                    viewModelBannerImageFlag = viewModel.getLoadAvatar();
                    viewModelBannerImageUrl = viewModel.getAvatar();
                }
                updateRegistration(4, viewModelBannerImageFlag);
                updateRegistration(8, viewModelBannerImageUrl);
                Boolean viewModelBannerImageFlagValue = viewModelBannerImageFlag != null ? viewModelBannerImageFlag.get() : null;
                viewModelBannerImageUrlGet = viewModelBannerImageUrl != null ? viewModelBannerImageUrl.get() : null;
                // A null Boolean unboxes to false.
                viewModelBannerImageFlagGet = ViewDataBinding.safeUnbox(viewModelBannerImageFlagValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<Drawable> viewModelViewBackground = null;
                if (viewModel != null) {
                    viewModelViewBackground = viewModel.getBgColor();
                }
                updateRegistration(5, viewModelViewBackground);
                viewModelViewBackgroundGet = viewModelViewBackground != null ? viewModelViewBackground.get() : null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<Integer> viewModelIconBackgroundRes = null;
                if (viewModel != null) {
                    viewModelIconBackgroundRes = viewModel.getVIcon();
                }
                updateRegistration(6, viewModelIconBackgroundRes);
                int viewModelIconBackgroundResGet = ViewDataBinding.safeUnbox(viewModelIconBackgroundRes != null ? viewModelIconBackgroundRes.get() : null);
                // Resource id 0 is treated as no resource and gives a null background. Any other
                // id is loaded through the root view's context.
                iconBackgroundDrawable = viewModelIconBackgroundResGet != 0 ? ContextCompat.getDrawable(getRoot().getContext(), viewModelIconBackgroundResGet) : null;
            }
            // The click command is not observable, so it is fetched only when the model changes or
            // on invalidateAll. With no model it is null.
            viewModelIvBannerCommand = (dirtyFlags & 0xc00L) != 0 && viewModel != null ? viewModel.getOnBannerClick() : null;
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleField();
                }
                updateRegistration(9, viewModelTitle);
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
        }
        // The view writes use the same masks as the reads, so a view is written only when its
        // inputs were refreshed above. Otherwise the local defaults (null, 0, false) would
        // overwrite it.
        if ((dirtyFlags & 0xd10L) != 0) {
            ImageBindingAdapter.loadImage(this.bannerImage, viewModelBannerImageUrlGet, 0, 0.0F, viewModelBannerImageFlagGet);
        }
        if ((dirtyFlags & 0xc81L) != 0) {
            ImageBindingAdapter.loadImage(this.ivBanner, viewModelIvBannerUrlGet, 0, viewModelIvBannerRadiusGet, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Re-attaches the click handling on ivBanner with the current command, which is null
            // when there is no model.
            ViewBindingAdapter2.onClickCommand(this.ivBanner, viewModelIvBannerCommand, false);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ViewBindingAdapter.setBackground(this.viewBackground, viewModelViewBackgroundGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The content visibility goes to the inner constraint layout. A null value unboxes to
            // 0, which is View.VISIBLE.
            this.mboundView0.setVisibility(viewModelContentVisibilityGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.descText, viewModelDescGet);
        }
        // iconImage takes both this visibility and, below, the background from mask 0xc40. The two
        // groups refresh independently.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.iconImage.setVisibility(viewModelIconVisibilityGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ViewBindingAdapter.setBackground(this.iconImage, iconBackgroundDrawable);
        }
    }

}
