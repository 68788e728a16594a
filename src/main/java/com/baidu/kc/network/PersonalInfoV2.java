/*
 * Holds the fields that PersonalInfoV2$$JsonObjectMapper reads and writes, each under the same
 * name as the Java field. It is Serializable, and its constructor can be taken over by the Titan
 * interceptor.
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
public class PersonalInfoV2 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String avatar;
    public String brief;
    public int celebrityType;
    public int contribution;
    public String lemmaPage;
    public int lemmaViewCount;
    public String name;
    public int oneself;
    /**
     * Starts as an empty ArrayList from the constructor. The mapper sets it to null when the JSON
     * value is not an array, so readers still need a null check.
     */
    public List<Tag> personalTags;
    public int playCount;
    public int thumbCount;

    public String _id;
    public String _type;

    /**
     * With no interceptor, or flag bit 1 clear, personalTags gets its empty list. When the
     * interceptor runs the body, the constructor returns before that assignment.
     */
    public PersonalInfoV2() {
        // Titan hot-fix hook: a patch may replace the constructor body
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
        personalTags = new ArrayList<>();
    }
}
