/*
 * Lifecycle observer that passes each changed value, untyped, to IndexFragment's static
 * handleObservedData along with the stored fragment.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.selsarix.IndexFragment;

public final class IndexFragmentObserver implements Observer {
    public IndexFragment fragment;

    public IndexFragmentObserver(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IndexFragment.handleObservedData(this.fragment, obj);
    }
}
