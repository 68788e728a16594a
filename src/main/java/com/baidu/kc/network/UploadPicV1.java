/*
 * Serializable model filled and written by UploadPicV1$$JsonObjectMapper, which maps every public
 * data field under a JSON key equal to its name.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UploadPicV1 implements Serializable {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * The strings stay null when their key is absent from the input, and the mapper omits null
   * strings on output.
   */
  public String picId;
  public String picSrc;
  public String picUrl;
  public String previewUrl;
  public String requestSign;
  /**
   * The ints default to 0, and the mapper always writes them, so a key missing from the input
   * comes back out as 0.
   */
  public int originWidth;
  public int originHeight;
  public int sensitive;

  public UploadPicV1() {
    // Titan hotfix hook: an installed patch may take over the constructor body.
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
}
