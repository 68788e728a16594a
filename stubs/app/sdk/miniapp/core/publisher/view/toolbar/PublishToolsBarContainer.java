/*
 * Stand-in for the toolbar of the mini-app SDK's publisher, which the first commit does not hold:
 * the number keypad tells it its height (in dp, 0 once hidden). With no publisher on screen there
 * is no bar to move above the keypad.
 */
package app.sdk.miniapp.core.publisher.view.toolbar;

public class PublishToolsBarContainer {

    public static void onKeyboardHeightChange(int height) {
    }
}
