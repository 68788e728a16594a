/*
 * Bridge command for the page-back event: execute casts the context to the live-stream controller,
 * sends a success reply with no payload, and then forwards the event to the controller's
 * onPageBack.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class PageBackCommand extends BaseCommand {
    public static final String NAME = "onPageBack";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the context is a LiveStreamController; any other type throws
        // ClassCastException.
        backPage(command, (LiveStreamController) context);
    }

    /**
     * 页面返回事件
     */
    public void backPage(@NonNull ZeusPlugin.Command command,
                         @NonNull LiveStreamController controller) {
        // The acknowledgement precedes the controller call, so it is sent even if onPageBack
        // throws.
        reply(controller, command.what, null, true);
        controller.onPageBack();
    }
}
