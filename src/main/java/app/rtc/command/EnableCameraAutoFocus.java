/*
 * Handles the enableCameraAutoFocus bridge command. execute casts the context to a
 * LiveStreamController, and handleCommand echoes the payload back, then applies a Boolean payload
 * to the camera's autofocus setting.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class EnableCameraAutoFocus extends BaseCommand {
    public static final String COMMAND_NAME = "enableCameraAutoFocus";

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        handleCommand(command, (LiveStreamController) context);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController context) {
        // The reply is sent unconditionally with a true flag and echoes the raw payload text, for
        // example "false" or "null".
        reply(context, command.what, "" + command.obj, true);
        Object enable = command.obj;
        // Only a boxed Boolean is applied; any other type leaves autofocus unchanged.
        if (enable instanceof Boolean) {
            context.setCameraAutoFocusEnabled(((Boolean) enable).booleanValue());
        }
    }

    @Override
    @NonNull
    public String getName() {
        return COMMAND_NAME;
    }
}
