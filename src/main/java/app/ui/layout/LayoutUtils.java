/*
 * Turns a RectPosition into placement for a view: createLayoutParams builds FrameLayout parameters
 * from size, web view scroll offset and pinned edges, and applyPosition copies the left and top
 * coordinates onto a ViewPositioner and keeps its flag in step with isFixed. Both are static and,
 * like the constructor, first defer to the static $ic interceptor, which can supply the outcome
 * instead.
 */
package app.ui.layout;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.layout.RectPosition;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.web.adapter.SwanWebView;

public class LayoutUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static FrameLayout.LayoutParams createLayoutParams(@NonNull SwanWebView swanWebView, @NonNull RectPosition spacePosition) {
        InterceptResult invokeLL;
        int swanViewScrollY;
        int swanViewScrollX;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, null, swanWebView, spacePosition)) != null) {
            return (FrameLayout.LayoutParams) invokeLL.objValue;
        }
        // Width and height come straight from the position; only the margins and gravity below
        // depend on its flags.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(spacePosition.getWidth(), spacePosition.getHeight());
        // A fixed position gets the web view's current scroll added, e.g. left 10, top 20 with
        // scroll (0, 300) and no pinned edge gives margins 10 and 320; a non-fixed one uses its
        // coordinates as they are.
        if (!spacePosition.isFixed()) {
            swanViewScrollX = 0;
            swanViewScrollY = 0;
        } else {
            swanViewScrollX = swanWebView.getWebViewScrollX();
            swanViewScrollY = swanWebView.getWebViewScrollY();
        }
        layoutParams.leftMargin = spacePosition.getLeft() + swanViewScrollX;
        layoutParams.topMargin = spacePosition.getTop() + swanViewScrollY;
        // With any pinned edge the scroll offset is dropped and margins restart from the raw
        // coordinates before each pinned edge overrides them.
        if (spacePosition.hasFixedEdge()) {
            layoutParams.leftMargin = spacePosition.getLeft();
            layoutParams.topMargin = spacePosition.getTop();
            if (spacePosition.hasFixedTop()) {
                layoutParams.topMargin = spacePosition.getFixedTop();
            }
            // A pinned bottom beats a pinned top: e.g. bottom 16 gives topMargin 0, bottomMargin
            // 16 and bottom gravity.
            if (spacePosition.hasFixedBottom()) {
                layoutParams.bottomMargin = spacePosition.getFixedBottom();
                layoutParams.topMargin = 0;
            }
            if (spacePosition.hasFixedLeft()) {
                layoutParams.leftMargin = spacePosition.getFixedLeft();
            }
            // Likewise a pinned right clears leftMargin, so right wins over left.
            if (spacePosition.hasFixedRight()) {
                layoutParams.rightMargin = spacePosition.getFixedRight();
                layoutParams.leftMargin = 0;
            }
            // Vertical: BOTTOM (80) or TOP (48); horizontal: END (8388613) or START (8388611)
            layoutParams.gravity = (spacePosition.hasFixedBottom() ? 80 : 48) | (spacePosition.hasFixedRight() ? 8388613 : 8388611);
        }
        // Without a pinned edge gravity stays as the constructor left it.
        return layoutParams;
    }

    public static void applyPosition(@NonNull ViewPositioner slaveView, @NonNull RectPosition spacePosition) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65538, null, slaveView, spacePosition) == null) {
            slaveView.setLeft(spacePosition.getLeft());
            slaveView.setTop(spacePosition.getTop());
            // Flag 1 is added for fixed positions and cleared otherwise on each call, so a later
            // non-fixed position removes it.
            if (spacePosition.isFixed()) {
                slaveView.addFlags(1);
            } else {
                slaveView.clearFlags(1);
            }
        }
    }

    public LayoutUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag & 1;
            if (i != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
