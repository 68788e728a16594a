/*
 * Handles the subscribeRemoteStream bridge command. It acknowledges the command, then subscribes
 * to the remote stream whose id arrives as a Long payload, provided RtcValueUtils.isPositive
 * accepts that id.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;
import app.taltetor.permission.RtcValueUtils;

public class SubscribeRemoteStream extends BaseCommand {
    public static final String COMMAND_NAME = "subscribeRemoteStream";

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
        // Only a boxed Long qualifies; an Integer or a String such as "42" falls through without
        // subscribing.
        if (payload instanceof Long) {
            long id = ((Long) payload).longValue();
            // Ids rejected by isPositive are skipped silently, even though the caller already got
            // a true reply.
            if (RtcValueUtils.isPositive(id)) {
                context.subscribeRemoteStream(id);
            }
        }
    }
}
