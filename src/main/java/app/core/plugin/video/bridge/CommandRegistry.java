package app.core.plugin.video.bridge;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.base.mini.core.plugin.keyboard.KeyboardController;
import app.plugin.live.LiveStreamController;
import app.plugin.live.PluginComponent;
import app.plugin.video.PluginVideoPlayer;
import app.player.command.BackgroundCommand;
import app.player.command.ForegroundCommand;
import app.player.command.GetDurationCommand;
import app.player.command.GetHeightCommand;
import app.player.command.GetPositionCommand;
import app.player.command.GetSarDenCommand;
import app.player.command.GetSarNumCommand;
import app.player.command.GetWidthCommand;
import app.player.command.IsPlayingCommand;
import app.player.command.PauseCommand;
import app.player.command.SetRateCommand;
import app.rtc.command.EnableAgc;
import app.rtc.command.EnableAns;
import app.rtc.command.EnableCamera;
import app.rtc.command.EnableCameraAutoFocus;
import app.rtc.command.EnableLocalMirror;
import app.rtc.command.GoBackgroundCommand;
import app.rtc.command.GoForegroundCommand;
import app.rtc.command.KickOutUserCommand;
import app.rtc.command.PageBackCommand;
import app.rtc.command.PublishLocalStreamCommand;
import app.rtc.command.RemoteUserListCommand;
import app.rtc.command.RoomReleaseCommand;
import app.rtc.command.SetBackgroundMuteCommand;
import app.rtc.command.SetBeautyBlurCommand;
import app.rtc.command.SetBeautyWhiteCommand;
import app.rtc.command.SetCameraFaceCommand;
import app.rtc.command.SetCheekThinCommand;
import app.rtc.command.SetEnlargeEyeCommand;
import app.rtc.command.SetRemoteAudioPlayStateCommand;
import app.rtc.command.SetRemoteVideoPlayStateCommand;
import app.rtc.command.SetSoundModel;
import app.rtc.command.SubscribeRemoteStream;
import app.rtc.command.SwitchCamera;
import app.rtc.command.UnPublishLocalStream;
import app.rtc.command.UnsubscribeRemoteStream;
import keyboard.command.HideKeyboardCommand;
import keyboard.command.PageScrollBackCommand;
import keyboard.command.PageScrollUpCommand;
import keyboard.command.ReleaseKeyboardCommand;
import keyboard.command.ShowSoftKeyboardCommand;

/**
 * A same-layer plug-in as the web kernel sees it: each command it sends is looked up by name and run
 * on the plug-in's context (the inline video player, the RTC room or the page's keyboard).
 */
public class CommandRegistry implements PluginVideoPlayer, LiveStreamController, PluginComponent {

    public final Map<String, BaseCommand> commands = new HashMap<>();

    public final CommandContext context;

    public CommandRegistry(CommandContext context, BaseCommand... commands) {
        this.context = context;
        for (BaseCommand command : commands) {
            this.commands.put(command.getName(), command);
        }
    }

    public static CommandRegistry forVideoPlayer(CommandContext player) {
        return new CommandRegistry(player, new PauseCommand(), new IsPlayingCommand(),
                new GetDurationCommand(), new GetPositionCommand(), new GetWidthCommand(),
                new GetHeightCommand(), new GetSarNumCommand(), new GetSarDenCommand(),
                new SetRateCommand(), new BackgroundCommand(), new ForegroundCommand());
    }

    public static CommandRegistry forRtcRoom(CommandContext room) {
        return new CommandRegistry(room, new PublishLocalStreamCommand(), new UnPublishLocalStream(),
                new SubscribeRemoteStream(), new UnsubscribeRemoteStream(), new RemoteUserListCommand(),
                new KickOutUserCommand(), new RoomReleaseCommand(), new PageBackCommand(),
                new GoBackgroundCommand(), new GoForegroundCommand(), new EnableCamera(),
                new EnableCameraAutoFocus(), new SwitchCamera(), new SetCameraFaceCommand(),
                new EnableLocalMirror(), new EnableAgc(), new EnableAns(), new SetSoundModel(),
                new SetBackgroundMuteCommand(), new SetBeautyBlurCommand(), new SetBeautyWhiteCommand(),
                new SetCheekThinCommand(), new SetEnlargeEyeCommand(),
                new SetRemoteAudioPlayStateCommand(), new SetRemoteVideoPlayStateCommand());
    }

    public static CommandRegistry forKeyboard(KeyboardController keyboard) {
        return new CommandRegistry(keyboard, new ShowSoftKeyboardCommand(), new HideKeyboardCommand(),
                new ReleaseKeyboardCommand(), new PageScrollUpCommand(), new PageScrollBackCommand());
    }

    public BaseCommand find(String name) {
        return name == null ? null : commands.get(name);
    }

    /**
     * Runs the command named by what; an unknown name is left untouched.
     */
    @Override
    public void sendCommand(@NonNull Command command) {
        BaseCommand handler = find(command.what);
        if (handler != null) {
            handler.prepare(command);
            handler.execute(command, context);
        }
    }
}
