/*
 * Holds a list of ContentTagV1 tags together with identifiers and a selectedTagName string, all
 * read and written by ContentTagListV1$$JsonObjectMapper. Instances are Serializable, and the
 * transient $fh is left out of Java serialization.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ContentTagListV1 implements Serializable{

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public String _id;
	public String _type;
	public String selectedTagName;
	public List<ContentTagV1> tagList;

	public ContentTagListV1() {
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
		// Runs only when no Titan patch took over the constructor, so unpatched instances start
		// with an empty, non-null tagList, which survives parsing when the JSON has no tagList
		// key.
		tagList = new ArrayList<ContentTagV1>();
	}
	
}
