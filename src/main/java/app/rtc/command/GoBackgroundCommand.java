/*
 * Bridge command that handles the request named by NAME: execute casts the shared command context
 * to the live-stream controller, sends a success reply with no payload, and only then asks the
 * controller to go to the background.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class GoBackgroundCommand extends BaseCommand {
    public static final String NAME = "goBackground";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the dispatcher passes a LiveStreamController as the context; any other
        // context type throws ClassCastException here.
        goBackground(command, (LiveStreamController) context);
    }

    /**
     * 后台
     */
    public void goBackground(@NonNull ZeusPlugin.Command command,
                             @NonNull LiveStreamController controller) {
        // The reply goes out before the controller acts, so the caller sees success even if
        // goBackground later throws.
        reply(controller, command.what, null, true);
        controller.goBackground();
    }
}
