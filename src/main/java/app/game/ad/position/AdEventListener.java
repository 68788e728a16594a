package app.game.ad.position;

/**
 * AdEvent listener.
 */
public interface AdEventListener {
    /**
     * On message received
     *
     * @param msg  message
     */
    void onMessage(String msg);

    /**
     * On ad visibility changed
     *
     * @param isVisible visibility
     */
    void onVisibilityChange(boolean isVisible);

    /**
     * On ad size changed
     *
     * @param width  width
     * @param height height
     */
    void onSizeChange(int width, int height);

    /**
     * On ad clicked
     */
    void onAdClick();

    /**
     * On ad load result
     *
     * @param isSuccess success
     * @param msg       message
     */
    void onResult(boolean isSuccess, String msg);

    /**
     * on ad close
     */
    void onClose();
}
