/*
 * Stat log entry whose constructor records the action under "act" and the name under "name", then
 * hands the extra params to add. The ACT_ constants are the action values offered for that first
 * argument.
 */
package com.baidu.common.klog;

import com.baidu.common.klog.core.KBaseItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KBaseStatItem extends KBaseItem
{
  public static final String ACT_CLICK = "clk";
  public static final String ACT_DEBUG = "debug";
  public static final String ACT_EPT = "ept";
  public static final String ACT_SCROLL = "scroll";
  public static final String ACT_SHOW = "show";
  public static final String ACT_SHOW_END = "show_end";
  public static final String ACT_SHUTDOWN = "shutdown";
  public static final String ACT_START = "start";
  public static final String ACT_STATE = "state";
  public static final String ACT_TIMING = "timing";
  public static final String ACT_UPGRADE = "upgrade";
  public static final String ACT_VIEW = "view";
  public static final String ACT_VIEW_END = "view_end";
  public static final String ACT_VIEW_REFRESH = "view_refresh";
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  
  /**
   * Source-only marker on the action parameter; with SOURCE retention it is dropped at compile
   * time and enforces nothing at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ActionType {
  }
  
  /**
   * If the interceptor claims construction through flag bit 1, its own body runs and none of the
   * entries below are added.
   */
  public KBaseStatItem(@ActionType String action, String name, String... param) {
    super();
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] args = new Object[3];
      context.initArgs = args;
      args[0] = action;
      args[1] = name;
      args[2] = param;
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    add("act", action);
    add("name", name);
    // The params array is handed to add as a whole, after act and name.
    add(param);
  }
}
