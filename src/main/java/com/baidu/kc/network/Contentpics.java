/*
 * Holds one picture's ids, image addresses and sizes as public fields that
 * Contentpics$$JsonObjectMapper reads and writes under the same names.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 *
 * 内容组图信息
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Contentpics implements Serializable {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Mapped to the JSON key _id; like every string field here, it is omitted from written JSON
     * while null.
     */
    public String _id;

    public String _type;

    /**
     * 高度
     */
    public  int  height ;

    /**
     * 显示图片地址
     */
    public String imgUrl;

    /**
     * 原始图片高度
     */
    public int  oriHeight ;

    /**
     * 原始图片地址
     */
    public  String oriImgUrl ;

    /**
     * 原始图片宽度
     */
    public int oriWidth ;

    /**
     * 图片的ID
     */
    public  String picId ;

    /**
     * Mapped to the JSON key picSrc; the key is not written while the field is null.
     */
    public String picSrc;

    public String shareImgUrl;

    /**
     * 宽度
     */
    public  int width ;

    /**
     * All fields keep Java defaults, null strings and zero sizes, unless $ic is set and the low
     * bit of its init flag is on; then invokeInitBody gets this instance and the constructor
     * returns early.
     */
    public Contentpics() {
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
