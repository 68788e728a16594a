/*
 * Runs app startup from its constructor. Logging and shared preferences come first. The passed
 * strings plus a screen-info string go into an integer-keyed map for AppGlobals.initialize. Then
 * the version check, directories, debug tooling and the HTTP layer follow. Those later steps read
 * AppGlobals.versionCode, application and isRelease, so they stay after initialize. The
 * interceptor in $ic can replace the whole constructor or any single step.
 */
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

public class AppInitializer {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public AppInitializer(
			BaseApplication baseApplication,
			String versionName,
			int versionCode,
			String channel,
			String subChannel,
			String appAlias,
			String appShortName,
			String deviceId,
			String appToken,
			String platform,
			boolean enableHttpDns) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			newInitContext.initArgs = new Object[] { baseApplication, versionName, Integer.valueOf(versionCode), channel, subChannel, appAlias, appShortName, deviceId, appToken, platform, Boolean.valueOf(enableHttpDns) };
			interceptable.invokeUnInit(65536, newInitContext);
			int flag = newInitContext.flag;
			if ((flag & 1) != 0) {
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
		AppLogger.init(baseApplication);
		// handleVersionChange later calls SpHelper.getInstance, so SpHelper must be initialized
		// before it.
		SpHelper.init(baseApplication);
		// Each value sits under a fixed key from 0 to 8, with screen info at 8. Changing a key
		// number changes which value AppGlobals.initialize finds there.
		Map<Integer, String> hashMap = new HashMap<>();
		hashMap.put(0, versionName);
		hashMap.put(1, channel);
		hashMap.put(2, subChannel);
		hashMap.put(3, appAlias);
		hashMap.put(4, appShortName);
		hashMap.put(5, deviceId);
		hashMap.put(6, appToken);
		hashMap.put(7, platform);
		hashMap.put(8, ScreenUtils2.getScreenInfo(baseApplication));
		AppGlobals.initialize(baseApplication, versionCode, hashMap);
		handleVersionChange();
		createDirectories();
		initDebugTools();
		// HttpHelper comes last and gets an HttpWatchAdapter that forwards watched objects to the
		// application.
		HttpHelper.init(baseApplication, AppGlobals.isRelease, new HttpWatchAdapter(baseApplication), enableHttpDns);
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
		// Only a higher code writes anything. With 41 stored and versionCode 42, it saves 42 and
		// sets IS_FIRST_ENTER_APP to true. With 42 or more stored, nothing changes.
		if ((interceptable == null || interceptable.invokeV(65539, this) == null) && AppGlobals.versionCode > SpHelper.getInstance().getIntForKey(AppPreference.LAST_SAVED_VERSION_CODE)) {
			SpHelper.getInstance().putIntForKey(AppPreference.LAST_SAVED_VERSION_CODE, AppGlobals.versionCode);
			SpHelper.getInstance().putBooleanForKey(AppPreference.IS_FIRST_ENTER_APP, true);
		}
	}

	private void initStetho() {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeV(65540, this) == null) {
			try {
				// Stetho is reached by name through reflection, so builds without it still start.
				// Any failure, including an absent class, is caught and only logged.
				Class.forName("com.facebook.stetho.Stetho").getMethod("initializeWithDefaults", Context.class).invoke(null, AppGlobals.application);
			} catch (Exception e2) {
				AppLogger.debug("Init Stetho failure", e2);
			}
		}
	}
}
