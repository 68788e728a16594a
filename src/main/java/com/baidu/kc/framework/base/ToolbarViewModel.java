package com.baidu.kc.framework.base;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.baidu.kc.framework.binding.command.BindingCommand;

/**
 * A view model whose screen includes the toolbar layout: a back icon, the title, a text button and
 * an icon button on the right. The toolbar binding shows titleText as the title, and subtitleText,
 * titleVisibility, titleEnabled and titleCommand on the right text button.
 */
public class ToolbarViewModel<M> extends BaseViewModel<M> {

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> subtitleText = new ObservableField<>("");
    public ObservableInt titleVisibility = new ObservableInt(View.GONE);
    public ObservableField<Boolean> titleEnabled = new ObservableField<>(true);
    public ObservableInt rightIconVisibility = new ObservableInt(View.GONE);

    public BindingCommand<Object> leftIconCommand = new BindingCommand<>(this::backBtnOnClick);
    public BindingCommand<Object> titleCommand = new BindingCommand<>(this::rightTextOnClick);
    public BindingCommand<Object> rightIconCommand = new BindingCommand<>(this::rightIconOnClick);
    /** What the screens' bindings hand to their toolbar (viewModel.toolbarViewModel): this one. */
    public ToolbarViewModel<M> toolbarViewModel = this;

    public ToolbarViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setRightText(String text) {
        subtitleText.set(text);
    }

    public void setRightTextVisible(int visibility) {
        titleVisibility.set(visibility);
    }

    public void setRightTextVisibility(int visibility) {
        setRightTextVisible(visibility);
    }

    public void setRightVisible(int visibility) {
        setRightTextVisible(visibility);
    }

    public void setRightTextEnabled(boolean enabled) {
        titleEnabled.set(enabled);
    }

    public void setRightIconVisible(int visibility) {
        rightIconVisibility.set(visibility);
    }

    public void setRightIconVisibility(int visibility) {
        setRightIconVisible(visibility);
    }

    public void backBtnOnClick() {
        finish();
    }

    public void rightTextOnClick() {
        onToolbarAction();
    }

    public void rightIconOnClick() {
        onToolbarSecondaryAction();
    }

    public void onToolbarAction() {
    }

    public void onToolbarSecondaryAction() {
    }
}
