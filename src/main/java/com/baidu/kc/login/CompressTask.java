/*
 * Turns the cropped bitmap into JPEG bytes on a background thread, then hands them back to the
 * calling screen. The result is stored under EXTRA_IMAGE with RESULT_OK, and the crop activity is
 * finished. compressBitmap picks the output size from the activity's business type and lowers the
 * JPEG quality until the data fits MAX_IMAGE_BYTES. After that it recycles the input bitmap, so
 * callers must not use the bitmap again after execute().
 */
package com.baidu.kc.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class CompressTask extends AsyncTask<Bitmap, Void, byte[]> {

    private final ImageCropActivity imageCropActivity;

    public CompressTask(ImageCropActivity cropActivity) {
        imageCropActivity = cropActivity;
    }

    @Override
    public byte[] doInBackground(Bitmap... bitmaps) {
        return compressBitmap(bitmaps);
    }

    @Override
    public void onPostExecute(byte[] bytes) {
        // AsyncTask runs onPostExecute on the main thread, so setResult and finish are called
        // there and not on the worker thread.
        deliverResult(bytes);
    }


    public byte[] compressBitmap(Bitmap... bitmaps) {
        if (bitmaps[0] == null || bitmaps[0].isRecycled()) {
            return null;
        }

        // outputQuality [0,1,2,...,100]
        int outputQuality = 100;
        // Other business types, including BUSINESS_FROM_NONE, are forced to 160x160 whatever the
        // crop's aspect ratio.
        int targetWidth = ImageCropActivity.MIN_WIDTH;
        int targetHeight = ImageCropActivity.MIN_HEIGHT;
        if (ImageCropActivity.getBusinessFrom(imageCropActivity) == ImageCropActivity.BUSINESS_FROM_TYPE_ONE
                || ImageCropActivity.getBusinessFrom(imageCropActivity) == ImageCropActivity.BUSINESS_FROM_TYPE_TWO
                || ImageCropActivity.getBusinessFrom(imageCropActivity) == ImageCropActivity.BUSINESS_FROM_TYPE_THREE) {
            // 3个业务方都是返回原始截图
            targetWidth = bitmaps[0].getWidth();
            targetHeight = bitmaps[0].getHeight();
        }

        Bitmap compressedBitma = Bitmap.createScaledBitmap(bitmaps[0], targetWidth, targetHeight, true);

        // 遵从MAX_IMAGE_BYTES,先降低图片真实分辨率,再降低质量
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        compressedBitma.compress(Bitmap.CompressFormat.JPEG, outputQuality, baos);
        // Quality is halved on each pass: 100, 50, 25, 12, 6, 3, 1, 0. That gives at most seven
        // re-encodes. The loop stops at quality 0 even if the output is still larger than 524288
        // bytes.
        while (baos.toByteArray().length > ImageCropActivity.MAX_IMAGE_BYTES && outputQuality > 0) {
            outputQuality /= 2;
            // The buffer is reset so that each attempt is measured on its own and not appended to
            // the last one.
            baos.reset();
            compressedBitma.compress(Bitmap.CompressFormat.JPEG, outputQuality, baos);
        }

        // When the target size equals the source size, the scaled bitmap may be the same object as
        // the source. Recycling it only when it differs avoids recycling the source twice.
        if (compressedBitma != bitmaps[0]) {
            compressedBitma.recycle();
        }
        bitmaps[0].recycle();

        return baos.toByteArray();
    }

    public void deliverResult(byte[] result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putByteArray(ImageCropActivity.getExtraImageKeyValue(), result);
        intent.putExtras(bundle);
        imageCropActivity.setResult(Activity.RESULT_OK, intent);
        imageCropActivity.finish();
    }
}
