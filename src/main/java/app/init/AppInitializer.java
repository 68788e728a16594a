package app.init;

import android.content.Context;

import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.framework.app.BaseApplication;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.tools.manager.DirectoryManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import app.storage.ScreenUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs start-up steps in a fixed order. Later steps read AppGlobals, so it must be initialized
 * before them.
 */
public class AppInitializer {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public AppInitializer(
			BaseApplication baseApplication,
			String str,
			int i2,
			String str2,
			String str3,
			String str4,
			String str5,
			String str6,
			String str7,
			String str8,
			boolean z) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			newInitContext.initArgs = new Object[] { baseApplication, str, Integer.valueOf(i2), str2, str3, str4, str5, str6, str7, str8, Boolean.valueOf(z) };
			interceptable.invokeUnInit(65536, newInitContext);
			int flag = newInitContext.flag;
			if ((flag & 1) != 0) {
				int i = flag & 2;
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
		// Logger and preferences come first because handleVersionChange reads SpHelper and
		// initStetho logs failures.
		AppLogger.init(baseApplication);
		SpHelper.init(baseApplication);
		// Keys 0 to 7 hold the eight string arguments in declaration order, and key 8 holds the
		// screen info.
		Map<Integer, String> hashMap = new HashMap<>();
		hashMap.put(0, str);
		hashMap.put(1, str2);
		hashMap.put(2, str3);
		hashMap.put(3, str4);
		hashMap.put(4, str5);
		hashMap.put(5, str6);
		hashMap.put(6, str7);
		hashMap.put(7, str8);
		hashMap.put(8, ScreenUtils2.getScreenInfo(baseApplication));
		AppGlobals.initialize(baseApplication, i2, hashMap);
		handleVersionChange();
		createDirectories();
		// Debug tools and HttpHelper read AppGlobals.isRelease, which is only available after the
		// initialize call above.
		initDebugTools();
		HttpHelper.init(baseApplication, AppGlobals.isRelease, new HttpWatchAdapter(baseApplication), z);
	}

	private void initDebugTools() {
		Interceptable interceptable = $ic;
		if ((interceptable == null || interceptable.invokeV(65537, this) == null) && !AppGlobals.isRelease) {
			initStetho();
		}
	}

	private void createDirectories() {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeV(65538, this) == null) {
			DirectoryManager.initDirectories(AppGlobals.application);
		}
	}

	private void handleVersionChange() {
		Interceptable interceptable = $ic;
		// Only an upgrade counts. Stored 120 with current 121 saves 121 and marks first entry; an
		// equal or lower code changes nothing.
		if ((interceptable == null || interceptable.invokeV(65539, this) == null) && AppGlobals.versionCode > SpHelper.getInstance().getIntForKey(AppPreference.LAST_SAVED_VERSION_CODE)) {
			SpHelper.getInstance().putIntForKey(AppPreference.LAST_SAVED_VERSION_CODE, AppGlobals.versionCode);
			SpHelper.getInstance().putBooleanForKey(AppPreference.IS_FIRST_ENTER_APP, true);
		}
	}

	private void initStetho() {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeV(65540, this) == null) {
			try {
				// Stetho is looked up by reflection so builds without it still start. Any failure
				// is logged at debug level and start-up continues.
				Class.forName("com.facebook.stetho.Stetho").getMethod("initializeWithDefaults", Context.class).invoke(null, AppGlobals.application);
			} catch (Exception e2) {
				AppLogger.debug("Init Stetho failure", e2);
			}
		}
	}
}
