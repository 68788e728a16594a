/*
 * Notifies listeners registered under an integer state key, always on the main thread. Callers on
 * any thread use sendState or sendStateWithData, which post a Message whose what is the key to the
 * DispatchHandler on the main looper. That handler calls dispatchState, which runs the listeners
 * of the matching StateGroup. Changes to the groups list and to each group's listener list happen
 * while holding the groups lock.
 */
package app.eventbus2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class StateNotifier {
    public Handler handler;
    public List<StateGroup> groups;

    public static final StateNotifier INSTANCE = new StateNotifier();
    public static StateNotifier getInstance() {
        return INSTANCE;
    }

    public StateNotifier() {
        handler = new DispatchHandler(this, Looper.getMainLooper());
        groups = new ArrayList<>();
    }

    /**
     * Searches before creating, so there is at most one group per key. A listener added twice is
     * stored twice and called twice.
     */
    public void addListener(ResultListener listener, int key) {
        synchronized (groups) {
            // 看是否有这个key，如果有这个key则完成注册listener
            boolean hasKey = false;
            for (StateGroup group : groups) {
                if (group.getState() == key) {
                    hasKey = true;
                    group.addListener(listener);
                    break;
                }
            }

            // 没有这个分组，添加
            if (!hasKey) {
                StateGroup group = new StateGroup(key);
                group.addListener(listener);
                groups.add(group);
            }
        }
    }

    /**
     * Removes one occurrence of the listener; a group left empty stays in the list.
     */
    public void removeListener(ResultListener listener, int key) {
        synchronized (groups) {
            for (StateGroup group : groups) {
                if (group.getState() == key) {
                    group.removeListener(listener);
                }
            }
        }
    }

    // 唤醒主线程派遣
    public void sendState(int key) {
        Message message = Message.obtain();
        message.what = key;

        handler.sendMessage(message);
    }

    public void sendStateWithData(int key, Bundle data) {
        Message message = Message.obtain();
        message.what = key;
        // sendState skips this, so its listeners receive a null Bundle.
        message.obj = data;

        handler.sendMessage(message);
    }

    // 主线程派遣
    public static void dispatchState(StateNotifier notifier, int key, Bundle data) {
        notifier.notifyListeners(key, data);
    }

    private void notifyListeners(int key, Bundle data) {
        try {
            // Listeners are copied out under the lock and called without it, so onResult may add
            // or remove listeners without breaking this loop.
            List<ResultListener> array = new ArrayList<>();
            List<StateGroup> snapshot;
            synchronized (groups) {
                snapshot = new ArrayList<>(groups);
            }

            for (StateGroup group : snapshot) {
                if (group.getState() == key) {
                    array.clear();
                    synchronized (groups) {
                        array.addAll(group.getListeners());
                    }

                    for (ResultListener listener : array) {
                        if (listener != null) {
                            try {
                                // An exception from one listener is printed and the remaining
                                // listeners still run.
                                listener.onResult(key, data);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    // Stopping at the first matching group suffices because addListener never
                    // creates a second group for a key.
                    return;
                }
            }

            String msg = "no one care about this state:" + key;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds the listeners for one key; its list has no locking of its own and relies on callers
     * holding the groups lock.
     */
    public static class StateGroup {
        public int state;
        public List<ResultListener> listeners;

        public StateGroup(int mState) {
            this.state = mState;

            listeners = new ArrayList<>();
        }

        public int getState() {
            return state;
        }

        public List<ResultListener> getListeners() {
            return listeners;
        }

        public void addListener(ResultListener mListener) {
            listeners.add(mListener);
        }

        public void removeListener(ResultListener mListener) {
            listeners.remove(mListener);
        }
    }
}
