package app.core.plugin.video.bridge;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.webkit.sdk.plugin.ZeusPlugin;

/**
 * One plug-in command of the web kernel's same-layer components, found by its name in a
 * {@link CommandRegistry}. The result goes back in the command's obj and ret; reply only logs it.
 */
public abstract class BaseCommand {

    @NonNull
    public abstract String getName();

    /**
     * Called before execute, so a command can put a default payload in place.
     */
    public void prepare(@NonNull ZeusPlugin.Command command) {
    }

    public abstract void execute(@NonNull ZeusPlugin.Command command, @NonNull CommandContext context);

    /**
     * Logs the command's outcome under the context's tag.
     */
    public void reply(CommandContext context, String what, String message, boolean success) {
        Log.d(context.getLogTag(), what + (success ? " ok: " : ": ") + message);
    }
}
