/*
 * Checks whether the app holds groups of Android runtime permissions, and remembers for each
 * request code whether a permission request was already made. Each public check except
 * hasPermission first offers the call to the interceptor $ic and returns its result when it gives
 * one; otherwise it asks PermissionBase.hasPermission, and a group counts as granted when any one
 * of its listed permissions is granted. Composite checks and the getMissing methods are built from
 * the single-group checks. On a Throwable, a check logs it and reports granted only when
 * PermissionCompat says runtime permissions are unsupported. Request flags are booleans kept in a
 * private SharedPreferences file named by LOG_TAG; consumeRequestFlag reads a flag and then clears
 * it through clearRequestFlag.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.baidu.browser.core.util.BdLog;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.permission2.PermissionCompat;
import app.core.permission.base.PermissionBase;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
  public static final String LOG_TAG;
  /**
   * The twelve request codes run from 0x1001 to 0x100C, which is 4097 to 4108 in decimal;
   * consumeRequestFlag builds its preference key from the decimal form.
   */
  public static final int REQUEST_CODE_1 = 0x1001;
  public static final int REQUEST_CODE_2 = 0x1002;
  public static final int REQUEST_CODE_3 = 0x1003;
  public static final int REQUEST_CODE_4 = 0x1004;
  public static final int REQUEST_CODE_5 = 0x1005;
  public static final int REQUEST_CODE_6 = 0x1006;
  public static final int REQUEST_CODE_7 = 0x1007;
  public static final int REQUEST_CODE_8 = 0x1008;
  public static final int REQUEST_CODE_9 = 0x1009;
  public static final int REQUEST_CODE_10 = 0x100A;
  public static final int REQUEST_CODE_11 = 0x100B;
  public static final int REQUEST_CODE_12 = 0x100C;
  public static final String KEY_REQUEST_CODE = "request_code";
  public static final String KEY_PERMISSIONS = "permissions";
  /**
   * Prefix of the per-request-code flag key, for example "permission_request_code=4097" for
   * REQUEST_CODE_1.
   */
  public static final String KEY_PERMISSION_REQUEST_CODE_PREFIX = "permission_request_code=";
  /**
   * Interceptor installed by the class initializer; while it is null, every hooked method runs its
   * own body.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // Also used as the SharedPreferences file name.
    LOG_TAG = "d";
    // Titan hotfix hook for the class initializer.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    // The interceptor is adopted only when the runtime returns a result with a non-null
    // interceptor, and the post-initializer call is made only when bit 1 of the flags is set.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-1331528696, "Lg/c/f/a/u/d;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-1331528696, "Lg/c/f/a/u/d;");
        }
      }
    }
  }

  /**
   * When an interceptor is present and sets bit 1 of the init flag, the intercepted init body runs
   * with this object, and the constructor returns at once.
   */
  public PermissionUtils() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }

  /**
   * Writes false under the given key, so a later consumeRequestFlag for that key returns false; a
   * null context leaves the preferences untouched.
   */
  public static void clearRequestFlag(Context context, String key) {
    Interceptable interceptable = $ic;
    // A non-null intercept result means the interceptor handled the call, so the local write is
    // skipped.
    if (interceptable != null && interceptable.invokeLL(65538, null, context, key) != null) {
      return;
    }
    if (context == null) {
      return;
    }
    SharedPreferences sp = context.getSharedPreferences(LOG_TAG, Context.MODE_PRIVATE);

    if (sp != null) {
      SharedPreferences.Editor editor = sp.edit();
      editor.putBoolean(key, false);
      // apply() commits the write asynchronously, so the call returns before it reaches disk.
      editor.apply();
    }
  }

  /**
   * Requires every listed permission, unlike the group checks, which accept any one; an empty list
   * yields true because hasAll starts true.
   */
  public static boolean hasAllPermissions(Context context, ArrayList<String> permissions) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65541, null, context, permissions);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null || permissions == null) {
      return false;
    }
    try {
      boolean hasAll = true;
      for (String permission : permissions) {
        // Because && short-circuits, hasPermission is not called again once one permission is
        // found missing.
        hasAll = hasAll && PermissionBase.hasPermission(context, permission);
      }
      return hasAll;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      // The catch fallback shared by all checks: true only when runtime permissions are
      // unsupported, otherwise false.
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  public static boolean hasCameraPermission(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65539, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // CAMERA
      permission = PermissionBase.hasPermission(context, Manifest.permission.CAMERA);
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  /**
   * Any one of READ_CONTACTS, WRITE_CONTACTS or GET_ACCOUNTS is enough to return true.
   */
  public static boolean hasContactsPermission(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65542, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // CONTACTS
      permission = PermissionBase.hasPermission(context, Manifest.permission.READ_CONTACTS) || PermissionBase
          .hasPermission(context, Manifest.permission.WRITE_CONTACTS) || PermissionBase
          .hasPermission(context, Manifest.permission.GET_ACCOUNTS);
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  /**
   * True only when the location, storage and phone groups are all granted; each sub-check runs its
   * own interceptor hook and catch fallback.
   */
  public static boolean hasCorePermissions(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65543, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // LOCATION | STORAGE | PHONE
      permission =
          hasLocationPermission(context) && hasStoragePermission(context) && hasPhonePermission(context);
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  /**
   * Either fine or coarse location is enough.
   */
  public static boolean hasLocationPermission(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65544, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // ACCESS_FINE_LOCATION | ACCESS_COARSE_LOCATION
      permission = PermissionBase
          .hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) || PermissionBase
          .hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  public static boolean hasRecordAudioPermission(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65545, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // RECORD_AUDIO
      permission = PermissionBase.hasPermission(context, Manifest.permission.RECORD_AUDIO);
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  /**
   * Any one of four phone permissions is enough; from API 16 (JELLY_BEAN) READ_CALL_LOG counts as
   * well.
   */
  public static boolean hasPhonePermission(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65546, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // CALL_PHONE | MODIFY_PHONE_STATE | READ_PHONE_STATE | PROCESS_OUTGOING_CALLS
      permission = PermissionBase.hasPermission(context, Manifest.permission.CALL_PHONE) || PermissionBase
          .hasPermission(context, Manifest.permission.MODIFY_PHONE_STATE) || PermissionBase
          .hasPermission(context, Manifest.permission.READ_PHONE_STATE) || PermissionBase
          .hasPermission(context, Manifest.permission.PROCESS_OUTGOING_CALLS);

      // READ_CALL_LOG is consulted only from JELLY_BEAN on, and only when none of the earlier
      // permissions was granted.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // READ_CALL_LOG
        permission = permission || PermissionBase
            .hasPermission(context, Manifest.permission.READ_CALL_LOG);
      }
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  /**
   * Any one of the five SMS, MMS or WAP push permissions is enough.
   */
  public static boolean hasSmsPermission(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65547, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // RECEIVE_SMS | SEND_SMS | READ_SMS | RECEIVE_MMS | RECEIVE_WAP_PUSH
      permission = PermissionBase.hasPermission(context, Manifest.permission.RECEIVE_SMS) || PermissionBase
          .hasPermission(context, Manifest.permission.SEND_SMS) || PermissionBase
          .hasPermission(context, Manifest.permission.READ_SMS) || PermissionBase
          .hasPermission(context, Manifest.permission.RECEIVE_MMS) || PermissionBase
          .hasPermission(context, Manifest.permission.RECEIVE_WAP_PUSH);
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  /**
   * WRITE_EXTERNAL_STORAGE alone passes on every level; from JELLY_BEAN READ_EXTERNAL_STORAGE is
   * accepted as an alternative.
   */
  public static boolean hasStoragePermission(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65548, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // WRITE_EXTERNAL_STORAGE
      permission = PermissionBase
          .hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // READ_EXTERNAL_STORAGE
        permission = permission || PermissionBase
            .hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
      }
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  /**
   * Requires both the SMS group and the camera; the SMS check runs first, and the camera is
   * checked only if SMS passed.
   */
  public static boolean hasSmsAndCameraPermissions(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65549, null, context);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (context == null) {
      return false;
    }
    try {
      boolean permission;
      // CAMERA and SMS
      permission = hasSmsPermission(context) && hasCameraPermission(context);
      return permission;
    } catch (Throwable th) {
      BdLog.e(LOG_TAG, th);
      return !PermissionCompat.isRuntimePermissionSupported();
    }
  }

  /**
   * 获取读写内存、读取电话状态以及定位权限中缺少的权限。
   *
   * @return 缺少的权限集合。
   */
  public static String[] getMissingBasicPermissions(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65550, null, context);
      if (result != null) {
        return (String[]) result.objValue;
      }
    }
    // One permission per missing group is added, always in the order location, phone, storage.
    // With a null context every group check returns false, so the result is
    // ACCESS_COARSE_LOCATION, READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE; an empty array means
    // all three groups are granted.
    List<String> permissions = new ArrayList<>();
    if (!hasLocationPermission(context)) {
      permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    if (!hasPhonePermission(context)) {
      permissions.add(Manifest.permission.READ_PHONE_STATE);
    }
    if (!hasStoragePermission(context)) {
      permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    return permissions.toArray(new String[permissions.size()]);
  }

  /**
   * 获取短信和相机中缺少的权限。
   *
   * @return 缺少的权限集合。
   */
  public static String[] getMissingSmsCameraPermissions(Context context) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65551, null, context);
      if (result != null) {
        return (String[]) result.objValue;
      }
    }
    // RECEIVE_SMS stands in for the whole SMS group, even though hasSmsPermission accepts any of
    // five permissions. With a null context both checks fail, and the result is RECEIVE_SMS then
    // CAMERA.
    List<String> permissions = new ArrayList<>();
    if (!hasSmsPermission(context)) {
      permissions.add(Manifest.permission.RECEIVE_SMS);
    }
    if (!hasCameraPermission(context)) {
      permissions.add(Manifest.permission.CAMERA);
    }
    return permissions.toArray(new String[permissions.size()]);
  }

  /**
   * Returns true the first time it is called for a request code and false afterwards, because the
   * stored flag defaults to true and is cleared to false on every read. For example, two calls
   * with 0x1001 read "permission_request_code=4097" and return true, then false.
   */
  public static boolean consumeRequestFlag(Context context, int requestCode) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult interceptResult = interceptable.invokeLI(65540, null, context, requestCode);
      if (interceptResult != null) {
        return interceptResult.booleanValue;
      }
    }
    // A null context returns false, so it counts the same as a request code that was already
    // consumed.
    if (context == null) {
      return false;
    }
    SharedPreferences sp = context.getSharedPreferences(LOG_TAG, Context.MODE_PRIVATE);

    // If getSharedPreferences returns null, nothing is read or cleared, and the default true is
    // returned.
    boolean result = true;
    if (sp != null) {
      String key = KEY_PERMISSION_REQUEST_CODE_PREFIX + String.valueOf(requestCode);
      result = sp.getBoolean(key, true);
      // The key is cleared after reading, so the value returned is the one read before the clear.
      clearRequestFlag(context, key);
    }
    return result;
  }

  /**
   * Unlike the other checks, this one has no interceptor hook, null guard or catch; null handling
   * and any Throwable are left to PermissionBase and its caller.
   */
  public static boolean hasPermission(Context context, String permission) {
    return app.core.permission.base.PermissionBase.hasPermission(context, permission);
  }
}
