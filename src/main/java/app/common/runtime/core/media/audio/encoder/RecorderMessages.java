/*
 * Holds constants for the audio recording code. They cover the three format names AudioEncoder
 * switches on, error text for bad parameters and execution failures, and state-conflict messages
 * for start, pause, resume and stop. Three numeric error codes complete the set.
 */
package app.common.runtime.core.media.audio.encoder;

public final class RecorderMessages {
    /**
     * AudioEncoder compares these in a string switch, so matching is exact and case-sensitive.
     */
    public static final String FORMAT_PCM = "pcm";
    public static final String FORMAT_AAC = "aac";
    public static final String FORMAT_MP3 = "mp3";
    public static final String ERROR_DURATION = "error duration";
    public static final String ERROR_SAMPLE_RATE = "error sampleRate";
    public static final String ERROR_CHANNELS = "error channels";
    public static final String ERROR_BIT_RATE = "error bitRate";
    public static final String ERROR_FORMAT = "error format";
    public static final String ERROR_AUDIO_SOURCE = "error audioSource";
    public static final String ERROR_EXECUTE_TIME = "error execute time";
    public static final String ERROR_EXECUTE = "error execute";
    public static final String START_FAIL_PAUSED = "start fail: recorder is paused";
    public static final String START_FAIL_RECORDING = "start fail: recorder is recording";
    public static final String PAUSE_FAIL_NOT_RECORDING = "pause fail: recorder is not recording";
    public static final String RESUME_FAIL_NOT_PAUSED = "resume fail: recorder is not paused";
    public static final String STOP_FAIL_NOT_STARTED = "stop fail: recorder is not started";
    /**
     * Nothing here ties a numeric code to any message string.
     */
    public static final int ERROR_CODE_EXECUTE_TIME = 2001;
    public static final int ERROR_CODE_EXECUTE = 2002;
    public static final int ERROR_CODE_STATE = 2003;
}
