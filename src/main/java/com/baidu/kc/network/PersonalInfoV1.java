/*
 * Data holder for the profile values that its JSON mapper reads and writes: string ids and text,
 * int counters and flags, and a list of Tag. LoganSquare maps non-private fields. The Titan hook
 * fields $ic and $fh are not written by Java serialization, because one is static and the other
 * transient.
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
public class PersonalInfoV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String _id;
    public String _type;
    public String avatar;
    public String brief;
    public int celebrityType;
    public int contribution;
    public String lemmaPage;
    public String name;
    public int oneself;
    public List<Tag> personalTags;
    public int playCount;
    public int thumbCount;

    public PersonalInfoV1() {
        // Titan hotfix hook: an installed patch may take over the constructor body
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
        // Runs only when no patch took over the constructor, because the early return above skips
        // it. In that case personalTags starts as null instead of an empty list, and the mapper
        // then leaves the key out when writing.
        personalTags = new ArrayList<>();
    }
}
