/*
 * Describes one video ad; every member is a getter except setMuted, the one writable flag.
 */
package app.ad.video.contract;

public interface AdVideoInfo {

    String getAdId();

    String getVideoUrl();

    String getImageUrl();

    String getTitle();

    long getDuration();

    long getSize();

    long getTimeStamp();

    /**
     * Boxed, so it can be null.
     */
    Long getLastPosition();

    boolean isSkippable();

    boolean isRewardEnabled();

    boolean isFullScreen();

    boolean isMuted();

    void setMuted(boolean isMuted);
}
