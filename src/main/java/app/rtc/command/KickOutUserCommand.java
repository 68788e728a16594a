/*
 * Bridge command that removes a remote user: execute casts the context to the live-stream
 * controller, kicks out the user whose id arrives as the command payload, and then always replies
 * with success and no payload.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class KickOutUserCommand extends BaseCommand {
    public static final String NAME = "kickOutUser";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the context is a LiveStreamController, otherwise ClassCastException.
        kickUser(command, (LiveStreamController) context);
    }

    /**
     * 踢出用户
     */
    public void kickUser(@NonNull ZeusPlugin.Command command,
                         @NonNull LiveStreamController controller) {
        // Only a boxed Long is taken as the user id; an Integer, a string such as "42" or null
        // skips the kick, yet the success reply below is still sent.
        if (command.obj instanceof Long) {
            long userId = (long) command.obj;
            controller.kickOutUser(userId);
        }
        reply(controller, command.what, null, true);
    }
}
