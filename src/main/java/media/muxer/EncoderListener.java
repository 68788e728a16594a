package media.muxer;

/**
 * Told by an encoder whether its codec was configured.
 */
public interface EncoderListener {
    void onConfigured(boolean result);
}
