/*
 * Share callback used by the image menu; its success and failure handlers do nothing.
 */
package app.image.menu;

import app.swan.bridge.NavigationHandler;

public class ShareCallback implements NavigationHandler.NavigationCallback {
    public ShareCallback(){

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
