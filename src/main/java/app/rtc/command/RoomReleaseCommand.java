/*
 * Bridge command that releases the room: execute casts the context to the live-stream controller,
 * sends a success reply with no payload, and then asks the controller to release the room.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class RoomReleaseCommand extends BaseCommand {
    public static final String NAME = "onRoomRelease";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the context is a LiveStreamController; any other type throws
        // ClassCastException.
        releaseRoom(command, (LiveStreamController) context);
    }

    /**
     * 释放房间
     */
    public void releaseRoom(@NonNull ZeusPlugin.Command command,
                             @NonNull LiveStreamController controller) {
        // Reply first, release second: the caller is acknowledged before releaseRoom runs, even if
        // it throws.
        reply(controller, command.what, null, true);
        controller.releaseRoom();
    }
}
