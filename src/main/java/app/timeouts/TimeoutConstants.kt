package app.timeouts

/**
 * Shared timeout values, in milliseconds.
 */
object TimeoutConstants {
    
    /**
     * Medium timeout (1 second).
     */
    const val MEDIUM_TIMEOUT = 1000L
    
    /**
     * Short timeout (0.5 seconds).
     */
    const val SHORT_TIMEOUT = 500L
    
    /**
     * Long timeout (2 seconds).
     */
    const val LONG_TIMEOUT = 2000L
}
