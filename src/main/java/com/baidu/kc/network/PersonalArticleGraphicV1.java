/*
 * Data holder for the base, hasMore and list values that its JSON mapper reads and writes. The
 * LoganSquare annotation selects non-private fields for mapping. $ic and $fh are the Titan hook
 * fields, and because $fh is transient it is left out of Java serialization.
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
public class PersonalArticleGraphicV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String base;
    public int hasMore;
    public List<ArticleGraphicV1> list;

    /**
     * No field is assigned here, so base and list start as null and hasMore as 0 until the mapper
     * or a caller sets them.
     */
    public PersonalArticleGraphicV1() {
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
    }
}
