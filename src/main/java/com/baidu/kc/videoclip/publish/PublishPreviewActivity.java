/*
 * Shows a preview image loaded from the app's assets, choosing the asset by the int passed to
 * launch as EXTRA_TYPE. onCreate sets up the title bar, reads the type, finds the ImageView and
 * then calls loadPreviewImage. That method decodes on an IO thread and sets the bitmap on the main
 * thread. Decoding takes two passes: readImageSize reads only the bounds, calculateInSampleSize
 * picks a power-of-two downscale against the screen size, and a second pass decodes RGB_565 pixels
 * with that factor. Most methods first offer the call to the static Interceptable $ic and skip
 * their body when it returns a non-null result.
 */
package com.baidu.kc.videoclip.publish;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.videoclip.ResourceIds;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ugc.utils.DensityUtils;

import app.storage.StatusBarUtil;
import app.util.device.IoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;

public class PublishPreviewActivity extends BaseTitleActivity {
    public static Interceptable $ic;
    /**
     * Intent extra key; launch and initData use the same literal string.
     */
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public transient FieldHolder $fh;
    public ImageView previewImage;
    /**
     * Selects the asset: 0 means preview_search.png and any other value means preview_baike.png.
     * The default of 1 picks the latter.
     */
    public int type = 1;

    /**
     * Holds the pixel bounds read by readImageSize in the first decode pass.
     */
    private static class ImageSize {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public int height;
        public int width;

        private ImageSize() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public PublishPreviewActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, bundle) == null) {
            super.onCreate(bundle);
            setContentView(ResourceIds.layout.activity_publish_preview);
            getTitleBarView().setBackgroundColor(getResources().getColor(ResourceIds.color.theme_color));
            StatusBarUtil.setTranslucentForImageView(this, 0, getTitleBarView());
            // Order matters: the type must be read and previewImage found before loadPreviewImage,
            // whose callback writes into that view.
            initToolbar();
            initData();
            initViews();
            loadPreviewImage();
        }
    }

    /**
     * The type goes into EXTRA_TYPE, where initData reads it back.
     */
    public static void launch(Context context, int type) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65549, null, context, type) == null) {
            Intent intent = new Intent(context, PublishPreviewActivity.class);
            intent.putExtra("EXTRA_TYPE", type);
            context.startActivity(intent);
        }
    }

    private void initToolbar() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            setLeftVisible(true);
            setTitle(ResourceIds.string.preview_hint_image);
            setTitleBarBackgroundRes(ResourceIds.color.theme_color);
            setTitleColor(android.R.color.white);
        }
    }

    private void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra falls back to 1, the same as the field default.
                this.type = intent.getIntExtra("EXTRA_TYPE", 1);
            }
        }
    }

    private void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, this) == null) {
            this.previewImage = (ImageView) findViewById(ResourceIds.id.image_View);
        }
    }

    private void loadPreviewImage() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            // Type 0 picks the search preview; every other value picks the baike preview.
            final String assetName = this.type == 0 ? "preview_search.png" : "preview_baike.png";
            // Decoding runs on Schedulers.io() and the bitmap is delivered on the main thread.
            // The emitter never completes; a failed load only logs.
            bindModel(Observable.<Bitmap>create(emitter -> emitPreviewBitmap(assetName, emitter))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showPreviewBitmap));
        }
    }

    /**
     * Runs on the IO thread. A null bitmap emits nothing, and an exception is only printed, so the
     * subscriber may never be called.
     */
    private void emitPreviewBitmap(String assetName, ObservableEmitter<Bitmap> emitter) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, this, assetName, emitter) == null) {
            try {
                Bitmap bitmap = loadAssetBitmap(this, assetName);
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread, because loadPreviewImage observes on
     * AndroidSchedulers.mainThread().
     */
    private void showPreviewBitmap(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65545, this, bitmap) == null) {
            this.previewImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Decodes a drawable resource through the same path, with asset loading off.
     */
    public Bitmap loadResourceBitmap(Context context, int resId) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeLI(1048577, this, context, resId)) == null) ? decodeBitmap(context, resId, false, "") : (Bitmap) result.objValue;
    }

    /**
     * Decodes an asset by name; the resource id is 0 and not used on this path.
     */
    public Bitmap loadAssetBitmap(Context context, String assetName) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, context, assetName)) == null) ? decodeBitmap(context, 0, true, assetName) : (Bitmap) result.objValue;
    }

    /**
     * Returns null for a null context, null resources, or any exception thrown while decoding.
     */
    private Bitmap decodeBitmap(Context context, int resId, boolean fromAsset, String assetName) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeCommon(65543, this, new Object[]{context, resId, fromAsset, assetName})) != null) {
            return (Bitmap) result.objValue;
        }
        if (context == null) {
            return null;
        }
        try {
            if (context.getResources() == null) {
                return null;
            }
            Resources resources = context.getResources();
            ImageSize readImageSize = readImageSize(context, resources, resId, fromAsset, assetName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Example: a 2160x3840 image on a 1080x1920 screen gives inSampleSize 2, so the
            // decoded bitmap is 1080x1920.
            options.inSampleSize = calculateInSampleSize(readImageSize.width, readImageSize.height, DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context));
            int inSampleSize = options.inSampleSize;
            options.inJustDecodeBounds = false;
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDensity = 160;
            Bitmap bitmap;
            // Assets take priority. Otherwise a non-zero resId is decoded, and with neither the
            // result is null.
            if (fromAsset) {
                bitmap = decodeAssetBitmap(context, assetName, options);
            } else if (resId != 0) {
                bitmap = BitmapFactory.decodeResource(resources, resId, options);
            } else {
                bitmap = null;
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight and returns no
     * pixels, so the return value is ignored.
     */
    private ImageSize readImageSize(Context context, Resources resources, int resId, boolean fromAsset, String assetName) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeCommon(65541, this, new Object[]{context, resources, resId, fromAsset, assetName})) != null) {
            return (ImageSize) result.objValue;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (fromAsset) {
            decodeAssetBitmap(context, assetName, options);
        } else if (resId != 0) {
            BitmapFactory.decodeResource(resources, resId, options);
        }
        ImageSize imageSize = new ImageSize();
        imageSize.width = options.outWidth;
        imageSize.height = options.outHeight;
        return imageSize;
    }

    /**
     * Shared by both passes; the options object decides whether bounds or pixels are decoded. An
     * IOException yields null, and the stream is closed in finally on every path.
     */
    private Bitmap decodeAssetBitmap(Context context, String assetName, BitmapFactory.Options options) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLLL(65540, this, context, assetName, options)) != null) {
            return (Bitmap) result.objValue;
        }
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open(assetName);
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Starts at 1 and stays 1 unless the image exceeds the requested size on some side. Example:
     * width 2160, height 3840, request 1080x1920 gives halves 1080 and 1920; at 1 both meet the
     * request, so the factor becomes 2; 1920/2 is below 1920, so it stops at 2. A 1000x1000 image
     * with the same request returns 1.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeIIII(65546, null, width, height, reqWidth, reqHeight)) != null) {
            return result.intValue;
        }
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // largest power of two that keeps both halved sides at least the requested size
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
