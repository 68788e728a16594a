/*
 * Handles the "hidekeyboard" bridge command by replying for command.what and then hiding the
 * keyboard.
 */
package keyboard.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.base.mini.core.plugin.keyboard.KeyboardController;

/**
 * 隐藏键盘
 */
public class HideKeyboardCommand extends BaseCommand {

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        // The context must be a KeyboardController, or the cast throws ClassCastException.
        handleCommand(command, (KeyboardController) commandContext);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull KeyboardController keyboardController) {
        // The reply carries no message and is sent before hide runs.
        reply(keyboardController, command.what, null, false);
        //隐藏键盘
        keyboardController.hide();
    }

    @NonNull
    @Override
    public String getName() {
        // The name must match the command string sent over the bridge.
        return "hidekeyboard";
    }

}
