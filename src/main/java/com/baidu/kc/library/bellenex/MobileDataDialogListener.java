/*
 * Handles the two buttons of the mobile-data confirmation dialog that PagerPlayer shows. Cancel
 * shows the player's play icon. Continue records consent for all players, hides the dialog, then
 * runs the continuation task.
 */
package com.baidu.kc.library.bellenex;

import app.tools.dialog.CommonDialog;

public class MobileDataDialogListener implements CommonDialog.OnDialogButtonListener {
    public final PagerPlayer pagerPlayer;
    public final Runnable onContinue;

    public MobileDataDialogListener(PagerPlayer player, Runnable r) {
        pagerPlayer = player;
        onContinue = r;
    }

    @Override
    public void onLeftClick() { // dialog Cancel click
        PagerPlayer.updatePlayIcon(pagerPlayer, true);
    }

    @Override
    public void onRightClick() {  // dialog Continue click
        // With no continuation task, Continue does nothing here: consent is not recorded and the
        // dialog is not hidden by this code.
        if (onContinue != null) {
            PagerPlayer.setMobileAllowed(true);
            PagerPlayer.showMobileDataDialogFor(pagerPlayer, false, null);
            onContinue.run();
        }
    }
}
