package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.media.live.plugin.rtc.BaseCommand;
import app.media.live.plugin.rtc.CommandContext;
import app.media.live.plugin.rtc.impl.controller.LiveStreamController;

public class UnPublishLocalStream extends BaseCommand {
    public static final String COMMAND_NAME = "unPublishLocalStream";

    @Override
    @NonNull
    public String getName() {
        return COMMAND_NAME;
    }

    @Override
    public void handle(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // Throws ClassCastException unless the context is a LiveStreamController.
        handleCommand(command, (LiveStreamController) context);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController context) {
        // No payload is read; the controller call happens on every command, whatever obj holds.
        logCommand(context, command.what, null, true);
        context.unPublishLocalStream();
    }
}
