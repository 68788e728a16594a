/*
 * Handles the goForeground command. The generic execute casts the context to VideoPlayer and
 * delegates to the typed overload, which calls goForeground and then replies with command.what and
 * a null message.
 */
package app.player.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.core.plugin.video.bridge.player.media.VideoPlayer;

public class ForegroundCommand extends BaseCommand {

    @Override
    @NonNull
    public String getName() {
        return "goForeground";
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // Any context that is not a VideoPlayer makes this cast throw ClassCastException.
        execute(command, (VideoPlayer) context);
    }

    public void execute(@NonNull ZeusPlugin.Command command, @NonNull VideoPlayer player) {
        player.goForeground();
        reply(player, command.what, null, false);
    }
}
