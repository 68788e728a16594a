/*
 * Declares a banner record as a SecondVideo subclass that redeclares all thirty superclass fields
 * under the same names and types and adds bgColor. Java field hiding means the banner mapper reads
 * and writes these copies, while code holding a SecondVideo reference sees the superclass copies,
 * which are separate storage.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SecondVideoBanner extends SecondVideo implements Serializable {
    /**
     * Its own static slot, separate from SecondVideo's. A patch can therefore intercept this
     * constructor independently of the superclass constructor, which still runs first through its
     * own check.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String _id;
    public String _type;
    /**
     * bgColor is the only field not also declared in SecondVideo.
     */
    public String bgColor;
    public String bjhAppId;
    public String coverPic;
    public String coverUrl;
    public String createUid;
    public String createUk;
    public String createUname;
    public String description;
    public String entityType;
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

    /**
     * The implicit super() call runs SecondVideo's constructor, including its interceptor check,
     * before this body starts.
     */
    public SecondVideoBanner() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
