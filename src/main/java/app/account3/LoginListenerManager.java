/*
 * A process-wide registry of login listeners. It delivers sign-in and sign-out events to each
 * registered listener in the order they were added.
 */
package app.account3;

import app.storage.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginListenerManager {
    public List<LoginListener> listeners;

    private LoginListenerManager() {
        listeners = new ArrayList<>();
    }

    public static LoginListenerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The single instance is created when the holder class loads, which makes creation lazy and
     * thread-safe without locking.
     */
    public static final class InstanceHolder {
        public static final LoginListenerManager INSTANCE = new LoginListenerManager();
    }

    /**
     * 添加登录监听者
     * @param listener
     */
    public  void addListener(LoginListener listener){
        // Duplicates are kept, so a listener added twice is notified twice, and removeListener
        // drops only one occurrence.
        listeners.add(listener);
    }

    /**
     * 移除登录监听者
     * @param listener
     */
    public void removeListener(LoginListener listener){
        listeners.remove(listener);
    }

    /**
     * 通知用户登录的监听者
     */
    public void notifyLoggedIn(){
        if(CollectionUtils.isEmpty(listeners)){
            return;
        }

        // Null entries are skipped. A listener must not add or remove listeners from its callback,
        // or the ArrayList iterator throws ConcurrentModificationException.
        for (LoginListener loginListener : listeners) {
           if(loginListener != null){
               loginListener.onLoggedIn();
           }
        }
    }

    /**
     * 通知用户登出的监听者
     */
    public void notifyLoggedOut(){
        if(CollectionUtils.isEmpty(listeners)){
            return;
        }

        for (LoginListener loginListener : listeners) {
            if(loginListener != null){
                loginListener.onLoggedOut();
            }
        }
    }

    public interface LoginListener {
        void onLoggedIn();

        void onLoggedOut();
    }
}
