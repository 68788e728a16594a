package app.selsarix.home;

import androidx.lifecycle.Observer;

/**
 * Void LiveData observer that shows the upgrade notice on each emission.
 */
public final class HomeVoidObserver implements Observer {
    public NormalHomeFragment viewModel;

    public HomeVoidObserver(NormalHomeFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        this.viewModel.showUpgradeNoticeDialog((Void) obj);
    }
}
