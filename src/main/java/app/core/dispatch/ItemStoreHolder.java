/*
 * Lazily creates one ItemStore on the first getInstance call while holding the class lock, and
 * returns that stored object afterwards.
 */
package app.core.dispatch;

import app.settings.ItemStore;

public class ItemStoreHolder {
    public static volatile ItemStore instance = null;
    public static ItemStore getInstance(){
        synchronized (ItemStoreHolder.class){
            if(null == instance) {
                instance = new ItemStore();
            }

            return instance;
        }
    }

}
