/*
 * Handles the unPublishLocalStream bridge command. It acknowledges the command and then asks the
 * controller to stop publishing the local stream.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class UnPublishLocalStream extends BaseCommand {
    public static final String COMMAND_NAME = "unPublishLocalStream";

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
        // No payload is needed, so null is echoed. The true reply precedes the unpublish call, so
        // it does not reflect that call's outcome.
        reply(context, command.what, null, true);
        context.unPublishLocalStream();
    }
}
