/*
 * Lifecycle observer that passes each emitted value, cast to a raw List, to the profile fragment's
 * onPersonalChanged; the cast does not check element types.
 */
package app.profile;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PersonalListObserver implements Observer {
    public ProfileFragment viewModel;

    public PersonalListObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object personalList) {
        viewModel.onPersonalChanged((List) personalList);
    }
}
