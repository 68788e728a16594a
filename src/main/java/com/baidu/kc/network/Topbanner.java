/*
 * Serializable model read and written by Topbanner$$JsonObjectMapper, which maps its three strings
 * and two nested banner objects under JSON keys equal to the field names.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Topbanner implements Serializable {
  public static Interceptable $ic;
  /**
   * Both constants hold the same text as the JSON keys of the two nested banner fields.
   */
  public static final String SUBTYPE_TPLSECONDVIDEOBANNER = "tplSecondVideoBanner";
  public static final String SUBTYPE_TPLTASHUOBANNER = "tplTashuoBanner";
  public transient FieldHolder $fh;

  /**
   * Stays null unless the input had this key with an object value; the mapper skips writing it
   * while it is null.
   */
  public TashuoBanner tplTashuoBanner;

  public SecondVideoBanner tplSecondVideoBanner;

  public String _id;

  public String _type;

  @ItemViewType
  public String _subType;

  public Topbanner() {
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
