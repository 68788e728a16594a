/*
 * Handles the setSoundModel bridge command. It replies to the caller first, then passes a String
 * payload to setSoundModel only when it names one of the two accepted output routes.
 */
package app.rtc.command;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class SetSoundModel extends BaseCommand {
    public static final String COMMAND_NAME = "setSoundModel";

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
        reply(context, command.what, "" + command.obj, true);
        Object payload = command.obj;
        if (payload instanceof String) {
            String version = (String) payload;
            // Only the known sound models are passed on
            if (TextUtils.equals(version, "ear")) {
                context.setSoundModel(version);
            } else if (TextUtils.equals(version, "speaker")) {
                context.setSoundModel(version);
            }
        }
    }
}
