/*
 * Lifecycle observer that casts each emitted value to CardPersonal and passes it to the profile
 * fragment's openPersonalAdd; other types throw ClassCastException.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.kc.network.CardPersonal;

public final class PersonalCardObserver implements Observer {
    public ProfileFragment viewModel;

    public PersonalCardObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object expertiseData) {
        viewModel.openPersonalAdd((CardPersonal) expertiseData);
    }
}
