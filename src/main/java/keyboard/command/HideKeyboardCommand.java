package keyboard.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.base.mini.core.plugin.BaseCommand;
import app.base.mini.core.plugin.CommandContext;
import app.base.mini.core.plugin.keyboard.KeyboardController;

/**
 * 隐藏键盘
 */
public class HideKeyboardCommand extends BaseCommand {

    /**
     * The cast assumes every context routed here is a KeyboardController; any other context throws
     * ClassCastException.
     */
    @Override
    public void handle(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        handleCommand(command, (KeyboardController) commandContext);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull KeyboardController keyboardController) {
        // The empty result goes out before hide(), so the caller gets its reply even if hiding
        // fails.
        sendResult(keyboardController, command.what, null, false);
        //隐藏键盘
        keyboardController.hide();
    }

    @NonNull
    @Override
    public String getName() {
        return "hidekeyboard";
    }

}
