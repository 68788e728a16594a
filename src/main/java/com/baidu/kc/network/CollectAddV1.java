/*
 * Holds the single integer ret read and written by CollectAddV1$$JsonObjectMapper. The JsonObject
 * annotation asks LoganSquare to map non-private fields, and Serializable lets instances pass
 * through Java serialization, which skips the transient $fh.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CollectAddV1 implements Serializable {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	/**
	 * Stays 0 when the JSON has no ret key, because parse only assigns fields whose keys it meets.
	 */
	public int ret;

	public CollectAddV1() {
		// Titan hotfix hook: a patch may replace the constructor body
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
