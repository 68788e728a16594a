/*
 * Holds TERMINAL_DATA, set once from createTerminalData when the interface is initialized.
 */
package app.http2;

public interface TerminalDataConstants {
    public static final CharSequence TERMINAL_DATA = createTerminalData();

    static CharSequence createTerminalData() {
        return "terminalData";
    }
}
