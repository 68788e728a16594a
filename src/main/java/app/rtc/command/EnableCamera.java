/*
 * Handles the enableCamera bridge command. It replies with the payload as text, then enables or
 * disables the controller's camera when that payload is a Boolean.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class EnableCamera extends BaseCommand {
    public static final String COMMAND_NAME = "enableCamera";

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
        // The acknowledgement precedes validation, so the caller gets a true reply even when the
        // payload is ignored. For example, a String "true" payload is echoed but never applied.
        reply(context, command.what, "" + command.obj, true);
        Object payload = command.obj;
        if (payload instanceof Boolean) {
            context.setCameraEnabled(((Boolean) payload).booleanValue());
        }
    }
}
