/*
 * Handles the pause command by pausing the player and then replying with command.what and no
 * message text. The generic execute casts the context to VideoPlayer before delegating.
 */
package app.player.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.core.plugin.video.bridge.player.media.VideoPlayer;

public class PauseCommand extends BaseCommand {

    @Override
    @NonNull
    public String getName() {
        return "pause";
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        // The cast requires the context to be a VideoPlayer, and any other type throws
        // ClassCastException here.
        execute(command, (VideoPlayer) context);
    }

    public void execute(@NonNull ZeusPlugin.Command command, @NonNull VideoPlayer player) {
        player.pause();
        reply(player, command.what, null, false);
    }
}
