/*
 * Plain data holder with nineteen public fields, which Position33$$JsonObjectMapper reads from and
 * writes to JSON under the same names. The Titan fields $ic and $fh are not part of that mapping.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Position33 implements Serializable {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization of this Serializable class skips it.
     */
    public transient FieldHolder $fh;

    /**
     * Like every String field here, it is null when absent, and the mapper then omits it from
     * output.
     */
    public String _id;

    public String _type;

    /**
     * An int, so JSON values are coerced on parse and 0 stands in when the key is absent.
     */
    public int adId;

    public String adTerm;

    public String androidScheme;

    public String appId;

    public String appKey;

    public String iosSchema;

    public String jumpType;

    public String link;

    public String name;

    public String path;

    public String picUrl;

    public int position;

    public String promoteType;

    /**
     * A long, so values past int range such as 3000000000 fit. It is 0 when the value is absent or
     * cannot be converted.
     */
    public long rank;

    public long sequence;

    public String text;

    public String url;

    public Position33() {
        // Titan hotfix hook: a patch may take over the constructor body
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
