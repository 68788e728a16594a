/*
 * Data holder whose eight public data fields are read and written by
 * VideoResetV1$$JsonObjectMapper; the annotation has LoganSquare pick up all non-private fields.
 * It is Serializable, and $fh is transient, so Java serialization skips it.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class VideoResetV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public int entityId;
    public String entityType;
    public String headLine;
    public List<Lemma> lemmaList;
    public int questionStatus;
    public List<String> tailLine;
    public String title;
    public long videoId;

    /**
     * With $ic set and bit 1 of the context flag on, invokeInitBody runs instead and the
     * constructor returns.
     */
    public VideoResetV1() {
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
