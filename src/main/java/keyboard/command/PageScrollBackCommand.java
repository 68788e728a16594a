/*
 * Handles the "pageScrollBack" bridge command by replying for command.what and then asking the
 * controller to scroll back.
 */
package keyboard.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.base.mini.core.plugin.keyboard.KeyboardController;

/**
 * 滚动回原来位置。
 */
public class PageScrollBackCommand extends BaseCommand {

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        // Throws ClassCastException if the context is not a KeyboardController.
        handleCommand(command, (KeyboardController) commandContext);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull KeyboardController keyboardController) {
        // The reply is sent with a null message before any scrolling happens.
        reply(keyboardController, command.what, null, false);
        //滚动回原来位置
        keyboardController.scrollBack();
    }

    @NonNull
    @Override
    public String getName() {
        // The case must match what the bridge sends.
        return "pageScrollBack";
    }

}
