/*
 * Binds one audio list row to an item view model: the row shows the audio's title, time and a
 * status text whose wording comes from the view model and whose colour switches to the failed
 * colour when the status is 3. Changes reach the views through dirty bits. Setting the view model
 * sets 0x2, a change of the observed audio field sets 0x1, and invalidateAll sets 0x4. Each path
 * asks for a rebind, and executeBindings takes the bits, clears them and rewrites the views. A
 * click on the status text reaches _internalCallbackOnClick, which passes the current status to
 * the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.baike.R;
import com.baidu.eureka.page.audioplayer.AudioPlayerView;
import com.baidu.eureka.page.user.mine.ImgTextItemViewModel;
import com.baidu.kc.network.LessonAudioV1;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.google.android.flexbox.FlexboxLayout;
import app.callback.ItemClickListener;

/**
 * Binding for an audio row with title, time and status texts. The status text's wording and colour
 * depend on the audio status, and clicking it goes to _internalCallbackOnClick.
 */
public class AudioItemBinding2 extends LayoutMineItemAudioBinding implements ItemClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the audio player and cover view ids to binding slots 4 and 5, so mapBindings places
     * those views, found by id, where the constructor casts them from the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may take over this initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        SparseIntArray viewsWithIds = null;
        // When the interceptor reports flag bit 1, the labelled break skips building the id map
        // and sViewsWithIds is left null; otherwise the map gets exactly two entries.
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1930211121, "Lg/c/d/i/z3;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1930211121, "Lg/c/d/i/z3;");
                        break clinit;
                    }
                }
            }
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.audio_player, 4);
            viewsWithIds.put(R.id.cover_fl, 5);
        }
        sViewsWithIds = viewsWithIds;
    }

    // views
    @NonNull
    public ConstraintLayout rootLayout;
    @Nullable
    public View.OnClickListener mCallback52;

    /**
     * Walks the inflated root once to collect six views into an array, with slot 0 holding the
     * root layout, and hands the array to the second constructor.
     */
    public AudioItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AudioItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the view model's audio
        // field, is ever registered in executeBindings.
        super(bindingComponent, root, 1
            , (AudioPlayerView) bindings[4]
            , (TextView) bindings[1]
            , (FlexboxLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags served only to let mapBindings find each view, so they are cleared once the
        // views are held in fields.
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new ItemClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass; 0x4 is the
        // only bit that makes executeBindings attach the click listener to the status text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        Interceptable interceptable = $ic;
        // The local work runs when no interceptor is set or it returns null, since a non-null
        // result means the call was handled. Assigning instead of OR-ing drops earlier bits,
        // because 0x4 alone already makes every binding recompute.
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            synchronized(this) {
                    dirtyFlags = 0x4L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // True while any dirty bit remains, including the all-ones value the field holds before
        // the constructor's invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeIL = interceptable.invokeIL(1048582, this, variableId, variable);
            if (invokeIL != null) {
                return invokeIL.booleanValue;
            }
        }
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false so the caller knows this
        // binding did not take the value.
        if (2 == variableId) {
            setImgTextItemViewModel((ImgTextItemViewModel) variable);
        }
        else {
            variableSet =  false;
        }
            return variableSet;
    }

    @Override
    public void setImgTextItemViewModel(@Nullable ImgTextItemViewModel ImgTextItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeL(1048577, this, ImgTextItemViewModel) != null) {
                return;
            }
        }
        // A null view model is accepted: the next pass then drops the audio field registration and
        // writes null texts in the normal colour.
        this.mImgTextItemViewModel = ImgTextItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 2 and schedules a rebind; the 0x2 bit makes
        // executeBindings redo all text and colour bindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048581, this, new Object[]{localFieldId, object, fieldId});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // Local field 0 is the audio ObservableField registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAudio((ObservableField<LessonAudioV1>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudio(ObservableField<LessonAudioV1> ObservableField, int fieldId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65539, this, ObservableField, fieldId);
            if (invokeLI != null) {
                return invokeLI.booleanValue;
            }
        }
        // Only fieldId 0, a change of the whole field value, marks bit 0x1 and returns true so a
        // rebind is scheduled; other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }

        // Copying and clearing the flags under the lock means a change arriving while views are
        // written sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int audioGetValueStatus = 0;
        boolean audioGetValueStatus3 = false;
        String timeGetValue = null;
        String durationTextUtilsGetStatusTextAudioGetValueStatusDurationTextGetContextAudioGetValueStatus = null;
        ObservableField<LessonAudioV1> ObservableField = null;
        int audioGetValueStatus2DurationTextGetContextAudioGetValueStatus3 = 0;
        String titleGetValue = null;
        LessonAudioV1 audioGetValue = null;
        ImgTextItemViewModel ImgTextItemViewModel = this.mImgTextItemViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (ImgTextItemViewModel != null) {
                        // read imgTextItemViewModel.audio
                        ObservableField = ImgTextItemViewModel.audioLesson;
                    }
                    // Registering on each pass moves the observer from a previous view model's
                    // audio field to the current one, or drops it when the view model is null.
                    updateRegistration(0, ObservableField);


                    if (ObservableField != null) {
                        // read imgTextItemViewModel.audio.get()
                        audioGetValue = ObservableField.get();
                    }


                // With no audio value the title and time stay null and the status stays 0, so the
                // row shows empty texts, and getStatusText is asked for status 0.
                if (audioGetValue != null) {
                    // read imgTextItemViewModel.audio.get().title
                    titleGetValue = audioGetValue.title;
                    // read imgTextItemViewModel.audio.get().time
                    timeGetValue = audioGetValue.time;
                    // read imgTextItemViewModel.audio.get().status
                    audioGetValueStatus = audioGetValue.status;
                }


                // status 3 is shown in the failed colour
                audioGetValueStatus3 = (audioGetValueStatus) == (3);
                if((dirtyFlags & 0x7L) != 0) {
                    if(audioGetValueStatus3) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read imgTextItemViewModel != null
                    if (ImgTextItemViewModel != null) {
                        // read imgTextItemViewModel.getStatusText(imgTextItemViewModel.audio.get().status)
                        durationTextUtilsGetStatusTextAudioGetValueStatusDurationTextGetContextAudioGetValueStatus = ImgTextItemViewModel.getStatusText(audioGetValueStatus);
                    }

                // Example: status 3 picks R.color.mine_status_failed_color; status 0, 1 or any
                // other value picks the normal colour. The colour is resolved through the status
                // view's context.
                audioGetValueStatus2DurationTextGetContextAudioGetValueStatus3 = ViewDataBinding.getColorFromResource(durationText, audioGetValueStatus3 ? R.color.mine_status_failed_color : R.color.mine_status_normal_color);
            }
        }
        // Setting a new view model does not reattach the listener; the click handler reads the
        // view model at click time, so the existing listener keeps working.
        if ((dirtyFlags & 0x4L) != 0) {

            this.durationText.setOnClickListener(mCallback52);
        }
        // Any of the three bits rewrites all three texts and the colour together, since all of
        // them come from the same audio value.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleGetValue);
            TextViewBindingAdapter.setText(this.timeText, timeGetValue);
            TextViewBindingAdapter.setText(this.durationText, durationTextUtilsGetStatusTextAudioGetValueStatusDurationTextGetContextAudioGetValueStatus);
            this.durationText.setTextColor(audioGetValueStatus2DurationTextGetContextAudioGetValueStatus3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int idx, View callbackArg_0) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeIL(1048576, this, idx, callbackArg_0) != null) {
                return;
            }
        }
        // localize variables for thread safety

        // ImgTextItemViewModel
        ImgTextItemViewModel ImgTextItemViewModel = this.mImgTextItemViewModel;


        // The view model is read at click time rather than cached. idx is not checked, since the
        // constructor creates a single listener with index 1.
        if ((ImgTextItemViewModel != null)) {

            // ImgTextItemViewModel.audio
            ObservableField<LessonAudioV1> ImgTextItemViewModelAudio = ImgTextItemViewModel.audioLesson;


            // ImgTextItemViewModel.audio != null
            boolean ImgTextItemViewModelAudioJavaLangObjectNull = false;



            ImgTextItemViewModelAudioJavaLangObjectNull = (ImgTextItemViewModelAudio) != (null);
            if (ImgTextItemViewModelAudioJavaLangObjectNull) {


                // ImgTextItemViewModel.audio.get()
                LessonAudioV1 ImgTextItemViewModelAudioGet = ImgTextItemViewModelAudio.get();
                // ImgTextItemViewModel.audio.get() != null
                boolean ImgTextItemViewModelAudioGetJavaLangObjectNull = false;
                // ImgTextItemViewModel.audio.get().status
                int ImgTextItemViewModelAudioGetStatus = 0;

                ImgTextItemViewModelAudioGetJavaLangObjectNull = (ImgTextItemViewModelAudioGet) != (null);
                if (ImgTextItemViewModelAudioGetJavaLangObjectNull) {




                    ImgTextItemViewModelAudioGetStatus = ImgTextItemViewModelAudioGet.status;

                    // Reached only when the view model, its audio field and the field's value are
                    // all non-null; otherwise the click does nothing. Passes the root view's
                    // context and the current status.
                    ImgTextItemViewModel.showRejectDetail(getRoot().getContext(),ImgTextItemViewModelAudioGetStatus);
                }
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
