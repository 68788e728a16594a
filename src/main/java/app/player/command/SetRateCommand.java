/*
 * Handles setRate by reading a numeric speed from command.obj, passing it to the player's setSpeed
 * and then replying. The generic execute casts the context to VideoPlayer and delegates. A null
 * payload returns early with no reply.
 */
package app.player.command;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import app.core.plugin.video.bridge.BaseCommand;
import app.core.plugin.video.bridge.CommandContext;
import app.core.plugin.video.bridge.player.media.VideoPlayer;

public class SetRateCommand extends BaseCommand {

    // Marks that the command carried no usable rate.
    public static final float NO_RATE = Float.MIN_VALUE;

    @Override
    @NonNull
    public String getName() {
        return "setRate";
    }

    @Override
    public void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context) {
        execute(command, (VideoPlayer) context);
    }

    public void execute(@NonNull ZeusPlugin.Command command, @NonNull VideoPlayer player) {
        Object payload = command.obj;
        if (payload == null) {
            return;
        }

        // Float.MIN_VALUE is the smallest positive float, so a payload of exactly that value is
        // treated the same as no rate.
        float newRate = NO_RATE;
        // A Float is unboxed directly. Other Number types convert through floatValue, so Integer 2
        // becomes 2.0f and Double 1.5 becomes 1.5f.
        if (payload instanceof Float) {
            newRate = (float) payload;
        } else if (payload instanceof Number) {
            newRate = ((Number) payload).floatValue();
        }

        // Only numeric payloads reach setSpeed; any other type, such as a String, is
        // dropped with no reply.
        if (newRate != NO_RATE) {
            player.setSpeed(newRate);
            // The reply echoes the original command.obj rather than newRate, so an Integer 2 is
            // reported as "playbackRate: 2".
            reply(player, command.what, "playbackRate: " + command.obj, false);
        }
    }
}
