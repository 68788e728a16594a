/*
 * Holds a result count and a toast message as public fields that
 * CreateLessonArticleV1$$JsonObjectMapper reads and writes under the keys result and toast.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 绑定返回类
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CreateLessonArticleV1 implements Serializable {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;

    /**
     * 成功修改数量
     */
    public int result;

    /**
     * 操作结果弹窗提示
     */
    public String toast;

    /**
     * Leaves result 0 and toast null unless $ic is set and the low bit of its init flag is on;
     * then invokeInitBody gets this instance and the constructor returns early.
     */
    public CreateLessonArticleV1() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int initFlags = initContext.flag;
            if ((initFlags & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

}
