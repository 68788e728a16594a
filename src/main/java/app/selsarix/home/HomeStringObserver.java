package app.selsarix.home;

import androidx.lifecycle.Observer;

/**
 * Observer that loads each emitted String as a URL in the fragment.
 */
public final class HomeStringObserver implements Observer {
    public NormalHomeFragment viewModel;

    public HomeStringObserver(NormalHomeFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        this.viewModel.loadUrl((String) obj);
    }
}
