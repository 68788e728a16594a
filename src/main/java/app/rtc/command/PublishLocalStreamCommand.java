/*
 * Bridge command that starts publishing the local stream: execute casts the context to the
 * live-stream controller, echoes the incoming payload back as a success reply, and then asks the
 * controller to publish.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class PublishLocalStreamCommand extends BaseCommand {
    public static final String NAME = "publishLocalStream";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the context is a LiveStreamController, otherwise ClassCastException.
        publishStream(command, (LiveStreamController) context);
    }

    /**
     * 发布本地流
     */
    public void publishStream(@NonNull ZeusPlugin.Command command,
                             @NonNull LiveStreamController controller) {
        // String.valueOf echoes the raw payload as text; a null payload is sent as the string
        // "null". The reply precedes publishLocalStream, so success is reported before publishing
        // starts.
        reply(controller, command.what, String.valueOf(command.obj), true);
        controller.publishLocalStream();
    }
}
