/*
 * Casts each observed value to String and passes it to the showUpgradeDialog method of the
 * NormalHomeFragment held in owner.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

public final class UpgradeDialogObserver implements Observer {
    public NormalHomeFragment owner;

    public UpgradeDialogObserver(NormalHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.showUpgradeDialog((String) obj);
    }
}
