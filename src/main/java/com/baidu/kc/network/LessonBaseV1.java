/*
 * Holds the shared fields of a lesson record, which its LoganSquare mapper reads and writes by
 * field name. It is Java-serializable, and the Titan field holder is transient, so it is left out
 * of that serialization.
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
public class LessonBaseV1 implements Serializable {
    // Titan hotfix interceptor; when set, a patch may take over this class's code
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String rejectReason;
    public int isTop;
    public int thumbCount;
    public int status;
    public String time;
    public List<String> tags;
    public String _id;
    public String _type;
    public String lessonId;
    public String typeString;
    public int isThumb;


    public LessonBaseV1() {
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
        // When the Titan patch takes over construction it returns before this line, so tags starts
        // as an empty list only on the normal path; the mapper replaces the list when a tags key
        // is read.
        tags = new ArrayList<>();
    }
}
