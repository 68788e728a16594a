/*
 * Shows the page's stability-data button and wires its click to starting or pausing profiling,
 * depending on the two flags it was built with. The first run finds the button in the given view
 * and caches it in the page's stabilityButton. It then makes the button visible and installs a
 * StartProfileClickListener or PauseProfileClickListener, which reach the page through this
 * runnable. $ic may take over construction or run.
 */
package app.page.fragment;

import android.view.View;
import android.widget.Button;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicBoolean;

import app.AppResources;
import app.log.SwanLog;

public class ProfileButtonRunnable implements Runnable {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PageContext page;
    public boolean showStart;
    public boolean showPause;
    public View view;

    public ProfileButtonRunnable(PageContext pageContext, boolean showStart, boolean showPause, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[4];
            context.initArgs = initArgs;
            initArgs[0] = pageContext;
            initArgs[1] = showStart;
            initArgs[2] = showPause;
            initArgs[3] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.page = pageContext;
        this.showStart = showStart;
        this.showPause = showPause;
        this.view = view;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // With neither flag set, nothing is looked up, shown or wired.
            if (!this.showStart && !this.showPause) {
                return;
            }
            if (this.page.stabilityButton == null) {
                View view = this.view;
                // A null view only matters while no button is cached yet. In that case the miss is
                // logged and run ends without showing anything.
                if (view == null) {
                    SwanLog.log("SwanAppBaseFragment", new Object[]{"view为null"});
                    return;
                }
                this.page.stabilityButton = (Button) view.findViewById(AppResources.IdRes2.swanapp_obtain_stability_data_btn);
            }
            this.page.stabilityButton.setVisibility(View.VISIBLE);
            if (this.showStart) {
                this.page.stabilityButton.setOnClickListener(new StartProfileClickListener(this));
            }
            // A view keeps one click listener, so when both flags are true the pause listener set
            // here replaces the start listener. For example, (true, true) shows the pause text and
            // pauses on click, while (true, false) keeps the start listener and the button's
            // current text.
            if (this.showPause) {
                // The page gets a fresh AtomicBoolean set to false before the pause text and
                // listener are applied.
                PageContext.setProfileState(this.page, new AtomicBoolean(false));
                this.page.stabilityButton.setText(AppResources.ResourceIds.swanapp_stability_profile_pause);
                this.page.stabilityButton.setOnClickListener(new PauseProfileClickListener(this));
            }
        }
    }
}
