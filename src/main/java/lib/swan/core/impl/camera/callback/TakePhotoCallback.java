package lib.swan.core.impl.camera.callback;

/**
 * Told where a taken picture was saved, or that it could not be.
 */
public interface TakePhotoCallback {

    void onSuccess(String path);

    void onFailure();
}
