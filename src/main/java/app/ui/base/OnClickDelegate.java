/*
 * Links a view's clicks to a BaseTitleActivity and passes the clicked view along. An interceptor
 * in $ic that returns a non-null result from invokeL handles the click, and the activity is then
 * not called.
 */
package app.ui.base;

import android.view.View;

import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards every click on the attached view to the activity's onBackClick.
 */
public final class OnClickDelegate implements View.OnClickListener {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public BaseTitleActivity activity;

	public OnClickDelegate(BaseTitleActivity baseTitleActivity) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			newInitContext.initArgs = new Object[] { baseTitleActivity };
			interceptable.invokeUnInit(65536, newInitContext);
			int flag = newInitContext.flag;
			if ((flag & 1) != 0) {
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
		// The listener keeps a strong reference to this activity for as long as the listener
		// itself is referenced.
		this.activity = baseTitleActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
			this.activity.onBackClick(view);
		}
	}
}
