package com.baidu.baike.support.video;

import java.util.ArrayList;
import java.util.List;

/**
 * The one player that plays at a time: a player that starts becomes the active one and stops the
 * one before; release() stops it. Players post their events (107 completed, 108 entered and 109
 * left full screen) to the handlers registered for them.
 */
public class VideoPlayerManager {
    /** A page's handler of player events. */
    public interface EventHandler {
        void onEvent(int event);
    }

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private SimpleVideoPlayer activePlayer;
    private final List<EventHandler> handlers = new ArrayList<>();
    private final List<int[]> handlerEvents = new ArrayList<>();

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    void setActivePlayer(SimpleVideoPlayer player) {
        if (activePlayer != null && activePlayer != player) {
            activePlayer.stop();
        }
        activePlayer = player;
    }

    SimpleVideoPlayer getActivePlayer() {
        return activePlayer;
    }

    public void release() {
        if (activePlayer != null) {
            SimpleVideoPlayer player = activePlayer;
            activePlayer = null;
            player.stop();
        }
    }

    public void registerEventHandler(EventHandler handler, int... events) {
        handlers.add(handler);
        handlerEvents.add(events);
    }

    public void unregisterEventHandler(EventHandler handler) {
        int index = handlers.indexOf(handler);
        while (index >= 0) {
            handlers.remove(index);
            handlerEvents.remove(index);
            index = handlers.indexOf(handler);
        }
    }

    void postEvent(int event) {
        for (int i = 0; i < handlers.size(); i++) {
            for (int registered : handlerEvents.get(i)) {
                if (registered == event) {
                    handlers.get(i).onEvent(event);
                }
            }
        }
    }
}
