/*
 * Acknowledges the setEnlargeEye bridge command, then passes an integer payload to the
 * controller's eye-enlarging setting. The generic execute casts its context to
 * LiveStreamController, so other context types throw ClassCastException.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class SetEnlargeEyeCommand extends BaseCommand {
    public static final String COMMAND_NAME = "setEnlargeEye";

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        execute(command, (LiveStreamController) commandContext);
    }

    public void execute(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController controller) {
        reply(controller, command.what, command.obj + "", true);
        // Only a boxed Integer is applied, and no range check is made here. A string such as "5"
        // or a Long is acknowledged but ignored.
        if (command.obj instanceof Integer) {
            int param = (int) command.obj;
            controller.setEnlargeEye(param);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return COMMAND_NAME;
    }
}
