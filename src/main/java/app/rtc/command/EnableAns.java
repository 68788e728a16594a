/*
 * Handles the enableAns bridge command. It acknowledges the command to the caller, then turns the
 * controller's Ans setting on or off when the payload is a Boolean.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class EnableAns extends BaseCommand {
    public static final String COMMAND_NAME = "enableAns";

    @Override
    @NonNull
    public String getName() {
        return COMMAND_NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast requires the context to be a LiveStreamController; any other CommandContext
        // makes execute throw ClassCastException.
        handleCommand(command, (LiveStreamController) context);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController context) {
        reply(context, command.what, "" + command.obj, true);
        Object payload = command.obj;
        // Any non-Boolean payload, including null, changes nothing even though a success reply was
        // already sent.
        if (payload instanceof Boolean) {
            context.setAnsEnabled(((Boolean) payload).booleanValue());
        }
    }
}
