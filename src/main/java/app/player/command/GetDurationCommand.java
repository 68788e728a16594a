/*
 * Answers getDuration by storing the player's duration in command.ret and replying with it as
 * text. The CommandContext overload only casts to VideoPlayer and forwards.
 */
package app.player.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.core.plugin.video.bridge.player.media.VideoPlayer;

public class GetDurationCommand extends BaseCommand {

    @Override
    @NonNull
    public String getName() {
        return "getDuration";
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        execute(command, (VideoPlayer) context);
    }

    public void execute(@NonNull ZeusPlugin.Command command, @NonNull VideoPlayer player) {
        // ret is assigned before reply because the reply text is built from command.ret, so
        // reversing the two lines would report the previous ret value.
        command.ret = player.getDuration();
        reply(player, command.what, "Duration: " + command.ret, false);
    }
}
