/*
 * Bridge command that turns background muting on or off: execute casts the context to the
 * live-stream controller, echoes the payload as a success reply, and applies the flag only when
 * the payload is a boolean.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class SetBackgroundMuteCommand extends BaseCommand {
    public static final String NAME = "setBackgroundMute";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the context is a LiveStreamController, otherwise ClassCastException.
        applyBackgroundMute(command, (LiveStreamController) context);
    }

    /**
     * 应用后台静默功能
     */
    public void applyBackgroundMute(@NonNull ZeusPlugin.Command command,
                                  @NonNull LiveStreamController controller) {
        // The echo happens before validation, so a payload like the string "true" or null is
        // reported as success ("true", "null") yet changes nothing.
        reply(controller, command.what, String.valueOf(command.obj), true);
        // Only a boxed Boolean reaches the controller; every other payload type leaves the mute
        // setting as it was.
        if (command.obj instanceof Boolean) {
            boolean isMute = (boolean) command.obj;
            controller.setBackgroundMute(isMute);
        }
    }
}
