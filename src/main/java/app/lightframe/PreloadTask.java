/*
 * Refills the manager's widget pool from a delayed post: obtainWidget schedules one two seconds
 * after handing a widget out. run calls preloadWidget with the app context from AppContextHolder,
 * which resolveContext returns unchanged because it is neither null nor an Activity, and a widget
 * is added only if the pool is empty by then.
 */
package app.lightframe;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.route.AppContextHolder;

public class PreloadTask implements Runnable {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public LightFrameManager manager;

	public PreloadTask(LightFrameManager manager) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			context.initArgs = new Object[]{manager};
			interceptable.invokeUnInit(65536, context);
			if ((context.flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		this.manager = manager;
	}

	@Override
	public void run() {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
			return;
		}
		manager.preloadWidget(AppContextHolder.getAppContext());
	}
}
