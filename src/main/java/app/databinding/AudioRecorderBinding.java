/*
 * Holds typed references to the views of the fragment_audio_recorder layout, to an included
 * toolbar binding and to the bindable audio recorder view model. The constructor receives each
 * view already resolved and stores it. The static inflate and bind methods are the ways to create
 * an instance, and each passes the layout id to ViewDataBinding, which builds the concrete
 * subclass for that layout. Only a subclass's setViewModel writes the view model, so getViewModel
 * returns null until it is called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.toolbar.ToolbarBinding;
import com.baidu.baike.R;
import com.baidu.eureka.page.record.AudioRecorderViewModel;
import com.baidu.eureka.page.record.WaveScrollView;

/**
 * Abstract because setViewModel here, and executeBindings from ViewDataBinding, must be supplied
 * by the layout-specific subclass.
 */
public abstract class AudioRecorderBinding extends ViewDataBinding {

    @NonNull
    public ImageButton recordButton;

    @NonNull
    public View footer;

    @NonNull
    public View header;

    @NonNull
    public View cancelView;

    @NonNull
    public ProgressBar progressBar;

    @NonNull
    public ImageView micIcon;

    @NonNull
    public TextView durationText;

    @NonNull
    public ImageView playIcon;

    @NonNull
    public ImageView stopIcon;

    @NonNull
    public TextView statusText;

    /**
     * A nested binding for an included layout, not a single view, so it has its own binding
     * lifecycle.
     */
    @NonNull
    public ToolbarBinding controlsBinding;

    @NonNull
    public ImageView waveImg;

    @NonNull
    public WaveScrollView waveScrollView;

    /**
     * Protected so the subclass's setViewModel can store the value that getViewModel returns.
     */
    @Bindable
    protected AudioRecorderViewModel viewModel;

    public AudioRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton recordButton, View footer, View header, View cancelView, ProgressBar progressBar, ImageView micIcon,
                               TextView durationText, ImageView playIcon, ImageView stopIcon,
                               TextView statusText, ToolbarBinding controlsBinding, ImageView waveImg, WaveScrollView waveScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordButton = recordButton;
        this.footer = footer;
        this.header = header;
        this.cancelView = cancelView;
        this.progressBar = progressBar;
        this.micIcon = micIcon;
        this.durationText = durationText;
        this.playIcon = playIcon;
        this.stopIcon = stopIcon;
        this.statusText = statusText;
        this.controlsBinding = controlsBinding;
        // Registers the toolbar binding as contained in this one, so the runtime treats it as a
        // child of this binding; it follows the assignment so the registered object is the stored
        // one.
        setContainedBinding(this.controlsBinding);
        this.waveImg = waveImg;
        this.waveScrollView = waveScrollView;
    }

    public abstract void setViewModel(@Nullable AudioRecorderViewModel viewModel);

    @Nullable
    public AudioRecorderViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot false, so the layout's root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding class registered for
        // R.layout.fragment_audio_recorder, which extends this class.
        return (AudioRecorderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_recorder, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AudioRecorderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_recorder, null, false, bindingComponent);
    }

    public static AudioRecorderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AudioRecorderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating a new one; the layout id
        // selects which binding class is created.
        return (AudioRecorderBinding)bind(bindingComponent, view, R.layout.fragment_audio_recorder);
    }

}
