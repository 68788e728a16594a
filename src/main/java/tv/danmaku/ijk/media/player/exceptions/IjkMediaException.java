/*
 * Checked exception with no message or cause, and a fixed serialization id.
 */
package tv.danmaku.ijk.media.player.exceptions;

public class IjkMediaException extends Exception {
    public static final long serialVersionUID = 7234796519009099506L;

    public IjkMediaException() {
        super();
    }
}
