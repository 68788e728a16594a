/*
 * Data holder for one video record: LoganSquare picks up its public fields under
 * NONPRIVATE_FIELDS, and Video$$JsonObjectMapper reads and writes them by the same names. It also
 * implements Serializable, and $fh, being transient, is left out of Java serialization.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Video implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public int commentCnt;
    public String cover;
    public int isSelf;
    public int playCnt;
    public String playUrl;
    public String rejectReason;
    public int shareCnt;
    public String smallCover;
    public int thumbsUpCnt;
    public String title;
    public int videoId;
    public int videoStatus;
    public CelebrityBaseInfo celebrity;

    /**
     * Unless the interceptor takes over the body, a new Video starts with a non-null celebrity.
     * The mapper therefore writes a celebrity entry for it even when the parsed input never had
     * one.
     */
    public Video() {
        // Titan hotfix hook: an installed interceptor may replace the constructor body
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
        celebrity = new CelebrityBaseInfo();
    }
}
