/*
 * A Runnable that carries a video id and list position onto a worker thread, where run sends the
 * signed play request.
 */
package app.pager.playlist.api;

/**
 * 〈向服务器获取播放链接〉
 */
public final class PlayRequestTask implements Runnable {

    public int position;
    public long videoId;

    public PlayRequestTask(long videoId, int position) {
        this.videoId = videoId;
        this.position = position;
    }

    @Override
    public final void run() {
        //向服务器获取播放链接
        VideoPlayHelper.requestPlayUrl(videoId, position);
    }

}
