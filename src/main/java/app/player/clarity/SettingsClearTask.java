/*
 * A Runnable that holds a ListenerRegistry and passes it to VipActions.runSearch when run.
 */
package app.player.clarity;

import player.control.ListenerRegistry;

public final class SettingsClearTask implements Runnable {

    public ListenerRegistry model;

    @Override
    public void run() {
        VipActions.runSearch(model);
    }

    public SettingsClearTask(ListenerRegistry model) {
        this.model = model;
    }
}
