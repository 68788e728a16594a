/*
 * Handles the "showsoftkeyboard" bridge command. It reads the keyboard type from arg1, echoes it
 * in the reply, and then shows that keyboard type.
 */
package keyboard.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.base.mini.core.plugin.keyboard.KeyboardController;

/**
 * 显示键盘
 */
public class ShowSoftKeyboardCommand extends BaseCommand {

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        // Throws ClassCastException if the context is not a KeyboardController.
        handleCommand(command, (KeyboardController) commandContext);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull KeyboardController keyboardController) {
        // The same arg1 value goes into both the reply text, for example "Type:1", and
        // showKeyboard.
        int type = command.arg1;
        reply(keyboardController, command.what, "Type:" + type, false);
        //展示键盘
        keyboardController.showKeyboard(type);
    }

    @NonNull
    @Override
    public String getName() {
        // The name must match the command string sent over the bridge.
        return "showsoftkeyboard";
    }

}
