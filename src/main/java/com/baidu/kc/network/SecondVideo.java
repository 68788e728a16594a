/*
 * Holds one video record as plain public fields, 21 strings and 9 numbers, which the generated
 * mapper fills from JSON and writes back. Apart from the constructor, which a static interceptor
 * may take over, the class has no behaviour.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Under the NONPRIVATE_FIELDS policy LoganSquare maps non-private fields without per-field
 * annotations; the mapper covers the thirty data fields but not $ic or $fh.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SecondVideo implements Serializable {
    /**
     * Declared on this class only; SecondVideoBanner declares its own $ic, so the two constructors
     * are intercepted through separate slots.
     */
    public static Interceptable $ic;
    /**
     * Transient, so it is left out of the Java-serialized form of a SecondVideo.
     */
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    public String bjhAppId;
    public String coverPic;
    public String coverUrl;
    public String createUid;
    public String createUk;
    public String createUname;
    public String description;
    public String entityType;
    /**
     * Numeric fields default to 0, and because the mapper always writes them, an unset value
     * appears in the JSON as 0 rather than being omitted.
     */
    public long goodnum;
    public int isVertical;
    public int lastVersionPassTime;
    public String mediaId;
    public String mp4PlayUrl;
    public String platform;
    public long playNum;
    public long playTime;
    public double ratio;
    public String schema;
    public long score;
    public int secondId;
    public String secondKind;
    public String secondTitle;
    public int status;
    public String subTitle;
    public String ugcHeaderImg;
    public String v;
    public String verticalSrc;
    public String verticalUrl;

    public SecondVideo() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With bit 1 clear the object keeps its default field values: null strings and zero
            // numbers.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
