/*
 * Passes keyboard heights to the toolbar container's static handler: the converted height on show,
 * and 0 on dismiss.
 */
package app.ui.keyboard;

import app.sdk.miniapp.core.publisher.view.toolbar.PublishToolsBarContainer;

public class HeightListenerImpl implements KeyboardPopup.HeightListener {

    @Override
    public void onHeightChanged(int input) {
        PublishToolsBarContainer.onKeyboardHeightChange(input);
    }
}
