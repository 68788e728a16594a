/*
 * Binds an AudioRecorderViewModel's observable fields and click commands to the views of an audio
 * recording screen, which includes a toolbar layout with its own binding. The constructor finds
 * the views once through mapBindings, using the static include and id tables, and hands the
 * resulting slots to the superclass. Each change is recorded as one bit in mDirtyFlags under a
 * lock. executeBindings takes and clears those bits in one step, re-reads only the flagged fields
 * and pushes their values to the views. A new view model or invalidateAll sets a bit that every
 * field mask contains, so all fields are re-read. The included toolbar binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.eureka.page.record.AudioRecorderViewModel;
import com.baidu.kc.framework.base.ToolbarViewModel;

import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.databinding.toolbar.ToolbarBinding;

/**
 * AudioRecorderBinding 的 ViewModel 绑定。
 */
public class AudioRecordBinding2 extends AudioRecorderBinding {

    /**
     * Describes the included toolbar layout: the root slot 0 holds an include named
     * layout_toolbar, and the binding for that include is placed in slot 8 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions here to fixed slots 9 to 13. This lets
     * mapBindings still place those views in the bindings array, so the superclass receives them
     * as header, footer, line, wave image and wave scroll views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 14 is the total number of slots that mapBindings fills. It must match the highest index
        // the constructor reads (13) plus one, or the casts below would read past the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_toolbar"},
                new int[]{8},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 9 is passed to the superclass as the WaveScrollView, and slots 10 to 13 become the
        // header, wave image, footer and line views in the constructor call.
        sViewsWithIds.put(R.id.wave_scroll, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.wave_img, 11);
        sViewsWithIds.put(R.id.footer, 12);
        sViewsWithIds.put(R.id.line, 13);
    }

    /**
     * Holds one bit per pending change and is guarded by synchronized(this). Bits 0x1 through
     * 0x20000 stand for registrations 0 to 17, 0x40000 for a newly set view model and 0x80000 for
     * invalidateAll. The initial -1 sets every bit, but the constructor's invalidateAll replaces
     * it with 0x80000 right away.
     */
    public long mDirtyFlags = -1L;

    /**
     * The root ConstraintLayout from slot 0. It is kept in a field here because the superclass
     * constructor call does not take it.
     */
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * Builds the slot array from the inflated root and delegates to the array constructor. The
     * array's length and its include and id layout come from the static tables above.
     */
    public AudioRecordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public AudioRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable registration slots the base class allocates, for local
        // field ids 0 to 17 used in onFieldChange. The slot arguments after it must follow the
        // superclass parameter order: for example, slot 7 is the ImageButton and slot 8 is the
        // included ToolbarBinding.
        super(bindingComponent, root, 18
                , (android.widget.ImageButton) bindings[7]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[13]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (ToolbarBinding) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (com.baidu.eureka.page.record.WaveScrollView) bindings[9]
        );
        // Clears the tags the layout carried for binding lookup on the views this binding writes
        // to. Only views that receive values or click commands in executeBindings are cleared
        // here.
        this.recordButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.micIcon.setTag(null);
        this.durationText.setTag(null);
        this.playIcon.setTag(null);
        this.stopIcon.setTag(null);
        this.statusText.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then marks everything
        // dirty and schedules the first full bind, so views show model values without an explicit
        // call.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x80000 instead of OR-ing it in. Any narrower bits become redundant because 0x80000
     * lies inside every 0xc0000-based mask in executeBindings, so the next pass re-reads and
     * applies every field. The toolbar binding is invalidated first, so it also rebinds fully
     * during executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        controlsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or the toolbar binding still has work. The
     * lock is released before the child binding is queried, so the two checks are not atomic
     * together.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.baidu.eureka.page.record.AudioRecorderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.baidu.eureka.page.record.AudioRecorderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1:
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelProgressAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIconTint((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModelRecordingFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelWaveVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8:
                return onChangeViewModelClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelHeaderVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10:
                return onChangeViewModelWaveColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11:
                return onChangeViewModelLevelAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 12:
                return onChangeViewModelFooterClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeViewModelVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15:
                // Index 15 is handled as the ToolbarBinding. Its bit 0x8000 is the only field bit
                // left out of the 0xf7fff mask in executeBindings, so setting it alone triggers no
                // field reads and no view writes in this binding.
                return onChangeRecordStatus((ToolbarBinding) object, fieldId);
            case 16:
                return onChangeViewModelWaveOffset((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17:
                return onChangeViewModelTimerAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 belongs to registration 0, which executeBindings reads from getRollbackAlpha and
     * applies as stopIcon's alpha.
     */
    private boolean onChangeViewModelAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelAlpha, int fieldId) {
        // fieldId 0 is the whole-object change id that an ObservableField sends from set(). Any
        // other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 belongs to registration 1, read from getRecorderBtn and applied as playIcon's image
     * resource.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 belongs to registration 2, read from getAudioPlayAlpha and applied as micIcon's
     * alpha.
     */
    private boolean onChangeViewModelProgressAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelProgressAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 belongs to registration 3, read from getConfirmClickable and applied to
     * recordButton's clickable state.
     */
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 belongs to registration 4, read from getConfirmBtnVisible and applied as
     * recordButton's visibility.
     */
    private boolean onChangeViewModelIconTint(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconTint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 belongs to registration 5, read from getAudioPlayClickable and applied to micIcon's
     * clickable state.
     */
    private boolean onChangeViewModelRecordingFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRecordingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 belongs to registration 6, read from getAudioTime and shown in durationText.
     */
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 belongs to registration 7, read from getRollbackBtnBg and applied as stopIcon's
     * image resource.
     */
    private boolean onChangeViewModelWaveVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWaveVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 belongs to registration 8, read from getRecordClickable and applied to playIcon's
     * clickable state.
     */
    private boolean onChangeViewModelClickable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 belongs to registration 9, read from getRollbackBtnVisible and applied as
     * stopIcon's visibility.
     */
    private boolean onChangeViewModelHeaderVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 belongs to registration 10, read from getAudioPlayBtn and applied as micIcon's
     * image resource.
     */
    private boolean onChangeViewModelWaveColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWaveColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 belongs to registration 11, read from getRecordAlpha and applied as playIcon's
     * alpha.
     */
    private boolean onChangeViewModelLevelAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelLevelAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 belongs to registration 12, read from getRollbackClickable and applied to
     * stopIcon's clickable state.
     */
    private boolean onChangeViewModelFooterClickable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFooterClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 belongs to registration 13, read from getRecordTips and shown in statusText.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 belongs to registration 14, read from getAudioLoadingVisible and applied as
     * progressBar's visibility.
     */
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecordStatus(ToolbarBinding RecordStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 belongs to registration 16, read from getAudioPlayBtnVisible and applied as
     * micIcon's visibility.
     */
    private boolean onChangeViewModelWaveOffset(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWaveOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 belongs to registration 17, read from getConfirmAlpha and applied as
     * recordButton's alpha.
     */
    private boolean onChangeViewModelTimerAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelTimerAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A field that changes during this
        // pass sets a fresh bit for the next pass instead of being lost or cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once keeps every value in this pass from the same model, even if
        // setViewModel runs meanwhile.
        AudioRecorderViewModel viewModel = this.viewModel;
        BindingCommand<Object> viewModelRecordCommand = null;
        BindingCommand<Object> viewModelMicCommand = null;
        BindingCommand<Object> viewModelPlayCommand = null;
        BindingCommand<Object> viewModelStopCommand = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        // These defaults stand whenever the model or a field is null, because safeUnbox turns null
        // into 0, 0.0f or false. With no model, the views get alpha 0, visibility 0
        // (View.VISIBLE), non-clickable state and image resource 0.
        float viewModelRecordAlphaGet = 0.0f;
        boolean viewModelRecordClickableGet = false;
        int viewModelRecordVisibilityGet = 0;
        int viewModelProgressVisibilityGet = 0;
        boolean viewModelMicClickableGet = false;
        float viewModelMicAlphaGet = 0.0f;
        int viewModelMicVisibilityGet = 0;
        int viewModelMicImageGet = 0;
        String viewModelDurationTextGet = null;
        float viewModelPlayAlphaGet = 0.0f;
        boolean viewModelPlayClickableGet = false;
        int viewModelPlayImageGet = 0;
        float viewModelStopAlphaGet = 0.0f;
        boolean viewModelStopClickableGet = false;
        int viewModelStopVisibilityGet = 0;
        int viewModelStopImageGet = 0;
        String viewModelStatusTextGet = null;

        // 0xf7fff covers bits 0 to 14 and 16 to 19 and leaves out only 0x8000. When 0x8000 is the
        // only dirty bit, no field is read, every view write below is skipped and only the toolbar
        // binding executes.
        if ((dirtyFlags & 0xf7fffL) != 0) {
            // Commands are not observable fields and have no bit of their own, so they are fetched
            // only when the model is replaced or everything is invalidated. With a null model they
            // stay null and are passed on as null.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                viewModelRecordCommand = viewModel.getStopClick();
                // The assignment compiles only because AudioRecorderViewModel is a
                // ToolbarViewModel. The same model object is later handed to the toolbar binding.
                viewModelToolbarViewModel = viewModel;
                viewModelStopCommand = viewModel.getRollBackClick();
                viewModelPlayCommand = viewModel.getRecordClick();
                viewModelMicCommand = viewModel.getPlayClick();
            }
            // Each block pairs its own field bit with 0xc0000. For example, 0x1 alone re-reads
            // only the rollback alpha, while 0x40000 from setViewModel makes every block run.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableField<Float> viewModelStopAlpha = null;
                if (viewModel != null) {
                    viewModelStopAlpha = viewModel.getRollbackAlpha();
                }
                // Moves registration 0 to the current field object, or drops it when the field is
                // null. A later set() on that field then reaches onFieldChange with index 0, so
                // the index here must match the handler that sets bit 0x1.
                updateRegistration(0, viewModelStopAlpha);
                viewModelStopAlphaGet = ViewDataBinding.safeUnbox(viewModelStopAlpha != null ? viewModelStopAlpha.get() : null);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableField<Integer> viewModelPlayImage = null;
                if (viewModel != null) {
                    viewModelPlayImage = viewModel.getRecorderBtn();
                }
                updateRegistration(1, viewModelPlayImage);
                viewModelPlayImageGet = ViewDataBinding.safeUnbox(viewModelPlayImage != null ? viewModelPlayImage.get() : null);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<Float> viewModelMicAlpha = null;
                if (viewModel != null) {
                    viewModelMicAlpha = viewModel.getAudioPlayAlpha();
                }
                updateRegistration(2, viewModelMicAlpha);
                viewModelMicAlphaGet = ViewDataBinding.safeUnbox(viewModelMicAlpha != null ? viewModelMicAlpha.get() : null);
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableField<Boolean> viewModelRecordClickable = null;
                if (viewModel != null) {
                    viewModelRecordClickable = viewModel.getConfirmClickable();
                }
                updateRegistration(3, viewModelRecordClickable);
                viewModelRecordClickableGet = ViewDataBinding.safeUnbox(viewModelRecordClickable != null ? viewModelRecordClickable.get() : null);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<Integer> viewModelRecordVisibility = null;
                if (viewModel != null) {
                    viewModelRecordVisibility = viewModel.getConfirmBtnVisible();
                }
                updateRegistration(4, viewModelRecordVisibility);
                viewModelRecordVisibilityGet = ViewDataBinding.safeUnbox(viewModelRecordVisibility != null ? viewModelRecordVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableField<Boolean> viewModelMicClickable = null;
                if (viewModel != null) {
                    viewModelMicClickable = viewModel.getAudioPlayClickable();
                }
                updateRegistration(5, viewModelMicClickable);
                viewModelMicClickableGet = ViewDataBinding.safeUnbox(viewModelMicClickable != null ? viewModelMicClickable.get() : null);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<String> viewModelDurationText = null;
                if (viewModel != null) {
                    viewModelDurationText = viewModel.getAudioTime();
                }
                updateRegistration(6, viewModelDurationText);
                // Strings are not unboxed, so a null field or null value stays null and is passed
                // to setText as it is.
                if (viewModelDurationText != null) {
                    viewModelDurationTextGet = viewModelDurationText.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableField<Integer> viewModelStopImage = null;
                if (viewModel != null) {
                    viewModelStopImage = viewModel.getRollbackBtnBg();
                }
                updateRegistration(7, viewModelStopImage);
                viewModelStopImageGet = ViewDataBinding.safeUnbox(viewModelStopImage != null ? viewModelStopImage.get() : null);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<Boolean> viewModelPlayClickable = null;
                if (viewModel != null) {
                    viewModelPlayClickable = viewModel.getRecordClickable();
                }
                updateRegistration(8, viewModelPlayClickable);
                viewModelPlayClickableGet = ViewDataBinding.safeUnbox(viewModelPlayClickable != null ? viewModelPlayClickable.get() : null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<Integer> viewModelStopVisibility = null;
                if (viewModel != null) {
                    viewModelStopVisibility = viewModel.getRollbackBtnVisible();
                }
                updateRegistration(9, viewModelStopVisibility);
                viewModelStopVisibilityGet = ViewDataBinding.safeUnbox(viewModelStopVisibility != null ? viewModelStopVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableField<Integer> viewModelMicImage = null;
                if (viewModel != null) {
                    viewModelMicImage = viewModel.getAudioPlayBtn();
                }
                updateRegistration(10, viewModelMicImage);
                viewModelMicImageGet = ViewDataBinding.safeUnbox(viewModelMicImage != null ? viewModelMicImage.get() : null);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableField<Float> viewModelPlayAlpha = null;
                if (viewModel != null) {
                    viewModelPlayAlpha = viewModel.getRecordAlpha();
                }
                updateRegistration(11, viewModelPlayAlpha);
                viewModelPlayAlphaGet = ViewDataBinding.safeUnbox(viewModelPlayAlpha != null ? viewModelPlayAlpha.get() : null);
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableField<Boolean> viewModelStopClickable = null;
                if (viewModel != null) {
                    viewModelStopClickable = viewModel.getRollbackClickable();
                }
                updateRegistration(12, viewModelStopClickable);
                viewModelStopClickableGet = ViewDataBinding.safeUnbox(viewModelStopClickable != null ? viewModelStopClickable.get() : null);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<String> viewModelStatusText = null;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getRecordTips();
                }
                updateRegistration(13, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableField<Integer> viewModelProgressVisibility = null;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getAudioLoadingVisible();
                }
                updateRegistration(14, viewModelProgressVisibility);
                viewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.get() : null);
            }
            // 0xd0000 is this field's bit 0x10000 plus the 0xc0000 model and invalidate bits.
            // Registration 15 is skipped, so this block uses index 16.
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableField<Integer> viewModelMicVisibility = null;
                if (viewModel != null) {
                    viewModelMicVisibility = viewModel.getAudioPlayBtnVisible();
                }
                updateRegistration(16, viewModelMicVisibility);
                viewModelMicVisibilityGet = ViewDataBinding.safeUnbox(viewModelMicVisibility != null ? viewModelMicVisibility.get() : null);
            }
            // 0xe0000 is bit 0x20000 plus 0xc0000, the same mask that guards recordButton's alpha
            // write below.
            if ((dirtyFlags & 0xe0000L) != 0) {
                ObservableField<Float> viewModelRecordAlpha = null;
                if (viewModel != null) {
                    viewModelRecordAlpha = viewModel.getConfirmAlpha();
                }
                updateRegistration(17, viewModelRecordAlpha);
                viewModelRecordAlphaGet = ViewDataBinding.safeUnbox(viewModelRecordAlpha != null ? viewModelRecordAlpha.get() : null);
            }
        }
        // View.setAlpha exists from API level 11, so alpha is applied only when the build SDK
        // reported by the binding library is at least 11.
        if ((dirtyFlags & 0xe0000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            recordButton.setAlpha(viewModelRecordAlphaGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            recordButton.setClickable(viewModelRecordClickableGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            recordButton.setVisibility(viewModelRecordVisibilityGet);
        }
        // The four click commands and the toolbar view model are applied under the same 0xc0000
        // mask under which they were read. This keeps the views from getting the null defaults on
        // a pass that did not fetch them.
        if ((dirtyFlags & 0xc0000L) != 0) {
            ViewBindingAdapter2.onClickCommand(recordButton, viewModelRecordCommand, false);
            ViewBindingAdapter2.onClickCommand(micIcon, viewModelMicCommand, false);
            ViewBindingAdapter2.onClickCommand(playIcon, viewModelPlayCommand, false);
            ViewBindingAdapter2.onClickCommand(stopIcon, viewModelStopCommand, false);
            this.controlsBinding.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // The visibility value arrives as an int from the model and is passed straight to
        // setVisibility, so it must be one of the View visibility constants.
        if ((dirtyFlags & 0xc4000L) != 0) {
            progressBar.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            micIcon.setClickable(viewModelMicClickableGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            micIcon.setAlpha(viewModelMicAlphaGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            micIcon.setVisibility(viewModelMicVisibilityGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // The resource id 0 that a null field unboxes to is passed to the image adapter as it
            // is.
            ImageBindingAdapter.setImageResource(micIcon, viewModelMicImageGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            TextViewBindingAdapter.setText(durationText, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            playIcon.setAlpha(viewModelPlayAlphaGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            playIcon.setClickable(viewModelPlayClickableGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            ImageBindingAdapter.setImageResource(playIcon, viewModelPlayImageGet);
        }
        // stopIcon's alpha comes from registration 0, set by onChangeViewModelAlpha.
        if ((dirtyFlags & 0xc0001L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            stopIcon.setAlpha(viewModelStopAlphaGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            stopIcon.setClickable(viewModelStopClickableGet);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            stopIcon.setVisibility(viewModelStopVisibilityGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            ImageBindingAdapter.setImageResource(stopIcon, viewModelStopImageGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
        }
        // Runs the toolbar binding's own pending work at the end of every pass, whatever dirty
        // bits this binding had, so the toolbar changes queued by invalidateAll or
        // setToolbarViewModel are applied in the same frame.
        ViewDataBinding.executeBindingsOn(controlsBinding);
    }
}
