/*
 * Handles the enableLocalMirror bridge command. After acknowledging the command, it forwards a
 * String payload to setLocalMirror, but only when it is one of three fixed mode names; all other
 * input is dropped.
 */
package app.rtc.command;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class EnableLocalMirror extends BaseCommand {
    public static final String COMMAND_NAME = "enableLocalMirror";

    @Override
    @NonNull
    public String getName() {
        // This literal matches COMMAND_NAME, so editing one without the other would register the
        // command under a name differing from the constant.
        return "enableLocalMirror";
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
            // Only the known mirror modes are passed on
            if (TextUtils.equals("auto", version)) {
                context.setLocalMirror(version);
            } else if (TextUtils.equals("enable", version)) {
                context.setLocalMirror(version);
            } else if (TextUtils.equals("disable", version)) {
                context.setLocalMirror(version);
            }
        }
    }
}
