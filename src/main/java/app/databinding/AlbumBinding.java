/*
 * Binds a publish-album screen's views to an AlbumViewModel: the model's selected count sets the
 * submit button's text and colour, and its two click commands go on the submit button and the
 * cover image. Setters and the observable callback only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and applies just
 * the parts they mark. Bit 0x1 means the count changed, 0x2 a new view model, and 0x4 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.binding.adapter.ViewBindingAdapter2;

import com.baidu.baike.R;
import com.baidu.eureka.page.album.AlbumViewModel;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class AlbumBinding extends FragmentPublishAlbumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views with no binding expressions to their slots in the bindings array;
        // slots 0 to 2 hold the root layout, the image and the submit text view, which are cast
        // directly in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.user_topbar_bg, 4);
        sViewsWithIds.put(R.id.user_topbar_name, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @NonNull
    public ConstraintLayout rootLayout;

    // bit flags of the bindings that still have to be refreshed
    public long dirtyFlags = -1L;


    public AlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the four ids listed above plus the root, the image and the submit text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                includedLayouts, sViewsWithIds));
    }

    public AlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding listens to, namely the selected count at
        // local id 0; the casts follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
                , (VSRecyclerView) bindings[6]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared on the views that carry expressions, setRootTag links the root back to
        // this binding, and invalidateAll makes the first pass fill everything.
        this.rootLayout.setTag(null);
        this.submitBtn.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces the initial -1; 0x4 lies inside both the 0x7 and
            // 0x6 masks, so every section of executeBindings runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2 is accepted, as the view model; another id returns false and
            // changes nothing.
            case 2:
                setAlbumViewModel((AlbumViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the selected-count observable registered in executeBindings; no
            // other id is tracked.
            case 0:
                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableField<Integer> albumViewModelCount, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAlbumViewModel(@Nullable AlbumViewModel albumViewModel) {
        this.mAlbumViewModel = albumViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the click commands as well as the count.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step lets changes that arrive during this
        // pass set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer albumViewModelCount = null;
        String titleTextJavaLangStringResourcesGetStringR_stringSubmit = null;
        AlbumViewModel albumViewModel = this.mAlbumViewModel;
        int colorValueAlbumViewModel = 0;
        BindingCommand<Object> figureItemClickCommand = null;
        boolean albumViewModelHasSelection = false;
        int textColorRes = 0;
        BindingCommand<Object> btnSubmitCommand = null;
        ObservableField<Integer> albumViewModelSelectedCount = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Commands are re-read only for a new model or a full invalidation; on a count-only
            // change (0x1) they stay null, which is harmless because the click wiring below is
            // skipped under the same 0x6 mask.
            if (((dirtyFlags & 0x6L) != 0) && (albumViewModel != null)) {
                // read albumViewModel.getBackBtnClicked()
                figureItemClickCommand = albumViewModel.getBackBtnClicked();
                // read albumViewModel.getOkBtnClicked()
                btnSubmitCommand = albumViewModel.getOkBtnClicked();
            }
            if (albumViewModel != null) {
                // read albumViewModel.getSelectedNum()
                albumViewModelSelectedCount = albumViewModel.getSelectedNum();
            }

            // Moves listener slot 0 onto the current model's observable, so a replaced model's
            // count stops triggering rebinds; a null value leaves the slot unregistered.
            updateRegistration(0, albumViewModelSelectedCount);


            if (albumViewModelSelectedCount != null) {
                // read albumViewModel.getSelectedNum().get()
                albumViewModelCount = albumViewModelSelectedCount.get();
            }


            // read ViewDataBinding.safeUnbox(albumViewModel.getSelectedNum().get()) > 0
            albumViewModelHasSelection = ViewDataBinding.safeUnbox(albumViewModelCount) > 0;
            // Branch bits are set only in the local copy and choose the text built below: 0x40
            // selects the counted string, 0x8 the plain one.
            if ((dirtyFlags & 0x7L) != 0) {
                if (albumViewModelHasSelection) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // darker text colour once something is selected
            textColorRes = albumViewModelHasSelection ? R.color.common_color_333333 : R.color.common_color_999999;
            colorValueAlbumViewModel = ViewDataBinding.getColorFromResource(submitBtn, textColorRes);

        }
        if ((dirtyFlags & 0x40L) != 0) {
            // With a count of 3 this formats submit_num with 3, and the colour above resolves to
            // common_color_333333.
            titleTextJavaLangStringResourcesGetStringR_stringSubmit = submitBtn.getResources().getString(R.string.submit_num, albumViewModelCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A count of 0 or less, or null, gets the plain submit string and the lighter colour;
            // if no bit in 0x7 is set, the text stays null and is not applied.
            if (!albumViewModelHasSelection) {
                titleTextJavaLangStringResourcesGetStringR_stringSubmit = submitBtn.getResources().getString(R.string.submit);
            }
        } else {
            titleTextJavaLangStringResourcesGetStringR_stringSubmit = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.submitBtn, titleTextJavaLangStringResourcesGetStringR_stringSubmit);
            this.submitBtn.setTextColor(colorValueAlbumViewModel);
        }
        // Click commands are rebound only when the model changed or everything was invalidated; a
        // null model passes null commands.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter2.onClickCommand(this.submitBtn, btnSubmitCommand, false);
            ViewBindingAdapter2.onClickCommand(this.coverImage, figureItemClickCommand, false);
        }
    }
}
