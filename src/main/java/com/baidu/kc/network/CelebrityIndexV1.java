/*
 * Holds the four lists and the CelebrityDetail that CelebrityIndexV1$$JsonObjectMapper reads and
 * writes.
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
public class CelebrityIndexV1 implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Each list is null when its key was missing or w() wasn't START_ARRAY at that key, and empty
     * for an empty array. A list may hold null entries where an element's parse returned null.
     */
    public List<Tag>              areaTagList;
    public List<Card>             cardList;
    /**
     * Null when the key was absent or when the CelebrityDetail mapper returned null for it.
     */
    public CelebrityDetail        celebrity;
    public List<Card>             dailyList;
    public List<QuestionTagType>  questionTagList;

    public CelebrityIndexV1() {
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
