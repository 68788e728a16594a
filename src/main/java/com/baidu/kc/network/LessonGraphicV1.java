/*
 * Extends the base lesson record with a description and a list of ImageV1 graphics, and redeclares
 * every base field. Its JSON mapper reads and writes those redeclared copies rather than the
 * inherited ones.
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
public class LessonGraphicV1 extends LessonBaseV1 implements Serializable {
    // Titan hotfix interceptor; when set, a patch may take over this class's code
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public List<ImageV1> graphics = new ArrayList<>();
    public String description;
    // These fields hide the same-named fields of LessonBaseV1
    public String _id;
    public String _type;
    public int isThumb;
    public int isTop;
    public String lessonId;
    public String rejectReason;
    public int status;
    public int thumbCount;
    public String time;
    public String typeString;
    public List<String> tags = new ArrayList<>();

    /**
     * super() runs the LessonBaseV1 constructor first. The initializers for graphics and this
     * class's tags then run before the Titan check, so both are empty lists even when a patch
     * takes over the rest of the constructor.
     */
    public LessonGraphicV1() {
        super();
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
