package app.profile;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListBindObserver implements Observer {
    public PublishRepository viewModel;

    public ListBindObserver(PublishRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object lessonList) {
        PublishRepository.onExpertiseChanged(viewModel, (List) lessonList);
    }
}
