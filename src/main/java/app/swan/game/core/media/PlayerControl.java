package app.swan.game.core.media;

/**
 * A media player of a mini-game, as the game's player registry keeps it: known by its id, told of
 * the game window's focus and visibility, and destroyed with the game.
 */
public interface PlayerControl {
    String getPlayerId();

    String getUrl();

    String getPoster();

    int getType();

    Object getPlayer();

    void onWindowFocus(boolean hasFocus);

    void setVisibleToUser(boolean visibleToUser);

    void resetPlayer();

    void onDestroy();
}
