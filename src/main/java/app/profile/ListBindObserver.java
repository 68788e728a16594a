package app.profile;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListBindObserver implements Observer {
    public ProfileFragment viewModel;

    public ListBindObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object lessonList) {
        viewModel.onExpertiseChanged((List) lessonList);
    }
}
