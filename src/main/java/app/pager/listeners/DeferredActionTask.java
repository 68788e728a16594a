/*
 * Packages an action handler and a player-info value into a Runnable, so the handler receives that
 * value whenever the task is run.
 */
package app.pager.listeners;

import app.player.model.PlayerInfo;

public final class DeferredActionTask implements Runnable {
    public ErrorObserver.ActionHandler action;
    public PlayerInfo callback;

    public DeferredActionTask(final ErrorObserver.ActionHandler action, final PlayerInfo callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.action.handle(callback);
    }
}
