/*
 * Lays a full-size FrameLayout with a night-mode background over a caller's ViewGroup. The layout
 * is created lazily by showCover and dropped by hideCover. setCoverVisibility acts only while one
 * exists. Each method first offers the call to the static Interceptable, and a non-null result
 * from it means the patch handled the call and the body is skipped.
 */
package g.c.f0.c.q2;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.ui.resources.ResourceIds;

public final class NightModeCover {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FrameLayout coverLayout;

    public NightModeCover() {
        // Titan hotfix hook: a patch may replace the constructor body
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
        // A null coverLayout means no cover exists: showCover builds one, and setCoverVisibility
        // does nothing.
        coverLayout = null;
    }

    public void showCover(ViewGroup container) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, container) == null) {
            // A null container is ignored without creating the layout.
            if (container == null) {
                return;
            }
            // The layout is built once and reused by later calls, until hideCover clears it.
            if (coverLayout == null) {
                coverLayout = new FrameLayout(container.getContext());
                coverLayout.setBackgroundResource(ResourceIds.ColorRes2.aiapps_night_mode_cover_layer);
            }
            // Removing the layout before adding it keeps it from appearing twice in this
            // container. Because addView without an index appends the child last, a repeated call
            // also moves the cover above children added since.
            container.removeView(coverLayout);
            container.addView(coverLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }
    }

    public void hideCover(ViewGroup container) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, container) == null) {
            // Both the container and the layout must be non-null; otherwise nothing happens.
            if (container != null && coverLayout != null) {
                container.removeView(coverLayout);
                // Dropping the reference makes the next showCover build a fresh layout. It also
                // makes setCoverVisibility a no-op until then.
                coverLayout = null;
            }
        }
    }

    public void setCoverVisibility(int visibility) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, visibility) == null) {
            // Calls made before showCover or after hideCover are ignored.
            if (coverLayout == null) {
                return;
            }
            coverLayout.setVisibility(visibility);
        }
    }
}
