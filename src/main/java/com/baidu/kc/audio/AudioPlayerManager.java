package com.baidu.kc.audio;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The players on screen, each under its id: an event dispatched here reaches every one of them.
 * EVENT_STOP asks them all to stop, so that only one audio plays at a time.
 */
public class AudioPlayerManager {
    public static final int EVENT_STOP = 10000;

    public interface OnPlayerEventListener {
        void onPlayerEvent(int event);
    }

    private static AudioPlayerManager instance;

    private final Map<Integer, OnPlayerEventListener> players = new LinkedHashMap<>();

    public static synchronized AudioPlayerManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    public void register(int id, OnPlayerEventListener listener) {
        players.put(id, listener);
    }

    public void unregister(int id) {
        players.remove(id);
    }

    public void dispatch(int event) {
        for (OnPlayerEventListener listener : new ArrayList<>(players.values())) {
            listener.onPlayerEvent(event);
        }
    }
}
