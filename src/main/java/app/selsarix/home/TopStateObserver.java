package app.selsarix.home;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;

/**
 * Casts to LessonTopEvent; a null value reaches onTopStateChanged, which ignores it.
 */
public final class TopStateObserver implements Observer {
    public SpecialHomeFragment owner;

    public TopStateObserver(SpecialHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.onTopStateChanged((SpecialHomeViewModel.LessonTopEvent)obj);
    }
}
