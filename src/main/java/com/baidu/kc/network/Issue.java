/*
 * Holds one issue record as public fields mapped by LoganSquare, creating content and both string
 * lists up front so that a new or partly parsed instance starts with them non-null.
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
public class Issue implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String _id;
    public String _type;

    public Content content;

    public List<String> contributeFlags;

    public List<String> extData;

    public int issueId;

    public String portrait;

    /**
     * Stored as a long, like starNum, so values beyond the int range, such as 3000000000, still
     * fit, while issueId stays an int.
     */
    public long replyNum;

    public String schema;

    public long starNum;

    public String title;

    public Issue() {
        // Hotfix runtime may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor runs the body instead, the defaults below are not set, and
            // content and both lists remain null.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        content = new Content();
        extData = new ArrayList<String>();
        contributeFlags = new ArrayList<String>();
    }
}
