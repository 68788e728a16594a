/*
 * Handles the enableAgc bridge command. execute narrows the shared context to a
 * LiveStreamController, and handleCommand first acknowledges the command and then passes a Boolean
 * payload to setAgcEnabled.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class EnableAgc extends BaseCommand {
    public static final String NAME = "enableAgc";

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        handleCommand(command, (LiveStreamController) context);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController context) {
        // The reply goes out before the payload is checked and is always marked true. String
        // concatenation turns a null payload into the text "null" rather than throwing.
        reply(context, command.what, "" + command.obj, true);
        Object payload = command.obj;
        // A payload that is not a Boolean, including null, leaves AGC untouched.
        if (payload instanceof Boolean) {
            context.setAgcEnabled((Boolean) payload);
        }
    }
}
