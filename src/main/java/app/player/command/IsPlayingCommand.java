/*
 * Answers isPlaying by encoding the player's playing state as an int in command.ret and replying
 * with a readable message. The CommandContext overload casts to VideoPlayer and forwards to the
 * typed execute.
 */
package app.player.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.core.plugin.video.bridge.player.media.VideoPlayer;

public class IsPlayingCommand extends BaseCommand {

    @Override
    @NonNull
    public String getName() {
        return "isPlaying";
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        execute(command, (VideoPlayer) context);
    }

    public void execute(@NonNull ZeusPlugin.Command command, @NonNull VideoPlayer player) {
        // ret holds an int, so true is stored as 1 and false as 0, while the reply text below
        // spells out true or false.
        command.ret = player.isPlaying() ? 1 : 0;
        reply(player, command.what, "isPlaying: " + player.isPlaying(), false);
    }
}
