/*
 * Casts each observed value to ContentTagListV1 and passes it to showTagList, which loads it into
 * the tag controller.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

import com.baidu.kc.network.ContentTagListV1;

public final class TagListObserver implements Observer {
    public SpecialHomeFragment owner;

    public TagListObserver(SpecialHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.showTagList((ContentTagListV1)obj);
    }
}
