/*
 * Acknowledges the setCameraFace bridge command, then switches the live-stream controller's camera
 * to front or back. The generic execute casts its context to LiveStreamController, so dispatching
 * it with any other context type throws ClassCastException.
 */
package app.rtc.command;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class SetCameraFaceCommand extends BaseCommand {
    public static final String COMMAND_NAME = "setCameraFace";

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        execute(command, (LiveStreamController) commandContext);
    }

    public void execute(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController controller) {
        // The reply is sent with success true before the payload is checked. An unknown value such
        // as "side", or a non-string payload, is still acknowledged but changes nothing.
        reply(controller, command.what, command.obj + "", true);
        if (command.obj instanceof String) {
            String face = (String) command.obj;
            // Only "back" maps to false and "front" to true. TextUtils.equals is case-sensitive,
            // so "Front" is ignored.
            if (TextUtils.equals(face, "back")) {
                controller.setCameraFace(false);
            } else if (TextUtils.equals(face, "front")) {
                controller.setCameraFace(true);
            }
        }
    }

    @NonNull
    @Override
    public String getName() {
        return COMMAND_NAME;
    }
}
