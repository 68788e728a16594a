/*
 * A Runnable that holds a ListenerRegistry and a PlayerInfo and passes both to
 * VipActions.runRecharge when executed.
 */
package app.player.clarity;

import player.control.ListenerRegistry;
import app.player.model.PlayerInfo;

public final class SettingsRefreshTask implements Runnable {

    public ListenerRegistry model;
    public PlayerInfo info;

    @Override
    public void run() {
        VipActions.runRecharge(model, info);
    }

    public SettingsRefreshTask(ListenerRegistry model, PlayerInfo info) {
        this.model = model;
        this.info = info;
    }
}
