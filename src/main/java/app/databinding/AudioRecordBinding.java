/*
 * Keeps the views of one audio item in step with an AudioViewModel. Each of the view model's eight
 * observable fields is registered under a local id from 0 to 7. A change on id n reaches
 * onFieldChange, which sets bit 1<<n in mDirtyFlags, while setViewModel sets 0x100 and
 * invalidateAll sets 0x200. executeBindings later takes and clears these bits under the lock,
 * re-reads only the fields whose bits are set, and pushes the values to the three text views, the
 * play button, the status view and the progress bar. The flag word is the only state shared
 * between the change callbacks and the rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.eureka.page.record.AudioViewModel;
import app.binding.adapter.image.ImageBindingAdapter;
import app.binding.adapter.ViewBindingAdapter2;
import com.baidu.kc.framework.binding.command.BindingCommand;

public class AudioRecordBinding extends AudioItemBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bits 0-7 track the view model's observable fields, 0x100 the view model itself, 0x200 a full rebind.
    public long mDirtyFlags;
    /**
     * Root view taken from slot 0 of the mapped array; only its tag is cleared here.
     */
    @NonNull
    public ConstraintLayout mRootLayout;
    
    static {
        // Both null: there are no included layouts and no id-only views, so mapBindings collects
        // only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Maps the inflated tree into an array of 7 views by their binding tags and passes it to the
     * three-argument constructor.
     */
    public AudioRecordBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, AudioRecordBinding.sIncludes, AudioRecordBinding.sViewsWithIds));
    }
    
    public AudioRecordBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Array slots 1 to 6 become the inherited views. The 8 is the count of observable fields
        // this binding can register, matching the ids 0 to 7 used by updateRegistration.
        super(dataBindingComponent, view, 8, (TextView)array[3], (TextView)array[4], (TextView)array[5], (ProgressBar)array[2], (ImageView)array[1], (ProgressBar)array[6]);
        // Setting all bits marks everything dirty, though invalidateAll at the end of the
        // constructor replaces this with the single 0x200 bit.
        this.mDirtyFlags = -1L;
        this.nameText.setTag((Object)null);
        this.sizeText.setTag((Object)null);
        this.timeText.setTag((Object)null);
        this.statusView.setTag((Object)null);
        this.mRootLayout = (ConstraintLayout)array[0];
        this.mRootLayout.setTag((Object)null);
        this.playButton.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        // Links the root view to this binding so the binding can be found from the view later.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Reached from onFieldChange for id 7, the audio name field. Property id 0 means the whole
     * field changed, so bit 0x80 is set and the name text is refreshed on the next pass. Any other
     * property id is ignored and returns false.
     */
    private boolean onChangeViewModelHint(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Id 2, the progress maximum; sets 0x4 so setMax runs again.
     */
    private boolean onChangeViewModelLoading(final ObservableField<Integer> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Id 1, the current progress; sets 0x2.
     */
    private boolean onChangeViewModelProgress(final ObservableField<Integer> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Id 3, play button visibility; sets 0x8.
     */
    private boolean onChangeViewModelProgressMax(final ObservableField<Integer> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Id 6, the audio time text; sets 0x40.
     */
    private boolean onChangeViewModelSubtitle(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Id 0, the audio size text; sets 0x1.
     */
    private boolean onChangeViewModelTitle(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Id 5, status view visibility; sets 0x20.
     */
    private boolean onChangeViewModelVisibility(final ObservableField<Integer> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Id 4, play button image resource; sets 0x10.
     */
    private boolean onChangeViewModelVisibilityFlag(final ObservableField<Integer> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        // Snapshot and zero under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AudioViewModel viewModel = this.viewModel;
        // Mask 0x3FF keeps bits 0 to 9. If none are set, no value is read and every view update
        // below is skipped.
        final long n = 1023L & mDirtyFlags;
        String s = null;
        String s2 = null;
        String s4 = null;
        int n2 = 0;
        int n4 = 0;
        BindingCommand onPlayClick = null;
        int safeUnbox = 0;
        int n5 = 0;
        int safeUnbox2 = 0;
        if (n != 0L) {
            // Each block tests its own bit together with 0x300, so a new view model or a full
            // rebind refreshes every field. For example, a progress change sets only 0x2: the
            // 0x302 test matches, and only that block and setProgress run.
            if ((mDirtyFlags & 0x301L) != 0x0L) {
                ObservableField<String> observableField2;
                if (viewModel != null) {
                    observableField2 = viewModel.getAudioSize();
                }
                else {
                    observableField2 = null;
                }
                // Re-registers id 0 on the current field so its later changes call onFieldChange.
                // With a null view model the field is null and id 0 is left unregistered.
                this.updateRegistration(0, observableField2);
                if (observableField2 != null) {
                    s2 = observableField2.get();
                }
            }
            if ((mDirtyFlags & 0x302L) != 0x0L) {
                ObservableField<Integer> progress;
                if (viewModel != null) {
                    progress = viewModel.getProgress();
                }
                else {
                    progress = null;
                }
                this.updateRegistration(1, progress);
                // safeUnbox turns a null Integer into 0, so a missing view model or an empty field
                // yields 0.
                safeUnbox = safeUnbox(progress != null ? progress.get() : null);
            }
            if ((mDirtyFlags & 0x304L) != 0x0L) {
                ObservableField<Integer> progressMax;
                if (viewModel != null) {
                    progressMax = viewModel.getProgressMax();
                }
                else {
                    progressMax = null;
                }
                this.updateRegistration(2, progressMax);
                n5 = safeUnbox(progressMax != null ? progressMax.get() : null);
            }
            if ((mDirtyFlags & 0x308L) != 0x0L) {
                ObservableField<Integer> playBtnVisible = null;
                if (viewModel != null) {
                    playBtnVisible = viewModel.getPlayBtnVisible();
                }
                this.updateRegistration(3, playBtnVisible);
                safeUnbox2 = safeUnbox(playBtnVisible != null ? playBtnVisible.get() : null);
            }
            if ((mDirtyFlags & 0x310L) != 0x0L) {
                ObservableField<Integer> playBtnBg;
                if (viewModel != null) {
                    playBtnBg = viewModel.getPlayBtnBg();
                }
                else {
                    playBtnBg = null;
                }
                this.updateRegistration(4, playBtnBg);
                n2 = safeUnbox(playBtnBg != null ? playBtnBg.get() : null);
            }
            if ((mDirtyFlags & 0x320L) != 0x0L) {
                ObservableField<Integer> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.getLoadingBarVisible();
                }
                this.updateRegistration(5, observableField);
                n4 = safeUnbox(observableField != null ? observableField.get() : null);
            }
            if ((mDirtyFlags & 0x340L) != 0x0L) {
                ObservableField<String> audioTime;
                if (viewModel != null) {
                    audioTime = viewModel.getAudioTime();
                }
                else {
                    audioTime = null;
                }
                this.updateRegistration(6, audioTime);
                if (audioTime != null) {
                    s4 = audioTime.get();
                }
            }
            // The click command is not observable, so it is read only when the view model itself
            // changes or on a full rebind.
            if ((mDirtyFlags & 0x300L) != 0x0L && viewModel != null) {
                onPlayClick = viewModel.getOnPlayClick();
            }
            if ((mDirtyFlags & 0x380L) != 0x0L) {
                ObservableField<String> audioName = null;
                if (viewModel != null) {
                    audioName = viewModel.getAudioName();
                }
                this.updateRegistration(7, audioName);
                if (audioName != null) {
                    s = audioName.get();
                }
            }
        }
        // Views are written only after all values are read. With a null view model the texts get
        // null and every Integer value falls back to 0.
        if ((mDirtyFlags & 0x380L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, (CharSequence)s);
        }
        if ((mDirtyFlags & 0x301L) != 0x0L) {
            TextViewBindingAdapter.setText(this.sizeText, (CharSequence)s2);
        }
        if ((mDirtyFlags & 0x340L) != 0x0L) {
            TextViewBindingAdapter.setText(this.timeText, (CharSequence)s4);
        }
        if ((mDirtyFlags & 0x308L) != 0x0L) {
            // playButton follows playBtnVisible (id 3), while statusView follows loadingBarVisible
            // (id 5).
            this.playButton.setVisibility(safeUnbox2);
        }
        if ((mDirtyFlags & 0x320L) != 0x0L) {
            this.statusView.setVisibility(n4);
        }
        if ((mDirtyFlags & 0x310L) != 0x0L) {
            ImageBindingAdapter.setImageResource(this.playButton, n2);
        }
        // Uses the same 0x300 condition under which onPlayClick was read, so the command is
        // applied only in passes that fetched it.
        if ((mDirtyFlags & 0x300L) != 0x0L) {
            ViewBindingAdapter2.onClickCommand(this.playButton, onPlayClick, false);
        }
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            this.progressBar.setProgress(safeUnbox);
        }
        if ((mDirtyFlags & 0x304L) != 0x0L) {
            this.progressBar.setMax(n5);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces pending bits with 0x200 alone. That bit matches
            // every block's 0x300 mask, so the next pass redraws everything.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The local id n given to updateRegistration selects a handler that sets bit 1<<n. Ids
        // outside 0 to 7 return false, telling the caller nothing was marked dirty.
        switch (n) {
            default: {
                return false;
            }
            case 7: {
                return this.onChangeViewModelHint((ObservableField<String>)o, n2);
            }
            case 6: {
                return this.onChangeViewModelSubtitle((ObservableField<String>)o, n2);
            }
            case 5: {
                return this.onChangeViewModelVisibility((ObservableField<Integer>)o, n2);
            }
            case 4: {
                return this.onChangeViewModelVisibilityFlag((ObservableField<Integer>)o, n2);
            }
            case 3: {
                return this.onChangeViewModelProgressMax((ObservableField<Integer>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelLoading((ObservableField<Integer>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelProgress((ObservableField<Integer>)o, n2);
            }
            case 0: {
                return this.onChangeViewModelTitle((ObservableField<String>)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Variable id 2 is the view model. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (2 == n) {
            this.setViewModel((AudioViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(@Nullable final AudioViewModel viewModel) {
        // The field is assigned before the flag is set, so the next executeBindings reads the new
        // model. Bit 0x100 then forces every block to run.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100;
        }
        // Notifies listeners of this binding for variable id 2, then requestRebind schedules
        // executeBindings.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
}
