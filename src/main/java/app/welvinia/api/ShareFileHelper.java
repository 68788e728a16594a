package app.welvinia.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import app.game.factory.SwanServiceLocator;
import app.platform.swan.core.api.result.ApiResult;

/**
 * Shares a file the host's download center saved through the system's share sheet.
 */
public final class ShareFileHelper {

    private ShareFileHelper() {
    }

    /**
     * @return success once the share sheet is asked for; 2001 when the file is gone, 1001 when
     * nothing can share it
     */
    public static ApiResult share(String filePath, WelviNiaManagerApi api, String cb) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return new ApiResult(2001, "file does not exist");
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = TextUtils.isEmpty(extension) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        Context context = WelviNiaManagerApi.getHostContext(api);
        // The file as the mini-app host's file provider shares it: a file:// Uri may not leave the app.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(TextUtils.isEmpty(mimeType) ? "*/*" : mimeType)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                        SwanServiceLocator.getNameProvider().getName(context), file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            return new ApiResult(1001, "no app can share the file");
        }
        return ApiResult.success();
    }
}
