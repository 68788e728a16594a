package app.softinput;

/**
 * What a window's soft keyboard does, as {@link InputTracker} sees it on the window's decor view.
 */
public interface InputStateCallback {
    /**
     * The keyboard came up, or changed its height.
     *
     * @param inputType      the tag the window was registered under
     * @param keyboardHeight the keyboard's height in pixels
     */
    void onInputFocus(String inputType, int keyboardHeight);

    /**
     * The keyboard went down.
     */
    void onInputBlur(String inputType, int keyboardHeight);

    void onInputChanged(String inputType);
}
