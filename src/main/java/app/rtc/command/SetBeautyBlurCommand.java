/*
 * Bridge command that sets the beauty-blur strength: execute casts the context to the live-stream
 * controller, echoes the payload as a success reply, and forwards the value only when it is an
 * integer.
 */
package app.rtc.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.rtc.controller.LiveStreamController;

public class SetBeautyBlurCommand extends BaseCommand {
    public static final String NAME = "setBeautyBlur";

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast assumes the context is a LiveStreamController, otherwise ClassCastException.
        applyBeautyBlur(command, (LiveStreamController) context);
    }

    /**
     * 应用美颜磨皮属性
     */
    public void applyBeautyBlur(@NonNull ZeusPlugin.Command command,
                                  @NonNull LiveStreamController controller) {
        // The reply precedes the type check, so any payload, including null sent as "null", is
        // acknowledged as success.
        reply(controller, command.what, String.valueOf(command.obj), true);
        // Only a boxed Integer is applied; a Long, a Double such as 5.0 or the string "5" is
        // ignored. No range check happens here, so values like -1 or 1000 pass straight to
        // setBeautyBlur.
        if (command.obj instanceof Integer) {
            int beautyStrength = (int) command.obj;
            controller.setBeautyBlur(beautyStrength);
        }
    }
}
