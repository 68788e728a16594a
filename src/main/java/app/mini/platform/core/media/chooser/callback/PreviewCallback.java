package app.mini.platform.core.media.chooser.callback;

/** Told by the album preview's pages when a picture is tapped and when a video starts or stops playing. */
public interface PreviewCallback {
    void onImageClick();

    void onVideoStart();

    void onVideoStop();
}
