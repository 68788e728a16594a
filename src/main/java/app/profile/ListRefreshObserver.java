package app.profile;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListRefreshObserver implements Observer {
    public PublishRepository viewModel;

    public ListRefreshObserver(PublishRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object lessonList) {
        PublishRepository.onLessonsChanged(viewModel, (List) lessonList);
    }
}
