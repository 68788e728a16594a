/*
 * A click listener for one clarity choice: it pairs a ClarityExtraView with a BelleNexClarityMode
 * and calls onClarityClicked on that view with the mode and the clicked view. One listener is
 * built per view and mode pair. The static $ic interceptor may take over construction or the
 * click, and the code written here runs only when $ic is null or declines.
 */
package bellenex.ui.listeners;

import android.view.View;

import com.baidu.kc.library.bellenex.extraview.ClarityExtraView;
import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 清晰度选项的点击事件，转交给 ClarityExtraView
 */
public final class ClarityModeClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ClarityExtraView clarityView;
    public KsPlayerSettingsModel.BelleNexClarityMode clarityMode;

    public ClarityModeClickListener(ClarityExtraView clarityView, KsPlayerSettingsModel.BelleNexClarityMode clarityMode) {
        // Titan 热修复拦截：被拦截时由补丁完成构造
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext ctx = TitanRuntime.newInitContext();
            // The array holds the constructor arguments in parameter order, clarityView at index 0
            // and clarityMode at index 1.
            Object[] objects = new Object[2];
            ctx.initArgs = objects;
            objects[0] = clarityView;
            objects[1] = clarityMode;
            interceptable.invokeUnInit(65536, ctx);
            int flag = ctx.flag;
            // With bit 0x01 set, invokeInitBody runs in place of the body, so neither field is
            // assigned here.
            if ((flag & 0x01) != 0) {
                int newFlags = flag & 0x02;
                ctx.thisArg = this;
                interceptable.invokeInitBody(65536, ctx);
                return;
            }
        }
        // Neither argument is null-checked, and clarityView is dereferenced on every click that is
        // not intercepted.
        this.clarityView = clarityView;
        this.clarityMode = clarityMode;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The stored mode is passed back to the view that owns this listener, so each option's
            // listener reports its own mode.
            this.clarityView.onClarityClicked(this.clarityMode, view);
        }
    }
}
