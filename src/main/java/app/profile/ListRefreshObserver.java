package app.profile;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListRefreshObserver implements Observer {
    public ProfileFragment viewModel;

    public ListRefreshObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object lessonList) {
        viewModel.onLessonsChanged((List) lessonList);
    }
}
