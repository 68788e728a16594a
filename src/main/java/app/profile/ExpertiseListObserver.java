/*
 * Lifecycle observer that passes each emitted value, cast to a raw List, to the profile fragment's
 * onExpertiseChanged; the cast does not check element types.
 */
package app.profile;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ExpertiseListObserver implements Observer {
    public ProfileFragment viewModel;

    public ExpertiseListObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object lessonList) {
        viewModel.onExpertiseChanged((List) lessonList);
    }
}
