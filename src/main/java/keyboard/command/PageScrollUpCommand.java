/*
 * Handles the "pageScrollUp" bridge command. It reads four values from the command arguments,
 * converts two of them with toPx, echoes all four in the reply, then passes them to the controller
 * to scroll the page up.
 */
package keyboard.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.home.launch.PublishFormHelper;
import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.base.mini.core.plugin.keyboard.KeyboardController;

/**
 * 页面滚动上去位置。
 */
public class PageScrollUpCommand extends BaseCommand {

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        // Throws ClassCastException if the context is not a KeyboardController.
        handleCommand(command, (KeyboardController) commandContext);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull KeyboardController keyboardController) {
        //输入框相关参数

        int top = command.arg1;
        // arg2 and arg4 go through toPx; arg1 and arg3 are passed on unchanged.
        int height = PublishFormHelper.toPx(command.arg2);
        // Named windowHeight here, though the reply text labels it keyboardHeight.
        int windowHeight = command.arg3;
        int cursorSpacing = PublishFormHelper.toPx(command.arg4);

        // The reply text lists the four values in the same order scrollUp receives them.
        reply(keyboardController, command.what, "(top, inputHeight, keyboardHeight, cursorSpacing) "
                + top + ", " + height + ", " + windowHeight + ", " + cursorSpacing, false);

        //页面滚动上去
        keyboardController.scrollUp(top, height, windowHeight, cursorSpacing);
    }

    @NonNull
    @Override
    public String getName() {
        // The case must match what the bridge sends.
        return "pageScrollUp";
    }

}
