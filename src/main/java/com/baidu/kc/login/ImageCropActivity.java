/*
 * Lets the user crop an image given by the intent's data URI and returns the result as JPEG bytes.
 * onCreate reconfigures the shared ImageLoader, reads the ratio, business-type and size-check
 * extras, and starts loading the bitmap asynchronously. ExifBitmapCallback fills the crop view
 * once decoding ends. SaveClickListener triggers cropAndSave, which passes the cropped bitmap to
 * CompressTask. CompressTask sets the result and finishes the activity. CancelClickListener and
 * onImageTooSmall also end the screen. The public static accessors give these helper classes
 * access to the activity's state.
 */
package com.baidu.kc.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.kc.login.cropper.CropImageView;
import com.baidu.kc.login.cropper.cropwindow.CropOverlayView;

import app.core.account.login.R;
import app.image.cache.ImageLoader;

public class ImageCropActivity extends Activity implements CropOverlayView.OnImageTooSmallListener {

    // 业务来源枚举值
    public static final int BUSINESS_FROM_NONE = 0;
    /**
     * These three values make CompressTask keep the cropped image at its own size instead of
     * scaling it to MIN_WIDTH x MIN_HEIGHT.
     */
    public static final int BUSINESS_FROM_TYPE_ONE = 1;
    public static final int BUSINESS_FROM_TYPE_TWO = 2;
    public static final int BUSINESS_FROM_TYPE_THREE = 3;

    public static final int MIN_WIDTH = 160;
    public static final int MIN_HEIGHT = 160;
    /**
     * This is the upper bound, 512 * 1024 bytes, that CompressTask tries to reach by lowering JPEG
     * quality.
     */
    public static final int MAX_IMAGE_BYTES = 524288;

    public CropImageView cropImageView;
    public ProgressDialog progressDialog;

    /**
     * Defaults to a 1:1 ratio. initViews replaces these with the intent extras and falls back to 1
     * when an extra is absent.
     */
    public int aspectRatioWidth = 1;
    public int aspectRatioHeight = 1;
    public int businessFrom;
    public boolean checkImageSize = true;

    // constant for key
    public static final String EXTRA_ASPECT_RATIO_WIDTH = "extra_aspect_ratio_width";
    public static final String EXTRA_ASPECT_RATIO_HEIGHT = "extra_aspect_ratio_height";
    public static final String EXTRA_BUSINESS_FROM = "extra_business_from";
    public static String EXTRA_IMAGE = "extra_image";
    public static final String EXTRA_CHECK_IMAGE_SIZE = "extra_check_image_size";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoader.release();
        // The shared loader is released and given a 1024 * 1024 target size before initViews
        // starts the load.
        ImageLoader.getInstance().setTargetSize(1024 * 1024);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_sapi_image_crop);
        businessFrom = getIntent().getIntExtra(EXTRA_BUSINESS_FROM, BUSINESS_FROM_NONE);
        checkImageSize = getIntent().getBooleanExtra(EXTRA_CHECK_IMAGE_SIZE, true);
        aspectRatioWidth = getIntent().getIntExtra(EXTRA_ASPECT_RATIO_WIDTH, 1);
        aspectRatioHeight = getIntent().getIntExtra(EXTRA_ASPECT_RATIO_HEIGHT, 1);
        cropImageView = findViewById(R.id.sapi_image_crop_view);
        View saveBtn = findViewById(R.id.image_corp_save);
        View cropBtn = findViewById(R.id.image_corp_cancel);
        TextView aspectRatioTV = findViewById(R.id.image_crop_aspect_ratio_tv);
        // The label shows the ratio read from the extras, for example 1 and 1 when none were
        // passed.
        aspectRatioTV.setText(getString(R.string.img_crop_aspect_ratio, aspectRatioWidth, aspectRatioHeight));

        Uri uri = getIntent().getData();
        // Loading is asynchronous. The crop view stays empty until ExifBitmapCallback runs, and if
        // loading fails the callback finishes the activity.
        ImageLoader.getInstance().loadBitmap(this, uri, new ExifBitmapCallback(this));

        cropBtn.setOnClickListener(new CancelClickListener(this));
        saveBtn.setOnClickListener(new SaveClickListener(this));
    }

    private void cropAndSave() {
        Bitmap bitmap = cropImageView.getCroppedImage();
        // A null or recycled crop does nothing, and the screen stays open.
        if (bitmap != null && !bitmap.isRecycled()) {
            new CompressTask(this).execute(bitmap);
        }
    }

    @Override
    public void onImageTooSmall() {
        // The isFinishing check keeps a second too-small report from showing another toast or
        // calling finish again.
        if (!isFinishing()) {
            Toast.makeText(this, "图片太小了，换张图试试~", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // Static accessors used by the helper classes in this package.
    public static CropImageView getCropImageView(ImageCropActivity activity) {
        return activity.cropImageView;
    }

    public static int getAspectRatioWidth(ImageCropActivity activity) {
        return activity.aspectRatioWidth;
    }

    public static int getAspectRatioHeight(ImageCropActivity activity) {
        return activity.aspectRatioHeight;
    }

    public static boolean isCheckImageSize(ImageCropActivity activity) {
        return activity.checkImageSize;
    }

    public static void triggerCrop(ImageCropActivity activity) {
        activity.cropAndSave();
    }

    public static int getBusinessFrom(ImageCropActivity activity) {
        return activity.businessFrom;
    }

    public static String getExtraImageKeyValue() {
        return EXTRA_IMAGE;
    }

    /**
     * This returns the same key as getExtraImageKeyValue, the key CompressTask uses to store the
     * JPEG bytes.
     */
    public static String getImageResultKey() {
        return EXTRA_IMAGE;
    }
}
