/*
 * LiveData observer that passes each emitted ImgTextViewModel.PageResult to
 * ImgTextFragment.onArticlesLoaded, and any other value type fails the cast.
 */
package app.mine.adapter;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.user.mine.ImgTextViewModel;

public final class ImgTextChangeObserver implements Observer {
    public ImgTextFragment owner;

    public ImgTextChangeObserver(ImgTextFragment imgTextFragment) {
        this.owner = imgTextFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.owner.onArticlesLoaded((ImgTextViewModel.PageResult) obj);
    }
}
