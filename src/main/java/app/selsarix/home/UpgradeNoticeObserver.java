/*
 * Observer that shows the fragment's upgrade notice dialog on each emission; the value is cast to
 * Void, so only null gets through.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

public final class UpgradeNoticeObserver implements Observer {
    public NormalHomeFragment viewModel;

    public UpgradeNoticeObserver(NormalHomeFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        this.viewModel.showUpgradeNoticeDialog((Void) obj);
    }
}
