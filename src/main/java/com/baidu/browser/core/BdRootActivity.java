/*
 * Activity base that serves resources and shared preferences from the application context held by
 * AppContextHolder instead of its own. Each overridden method first asks the static interceptor in
 * $ic; a non-null result from it is returned in place of the default body, or in onCreate ends the
 * call.
 */
package com.baidu.browser.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.route.AppContextHolder;

public class BdRootActivity extends Activity
{
  /**
   * Null by default, which leaves every overridden method on its normal path; a null
   * InterceptResult also falls through.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public Resources getResources()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (Resources) result.objValue;
      }
    }
    return AppContextHolder.getAppContext().getResources();
  }

  @Override
  public SharedPreferences getSharedPreferences(String name, int mode)
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLI(
          1048577,
          this, name, mode
      );
      if (result != null) {
        return (SharedPreferences) result.objValue;
      }
    }
    return AppContextHolder.getAppContext().getSharedPreferences(name, mode);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeL(
        1048578,
        this, savedInstanceState) != null) {
      // The interceptor took the call, so super.onCreate and the base activity setup are skipped.
      return;
    }
    super.onCreate(savedInstanceState);
  }
}
