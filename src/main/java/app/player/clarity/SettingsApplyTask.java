/*
 * A Runnable that holds a ListenerRegistry and a PlayerInfo and passes both to VipActions.runLogin
 * when run.
 */
package app.player.clarity;

import player.control.ListenerRegistry;
import app.player.model.PlayerInfo;

public final class SettingsApplyTask implements Runnable {

    public ListenerRegistry model;
    public PlayerInfo info;

    @Override
    public void run() {
        VipActions.runLogin(model, info);
    }

    public SettingsApplyTask(ListenerRegistry model, PlayerInfo info) {
        this.model = model;
        this.info = info;
    }
}
