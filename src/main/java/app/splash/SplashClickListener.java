/*
 * A click listener that hands the clicked view and its RewardDialog owner to
 * RewardDialog.onCloseClicked.
 */
package app.splash;

import android.view.View;

public final class SplashClickListener implements View.OnClickListener {

    public RewardDialog owner;

    public SplashClickListener(RewardDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        RewardDialog.onCloseClicked(owner, v);
    }
}
