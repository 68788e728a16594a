package app.resources;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.swan.utils.fontsize.FontSizeHelper;

/**
 * Sets view sizes, margins and paddings from dimension resources, scaled by the user's font size.
 */
public final class ViewStyler {

    private ViewStyler() {
    }

    public static void applySize(View view, int widthRes, int heightRes, int fontSizeType) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = FontSizeHelper.getScaledDimension(widthRes, fontSizeType);
        params.height = FontSizeHelper.getScaledDimension(heightRes, fontSizeType);
        view.setLayoutParams(params);
    }

    public static void applyMargins(View view, int leftRes, int topRes, int rightRes, int bottomRes,
                                    int fontSizeType) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.setMargins(FontSizeHelper.getScaledDimension(leftRes, fontSizeType), FontSizeHelper.getScaledDimension(topRes, fontSizeType),
                    FontSizeHelper.getScaledDimension(rightRes, fontSizeType), FontSizeHelper.getScaledDimension(bottomRes, fontSizeType));
            view.setLayoutParams(params);
        }
    }

    public static void applyBottomMargin(View view, int bottomRes, int fontSizeType) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.bottomMargin = FontSizeHelper.getScaledDimension(bottomRes, fontSizeType);
            view.setLayoutParams(params);
        }
    }

    public static void applyPadding(View view, int paddingRes, int fontSizeType) {
        if (view != null) {
            int padding = FontSizeHelper.getScaledDimension(paddingRes, fontSizeType);
            view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        }
    }

    /** The drawable as the view's background, scaled (size, corners) by the user's font size. */
    public static void applyBackground(View view, int drawableRes, int fontSizeType) {
        if (view == null) {
            return;
        }
        android.graphics.drawable.Drawable drawable = view.getResources().getDrawable(drawableRes);
        android.graphics.drawable.Drawable scaled = FontSizeHelper.scaleDrawable(drawable, FontSizeHelper.scale(fontSizeType));
        view.setBackground(scaled != null ? scaled : drawable);
    }

    public static void applyHeight(View view, int heightRes, int fontSizeType) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = FontSizeHelper.getScaledDimension(heightRes, fontSizeType);
        view.setLayoutParams(params);
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) params;
        }
        return params == null ? new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) : new ViewGroup.MarginLayoutParams(params);
    }
}
