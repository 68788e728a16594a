package keyboard.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.base.mini.core.plugin.BaseCommand;
import app.base.mini.core.plugin.CommandContext;
import app.base.mini.core.plugin.keyboard.KeyboardController;

/**
 * 释放键盘
 */
public class ReleaseKeyboardCommand extends BaseCommand {

    /**
     * The cast assumes the context is a KeyboardController; any other context throws
     * ClassCastException.
     */
    @Override
    public void handle(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        handleCommand(command, (KeyboardController) commandContext);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull KeyboardController keyboardController) {
        // The empty result goes out before release(), so the caller gets its reply even if
        // releasing fails.
        sendResult(keyboardController, command.what, null, false);
        //释放键盘
        keyboardController.release();
    }

    @NonNull
    @Override
    public String getName() {
        return "releasekeyboard";
    }

}
