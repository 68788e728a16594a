/*
 * Turns audio playback for one remote user on or off. After acknowledging the command, it reads
 * userId and status from a JSONObject payload. It forwards them to the controller only when both
 * keys exist and the id passes RtcValueUtils.isPositive.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import org.json.JSONObject;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;
import app.taltetor.permission.RtcValueUtils;

public class SetRemoteAudioPlayStateCommand extends BaseCommand {
    public static final String COMMAND_NAME = "setRemoteAudioPlayState";

    public static final String USER_ID_KEY = "userId";
    public static final String STATUS_KEY = "status";

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext commandContext) {
        execute(command, (LiveStreamController) commandContext);
    }

    public void execute(@NonNull ZeusPlugin.Command command, @NonNull LiveStreamController controller) {
        // The command is acknowledged as successful even when the payload is missing keys or is
        // rejected below.
        reply(controller, command.what, command.obj + "", true);
        if (command.obj instanceof JSONObject) {
            JSONObject payload = (JSONObject) command.obj;
            if (payload.has(STATUS_KEY) && payload.has(USER_ID_KEY)) {
                // optLong returns -1 when userId cannot be read as a number, and that id then goes
                // through the isPositive check. optBoolean yields false for a status it cannot
                // read as a boolean, so such a value turns playback off.
                long userId = payload.optLong(USER_ID_KEY, -1);
                boolean status = payload.optBoolean(STATUS_KEY);
                if (RtcValueUtils.isPositive(userId)) {
                    controller.setRemoteAudioPlayState(userId, status);
                }
            }
        }
    }

    @NonNull
    @Override
    public String getName() {
        return COMMAND_NAME;
    }
}
