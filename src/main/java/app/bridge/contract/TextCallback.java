/*
 * Receives a piece of text.
 */
package app.bridge.contract;

public interface TextCallback {

    void onText(String text);
}
