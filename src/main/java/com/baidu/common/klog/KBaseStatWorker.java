/*
 * Configures the shared log worker for stat events: init fills in device metadata, builds the
 * upload URL with device query parameters, stores the sync URL and starts a background check that
 * logs an "upgrade" event when the saved app version name differs from the current one. Each stat
 * item passed to process is stamped with network, user, session and time fields. onResume and
 * onPause forward to the session manager, and onResume also logs a "view" event for classes named
 * through registerView. The remaining overrides supply fixed settings, and processHeader adds a
 * checksum and a length header.
 */
package com.baidu.common.klog;

import android.content.Context;

import bolts.Task;
import com.baidu.common.klog.core.KBaseItem;
import com.baidu.common.klog.core.KBaseWorker;
import com.baidu.common.klog.core.KDeviceMeta;
import com.baidu.common.klog.core.KLogHelper;
import com.baidu.common.klog.core.KLogStorageString;
import com.baidu.storage.opertion.StorageFile;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public class KBaseStatWorker extends KBaseWorker
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * Set in init and read by signUploadUrl and the version check, so init must run before either.
   */
  public KDeviceMeta mDeviceMeta;
  /**
   * Maps a screen class to the view name logged on resume.
   */
  public Map<Class<?>, String> mRegisterViews = new HashMap<>();
  /**
   * Built once in init with the device fields appended; nothing else reassigns it, so later
   * metadata changes do not reach it.
   */
  public String mSyncUrl;
  public String mUploadUrl;
  
  public KBaseStatWorker() {
    super();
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
  }
  
  /**
   * Runs as a background task so the storage reads and writes stay off the calling thread. It
   * loads the saved version under ("version", "current"); if the current version name differs, it
   * overwrites the record first and then logs "upgrade" with the old value under "pac", so a later
   * check that finds the written value does not log again.
   */
  private void checkAppVersion() {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeV(65538, this) == null) {
      Task.callInBackground(new Callable<Void>() {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        
        {
          Interceptable interceptable = $ic;
          if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] { KBaseStatWorker.this };
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
              context.thisArg = this;
              interceptable.invokeInitBody(65536, context);
            }
          }
        }
        
        @Override
        public Void call() throws Exception {
          InterceptResult invokeV;
          Interceptable interceptable = $ic;
          if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (Void)invokeV.objValue;
          }
          KLogStorageString check = new KLogStorageString("version", "current", StorageFile.StorageAction.READ);
          check.execute();
          String old = check.getContent();
          // equals is called on the current version name, so null stored content counts as a
          // change rather than throwing.
          if (!KBaseStatWorker.this.mDeviceMeta.mAppVersionName.equals(check.getContent())) {
            KLogStorageString update = new KLogStorageString("version", "current", StorageFile.StorageAction.WRITE_FORCE);
            update.setContent(KBaseStatWorker.this.mDeviceMeta.mAppVersionName);
            update.execute();
            KLog.s("upgrade", "upgrade", new String[] { "pac", old });
          }
          return null;
        }
      });
    }
  }
  
  /**
   * Appends "?" and the output of buildParams over device fields (version code, operator, screen,
   * model, channel, system version, version name and device id) plus fixed fr=android and aid=100;
   * mDeviceMeta must already be set.
   */
  private String signUploadUrl(String url) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(65539, this, url)) != null) {
      return (String)invokeL.objValue;
    }
    Map<String, String> params = new HashMap<String, String>();
    params.put("v", String.valueOf(this.mDeviceMeta.mAppVersionCode));
    params.put("op", this.mDeviceMeta.mPhoneOperator);
    params.put("s", this.mDeviceMeta.mScreenResolution);
    params.put("mc", this.mDeviceMeta.mPhoneModel);
    params.put("c", this.mDeviceMeta.mAppChannel);
    params.put("fr", "android");
    params.put("sv", this.mDeviceMeta.mSystemVersion);
    params.put("aid", "100");
    params.put("av", this.mDeviceMeta.mAppVersionName);
    params.put("i", this.mDeviceMeta.mPhoneDeviceId);
    return url + "?" + buildParams(params);
  }
  
  @Override
  public Class<? extends KBaseStatItem> getItemClass() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
      return (Class)invokeV.objValue;
    }
    return KBaseStatItem.class;
  }
  
  @Override
  public String getSyncUrl() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
      return (String)invokeV.objValue;
    }
    return this.mSyncUrl;
  }
  
  @Override
  public String getUploadUrl() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
      return (String)invokeV.objValue;
    }
    return this.mUploadUrl;
  }
  
  /**
   * Device metadata is initialised only when alreadyInit reports false, so context, channel and
   * uid take effect only then; the URLs are replaced on every call and each call starts another
   * version check.
   */
  public void init(Context context, String uploadUrl, String syncUrl, String appChannel, String uid) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLLLL(1048585, this, context, uploadUrl, syncUrl, appChannel, uid) == null) {
      this.mDeviceMeta = KDeviceMeta.getInstance();
      if (!this.mDeviceMeta.alreadyInit()) {
        this.mDeviceMeta.init(context, appChannel, uid);
      }
      this.mUploadUrl = signUploadUrl(uploadUrl);
      this.mSyncUrl = syncUrl;
      // Must come after the mDeviceMeta assignment, because the background task reads its version
      // name.
      checkAppVersion();
    }
  }
  
  /**
   * The view argument is unused; pausing only notifies the session manager.
   */
  public void onPause(Class<?> view) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048588, this, view) == null) {
      KSessionManager.getInstance().onPause();
    }
  }
  
  /**
   * The session resumes first, then a "view" event with the registered name is logged if the class
   * was registered; an unregistered class only resumes the session.
   */
  public void onResume(Class<?> view) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048589, this, view) == null) {
      KSessionManager.getInstance().onResume();
      if (this.mRegisterViews.containsKey(view)) {
        KLog.s("view", this.mRegisterViews.get(view), new String[0]);
      }
    }
  }
  
  /**
   * Bridges the base signature to the stat overload: the cast makes overload resolution pick
   * process(KBaseStatItem) instead of calling this method again, and an item of another type
   * throws ClassCastException.
   */
  @Override
  public boolean process(KBaseItem item) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(1048591, this, item)) != null) {
      return invokeL.booleanValue;
    }
    return process((KBaseStatItem)item);
  }
  
  /**
   * Starts from the base headers and adds a CRC32 of the text "<gzip length>%<encrypted length>",
   * e.g. 120 and 128 bytes give the checksum of "120%128", stored under "md5", plus the gzip
   * length under "length"; both arrays must be non-null.
   */
  @Override
  public Map<String, String> processHeader(String uploadUrl, byte[] gzip, byte[] encrypt) {
    InterceptResult invokeLLL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048592, this, uploadUrl, gzip, encrypt)) != null) {
      return (Map)invokeLLL.objValue;
    }
    Map<String, String> header = super.processHeader(uploadUrl, gzip, encrypt);
    CRC32 crc32 = new CRC32();
    crc32.update((gzip.length + "%" + encrypt.length).getBytes());
    header.put("md5", String.valueOf(crc32.getValue()));
    header.put("length", String.valueOf(gzip.length));
    return header;
  }
  
  /**
   * Registering the same class again overwrites its name; onResume matches by exact class key.
   */
  public void registerView(Class<?> clz, String viewName) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(1048593, this, clz, viewName) == null) {
      this.mRegisterViews.put(clz, viewName);
    }
  }
  
  /**
   * Only sessionTimeout is read; a missing key leaves the timeout unchanged, and a non-numeric
   * value makes getLong throw JSONException to the caller.
   */
  @Override
  public void updateSetting(JSONObject content) throws JSONException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeL(1048594, this, content) == null) {
      if (content.has("sessionTimeout")) {
        KSessionManager.getInstance().setSessionTimeout(content.getLong("sessionTimeout"));
      }
    }
  }
  
  /**
   * Stamps the cached network type ("l"), uid ("paid"), user name ("un"), session id and sequence
   * ("sid", "seq"), the current time in milliseconds ("t") and the session time stamp ("ts"), then
   * returns true.
   */
  public boolean process(KBaseStatItem item) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(1048590, this, item)) != null) {
      return invokeL.booleanValue;
    }
    KLogHelper helper = KLogHelper.getInstance();
    item.add("l", helper.getNetworkTypeByCache());
    item.add("paid", helper.getUid());
    item.add("un", helper.getUName());
    KSessionManager manager = KSessionManager.getInstance();
    item.add("sid", manager.getSessionId());
    item.add("seq", manager.getSessionSeq());
    item.add("t", String.valueOf(System.currentTimeMillis()));
    item.add("ts", manager.getSessionTimeStamp());
    return true;
  }
  
  @Override
  public String getFilePrefixString() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
      return (String)invokeV.objValue;
    }
    return "stat";
  }
  
  @Override
  public String getFileSuffixString() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
      return (String)invokeV.objValue;
    }
    return "prefix";
  }
  
  /**
   * This and the neighbouring overrides return constants (upload size 1, memory count 0, save
   * delay 1000, upload delay 2000); the base worker decides how they are applied.
   */
  @Override
  public int getFileUploadSize() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
      return invokeV.intValue;
    }
    return 1;
  }
  
  @Override
  public int getMaxMemoryCount() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
      return invokeV.intValue;
    }
    return 0;
  }
  
  @Override
  public long getSaveDelay() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
      return invokeV.longValue;
    }
    return 1000L;
  }
  
  @Override
  public long getUploadDelay() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
      return invokeV.longValue;
    }
    return 2000L;
  }
  
  /**
   * Both flags are constant here; only the interceptor can change them at runtime.
   */
  @Override
  public boolean isMustSuccess() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048586, this)) != null) {
      return invokeV.booleanValue;
    }
    return true;
  }
  
  @Override
  public boolean isWifiUploadOnly() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeV = interceptable.invokeV(1048587, this)) != null) {
      return invokeV.booleanValue;
    }
    return false;
  }
}
