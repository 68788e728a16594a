/*
 * Describes a tag with an id, a _type string, a description, a name and an integer list called
 * type. Its LoganSquare mapper reads and writes these fields by name, and it is Java-serializable
 * apart from the transient Titan field holder.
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
public class LessonContentTag implements Serializable {
    // Titan hotfix interceptor; when set, a patch may take over this class's code
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public String desc;
    public String name;
    public List<Integer> type;

    public LessonContentTag() {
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
        // This is skipped when the Titan patch runs the constructor body, so type starts empty
        // only on the normal path. In JSON, a missing "type" key keeps this empty list, while
        // "type": null clears it.
        type = new ArrayList<>();
    }
}
