// Stand-in for ijkplayer-java's AndroidMediaPlayer (not served): the system player behind the ijk
// interface.
package tv.danmaku.ijk.media.player;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
