/*
 * Sizes a TextureView so a video of known pixel size is laid out under one of five render styles,
 * letterboxing, matching height or width, or choosing between them from screen orientation, parent
 * size or aspect ratios. The video size fields are set from outside, BaseVideoView's player
 * callbacks in this package, and onMeasure reads them on each pass. requestLayout is filtered so
 * only a change in video size since the last forwarded request reaches the framework, while
 * setRenderStyle bypasses that filter. Every non-constructor method first asks the static $ic hook
 * and skips its own body when the hook returns a result.
 */
package com.baidu.kc.library.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * @Description: 播放器TextureView
 */
public class BaseTextureView extends TextureView {

    /**
     * Static hook asked at the start of each non-constructor method below; when it is set and
     * returns non-null, that result is returned (or the method just returns) and the body never
     * runs.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Values accepted by setRenderStyle and branched on in onMeasure; any other value passed to
     * setRenderStyle is stored as STYLE_DEFAULT.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_MATCH_HEIGHT = 1;
    public static final int STYLE_MATCH_WIDTH = 2;
    public static final int STYLE_MATCH_AUTO_MATCH = 3;
    public static final int STYLE_MATCH_AUTO_MATCH_PRO = 4;

    /**
     * Video size in pixels; while either is zero or less, every style leaves the measured size at
     * the default spec-derived size.
     */
    public int mVideoWidth;
    public int mVideoHeight;
    public int mStyle = STYLE_DEFAULT;
    /**
     * Video size when requestLayout() last passed a request on. Starting at 0 means the first
     * non-zero video size triggers a layout.
     */
    public int mLastWidth = 0;
    public int mLastHeight = 0;

    /**
     * Created on first use by isFullScreen and refilled on each of its calls.
     */
    public DisplayMetrics outMetrics;

    /**
     * Instantiates a new base texture view.
     *
     * @param context the context
     */
    public BaseTextureView(Context context) {
        super(context);
    }

    public BaseTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True when the default display is wider than tall; a null context or missing window service
     * gives false, so STYLE_MATCH_AUTO_MATCH then matches width.
     */
    private boolean isFullScreen(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, this, context)) != null) {
            return invokeL.booleanValue;
        }
        if (context == null) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        if (this.outMetrics == null) {
            this.outMetrics = new DisplayMetrics();
        }
        windowManager.getDefaultDisplay().getMetrics(this.outMetrics);
        return this.outMetrics.widthPixels > this.outMetrics.heightPixels;
    }

    /**
     * Compares the video's aspect ratio to the parent's; e.g. video 1920x1080 (1.78) in a
     * 1080x1080 parent (1.0) gives true, so the caller matches width. Only called after both video
     * dimensions were checked positive, and a missing parent gives false.
     */
    private boolean isShowWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, this)) != null) {
            return invokeV.booleanValue;
        }
        ViewParent parent = getParent();
        if (parent == null) {
            return false;
        }
        View view = (View) parent;
        float f2 = view.getWidth();
        float f3 = view.getHeight();
        float video = (float) this.mVideoWidth / this.mVideoHeight;
        float surface = f2 / f3;
        return video >= surface;
    }

    /**
     * Treats the parent as small when it is at least 5 px shorter than 202.5 dp; at density 3.0
     * that is 608 px, so a parent of 603 px or less counts as small.
     */
    private boolean isSmallWindow(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, this, context)) != null) {
            return invokeL.booleanValue;
        }
        ViewParent parent = getParent();
        if (parent == null) {
            return false;
        }
        return dip2px(context, 202.5f) - ((View) parent).getHeight() >= 5;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncation, e.g. 202.5 dp at density 3.0 gives (int)
     * 608.0 = 608.
     */
    public int dip2px(Context context, float dpValue) {
        InterceptResult invokeLF;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLF = interceptable.invokeLF(1048576, this, context, dpValue)) != null) {
            return invokeLF.intValue;
        }
        float f2 = context.getResources().getDisplayMetrics().density;
        return (int) ((dpValue * f2) + 0.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeII(1048577, this, widthMeasureSpec, heightMeasureSpec) != null) {
            return;
        }
        // getDefaultSize yields the spec size in exact and at-most modes and the video size only
        // when unspecified; non-default styles start from these.
        int width = getDefaultSize(this.mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.mVideoHeight, heightMeasureSpec);
        int style = this.mStyle;
        if (style == STYLE_DEFAULT) {
            // Kept apart from width and height because the rotation step below rescales against
            // these defaults.
            int wSize = getDefaultSize(this.mVideoWidth, widthMeasureSpec);
            int hSize = getDefaultSize(this.mVideoHeight, heightMeasureSpec);
            int remainW = width;
            int heightRect = height;
            if (this.mVideoWidth > 0 && this.mVideoHeight > 0) {
                int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
                int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
                // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is MeasureSpec.AT_MOST,
                // the same mode values the constants hold.
                if (widthSpecMode == 1073741824 && heightSpecMode == 1073741824) {
                    remainW = widthSpecSize;
                    heightRect = heightSpecSize;
                    int videoWidth = this.mVideoWidth;
                    int videoHeight = this.mVideoHeight;
                    // Cross-multiplied ratio test shrinks whichever side is too long; spec
                    // 1080x1080 with video 1920x1080 gives 2073600 > 1166400, so height becomes
                    // 1080*1080/1920 = 607.
                    if (videoWidth * heightRect < remainW * videoHeight) {
                        remainW = (videoWidth * heightRect) / videoHeight;
                    } else if (videoWidth * heightRect > remainW * videoHeight) {
                        heightRect = (videoHeight * remainW) / videoWidth;
                    }
                } else if (widthSpecMode == 1073741824) {
                    // Only the width is fixed: height follows the video ratio and is capped,
                    // without re-fitting width, when the height spec is an at-most limit.
                    remainW = widthSpecSize;
                    heightRect = (this.mVideoHeight * remainW) / this.mVideoWidth;
                    if (heightSpecMode == Integer.MIN_VALUE && heightRect > heightSpecSize) {
                        heightRect = heightSpecSize;
                    }
                } else if (heightSpecMode == 1073741824) {
                    heightRect = heightSpecSize;
                    remainW = (this.mVideoWidth * heightRect) / this.mVideoHeight;
                    if (widthSpecMode == Integer.MIN_VALUE && remainW > widthSpecSize) {
                        remainW = widthSpecSize;
                    }
                } else {
                    // No side is fixed: start from the video size and shrink to any at-most limit
                    // keeping the ratio; video 1920x1080 with limits 1080x1920 ends at 1080x607.
                    remainW = this.mVideoWidth;
                    heightRect = this.mVideoHeight;
                    if (heightSpecMode == Integer.MIN_VALUE && heightRect > heightSpecSize) {
                        heightRect = heightSpecSize;
                        remainW = (this.mVideoWidth * heightRect) / this.mVideoHeight;
                    }
                    if (widthSpecMode == Integer.MIN_VALUE && remainW > widthSpecSize) {
                        remainW = widthSpecSize;
                        heightRect = (this.mVideoHeight * remainW) / this.mVideoWidth;
                    }
                }
            }
            int remainH = heightRect;
            // Rotated by a multiple of 90 degrees: rescale against the default width
            if (getRotation() != 0.0f && getRotation() % 90.0f == 0.0f) {
                // Picks which side to pin to the default width; default 1080x1920 with fitted
                // 1080x607 fails 1080 <= 607, so width becomes 1080*1080/607 = 1921 and height
                // 1080.
                if (wSize < hSize ? remainW <= remainH : remainW > remainH) {
                    remainH = (int) ((float) remainH * wSize / remainW);
                    remainW = wSize;
                } else {
                    remainW = (int) ((float) remainW * wSize / remainH);
                    remainH = wSize;
                }
            }
            width = remainW;
            height = remainH;
        } else if (style == STYLE_MATCH_HEIGHT) {
            if (this.mVideoWidth > 0 && this.mVideoHeight > 0) {
                // Keeps the given height and scales width by the video ratio, e.g. height 600 with
                // video 1920x1080 gives 1066.
                width = (int) (this.mVideoWidth * ((float) height / this.mVideoHeight));
            }
        } else if (style == STYLE_MATCH_WIDTH) {
            if (this.mVideoWidth > 0 && this.mVideoHeight > 0) {
                height = (int) (this.mVideoHeight * ((float) width / this.mVideoWidth));
            }
        } else if (style == STYLE_MATCH_AUTO_MATCH) {
            if (this.mVideoWidth > 0 && this.mVideoHeight > 0) {
                if (isFullScreen(getContext())) {
                    width = (int) (this.mVideoWidth * ((float) height / this.mVideoHeight));
                } else {
                    height = (int) (this.mVideoHeight * ((float) width / this.mVideoWidth));
                }
            }
        } else if (style == STYLE_MATCH_AUTO_MATCH_PRO && this.mVideoWidth > 0 && this.mVideoHeight > 0) {
            if (isSmallWindow(getContext())) {
                height = (int) (this.mVideoHeight * ((float) width / this.mVideoWidth));
            } else if (isShowWidth()) {
                height = (int) (this.mVideoHeight * ((float) width / this.mVideoWidth));
            } else {
                width = (int) (this.mVideoWidth * ((float) height / this.mVideoHeight));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void requestLayout() {
        Interceptable interceptable = $ic;
        // Only re-layout when the video size has changed
        if ((interceptable == null || interceptable.invokeV(1048578, this) == null) && (this.mLastWidth != this.mVideoWidth || this.mLastHeight != this.mVideoHeight)) {
            this.mLastWidth = this.mVideoWidth;
            this.mLastHeight = this.mVideoHeight;
            super.requestLayout();
        }
    }

    public void setRenderStyle(int style) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048579, this, style) == null) {
            // Unknown style values, e.g. 7, fall back to STYLE_DEFAULT rather than being rejected.
            if (style != STYLE_DEFAULT && style != STYLE_MATCH_HEIGHT && style != STYLE_MATCH_WIDTH && style != STYLE_MATCH_AUTO_MATCH && style != STYLE_MATCH_AUTO_MATCH_PRO) {
                this.mStyle = STYLE_DEFAULT;
            } else {
                this.mStyle = style;
            }
            // The new style is measured even when the video size is unchanged.
            super.requestLayout();
        }
    }
}
