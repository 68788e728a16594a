/*
 * Handles the switchCamera bridge command by acknowledging it and asking the controller to switch
 * cameras.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class SwitchCamera extends BaseCommand {
    public static final String COMMAND_NAME = "switchCamera";

    @Override
    @NonNull
    public String getName() {
        return COMMAND_NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        handleCommand(command, (LiveStreamController) context);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController context) {
        // The payload is never read, so the reply carries null text instead of an echo. The reply
        // is sent before switchCamera runs.
        reply(context, command.what, null, true);
        context.switchCamera();
    }
}
