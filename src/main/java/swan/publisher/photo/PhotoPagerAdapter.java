/*
 * Pages through a fixed list of prebuilt views, using each view itself as its page's key object.
 * instantiateItem adds the view at the given position to the container and returns it, destroyItem
 * removes it again, and isViewFromObject matches pages by identity.
 */
package swan.publisher.photo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied; getCount reads its current size on every call.
     */
    public List<View> views;

    public  PhotoPagerAdapter(List<View> mViews){
        this.views = mViews;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container,int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
