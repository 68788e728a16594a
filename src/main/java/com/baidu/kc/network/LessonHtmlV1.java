/*
 * Holds one lesson entry that LessonHtmlV1$$JsonObjectMapper reads and writes. The
 * NONPRIVATE_FIELDS policy makes each non-private field a JSON member, added to the members
 * inherited from LessonBaseV1.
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
public class LessonHtmlV1 extends LessonBaseV1 implements Serializable {
    public static Interceptable $ic;
    /**
     * transient keeps the interceptor holder out of Java serialization of this Serializable
     * object.
     */
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    /**
     * cover and tags start non-null on a new instance; parsing can still set them to null, either
     * from the ImageV1 mapper's result or from a tags value that is not an array.
     */
    public ImageV1 cover = new ImageV1();
    public int isThumb;
    public int isTop;
    public String lessonId;
    public String rejectReason;
    public int status;
    public List<String> tags = new ArrayList<>();
    public int thumbCount;
    public String time;
    public String title;
    public String typeString;
    public String url;

    public LessonHtmlV1() {
        super();
        // A patch interceptor may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
