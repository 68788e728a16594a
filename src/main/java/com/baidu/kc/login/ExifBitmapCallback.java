/*
 * Runs when the image loader finishes decoding the picked image. On failure it closes the crop
 * screen. On success it tries to read EXIF data from the intent URI's path and hands the bitmap
 * and EXIF data to the crop view. It then fixes the crop aspect ratio and applies the activity's
 * ratio and size-check settings. It passes the activity as the listener that is told when the
 * image is too small.
 */
package com.baidu.kc.login;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.image.cache.BitmapLoadTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ExifBitmapCallback implements BitmapLoadTask.BitmapLoadListener {

    private final ImageCropActivity imageCropActivity;

    public ExifBitmapCallback(ImageCropActivity imageCropActivity) {
        this.imageCropActivity = imageCropActivity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            // With no result set, the activity returns the default RESULT_CANCELED to its caller.
            imageCropActivity.finish();
        } else {
            ExifInterface exifInterface = null;
            InputStream inputStream = null;
            try {
                Uri uri = imageCropActivity.getIntent().getData();
                if (uri != null) {
                    String uriPath = uri.getPath();
                    if (!TextUtils.isEmpty(uriPath)) {
                        // Below Android N (API 24) ExifInterface is built from the file path. From
                        // N on, the stream constructor is used instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            exifInterface = new ExifInterface(uriPath);
                        } else {
                            // The URI's path is treated as a local file path. For example, a
                            // content URI whose path is not a real file will make openInputStream
                            // throw.
                            Uri fileProviderPathUri = Uri.fromFile(new File(uriPath));
                            if (fileProviderPathUri != null) {
                                inputStream = imageCropActivity.getContentResolver().openInputStream(fileProviderPathUri);
                                exifInterface = new ExifInterface(inputStream);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // On an IOException, exifInterface stays null and the bitmap is still shown, just
                // without EXIF data.
                e.printStackTrace();
            } finally {
                // ExifInterface reads the stream in its constructor, so the stream can be closed
                // here, before the bitmap is set.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            ImageCropActivity.getCropImageView(imageCropActivity).setImageBitmap(bitmap, exifInterface);
            ImageCropActivity.getCropImageView(imageCropActivity).setFixedAspectRatio(true);
            // The activity is passed as the last argument because it implements
            // OnImageTooSmallListener.
            ImageCropActivity.getCropImageView(imageCropActivity).setCropParams(
                    ImageCropActivity.getAspectRatioWidth(imageCropActivity),
                    ImageCropActivity.getAspectRatioHeight(imageCropActivity),
                    ImageCropActivity.isCheckImageSize(imageCropActivity), imageCropActivity);
        }
    }
}
