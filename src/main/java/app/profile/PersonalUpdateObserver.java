/*
 * Lifecycle observer that forwards each emitted value, cast to EditItemViewModel, to the profile
 * fragment's onPersonalUpdated; a null value passes the cast unchanged.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.EditItemViewModel;

public final class PersonalUpdateObserver implements Observer {
    public ProfileFragment viewModel;

    public PersonalUpdateObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object itemViewModel) {
        viewModel.onPersonalUpdated((EditItemViewModel) itemViewModel);
    }
}
