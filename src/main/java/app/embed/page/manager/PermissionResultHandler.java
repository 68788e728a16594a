/*
 * Passes a permission result back to one EmbedPage and drops it if the page is no longer attached.
 * Before forwarding, it masks the request code with 0xffff, which strips the page tag from the
 * high 16 bits so the delegate sees the caller's original code.
 */
package app.embed.page.manager;

import androidx.annotation.NonNull;

import app.permission.helper.PermissionHelper.PermissionCallback;

public class PermissionResultHandler implements PermissionCallback {

    private final EmbedPage embedPage;

    public PermissionResultHandler(EmbedPage swanAppEmbedPage) {
        embedPage = swanAppEmbedPage;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!embedPage.isAttached()) {
            // 回调之前，页面已经被销毁了
            return;
        }
        embedPage.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
    }
}
