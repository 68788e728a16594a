/*
 * Observer that casts each emitted value to String and has the stored fragment load it as a URL.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

public final class LoadUrlObserver implements Observer {
    public NormalHomeFragment viewModel;

    public LoadUrlObserver(NormalHomeFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        this.viewModel.loadUrl((String) obj);
    }
}
