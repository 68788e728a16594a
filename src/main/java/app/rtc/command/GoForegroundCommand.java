/*
 * Bridge command that handles the request named by NAME: execute casts the shared command context
 * to the live-stream controller, sends a success reply with no payload, and only then asks the
 * controller to return to the foreground.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class GoForegroundCommand extends BaseCommand {
    public static final String NAME = "goForeground";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the context is a LiveStreamController; any other context type throws
        // ClassCastException here.
        goForeground(command, (LiveStreamController) context);
    }

    /**
     * 前台
     */
    public void goForeground(@NonNull ZeusPlugin.Command command,
                             @NonNull LiveStreamController controller) {
        // The reply is sent first, so the caller is told of success before goForeground runs and
        // whether or not it throws.
        reply(controller, command.what, null, true);
        controller.goForeground();
    }
}
