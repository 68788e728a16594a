/*
 * Handles the unsubscribeRemoteStream bridge command, the counterpart of subscribeRemoteStream. It
 * replies first, then unsubscribes the stream whose Long id passes RtcValueUtils.isPositive.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;
import app.taltetor.permission.RtcValueUtils;

public class UnsubscribeRemoteStream extends BaseCommand {
    public static final String COMMAND_NAME = "unsubscribeRemoteStream";

    @Override
    @NonNull
    public String getName() {
        // The returned literal equals COMMAND_NAME and must stay in step with it.
        return "unsubscribeRemoteStream";
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        handleCommand(command, (LiveStreamController) context);
    }

    public void handleCommand(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController context) {
        reply(context, command.what, "" + command.obj, true);
        Object payload = command.obj;
        // A payload that is not a boxed Long, such as null or an Integer, is ignored after the
        // reply.
        if (payload instanceof Long) {
            long id = ((Long) payload).longValue();
            if (RtcValueUtils.isPositive(id)) {
                context.unsubscribeRemoteStream(id);
            }
        }
    }
}
