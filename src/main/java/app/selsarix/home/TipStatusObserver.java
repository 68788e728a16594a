/*
 * Observer that casts each emitted value to NormalHomeViewModel.TipStatus and passes it to the
 * fragment's updateTipStatus.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.selsarix.NormalHomeViewModel;

public final class TipStatusObserver implements Observer {
    public NormalHomeFragment viewModel;

    public TipStatusObserver(NormalHomeFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        this.viewModel.updateTipStatus((NormalHomeViewModel.TipStatus) obj);
    }
}
