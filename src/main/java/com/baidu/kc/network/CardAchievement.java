/*
 * Mutable holder for one achievement card. Under LoganSquare's NONPRIVATE_FIELDS policy, each
 * public field maps to a JSON key of the same name, and the class can also go through Java
 * serialization.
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
public class CardAchievement implements Serializable {
    public static Interceptable $ic;

    /**
     * Being transient, $fh is left out of Java serialization, as is the static $ic.
     */
    public transient FieldHolder $fh;

    public String _id;

    public String _type;

    public List<String> certPicUrls;

    public List<String> certPics;

    public String desc;

    public String reason;

    public CardAchievement(){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                // the patched constructor body replaces the original one
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Runs only when construction is not handed to invokeInitBody. A new instance then holds
        // empty lists rather than null, so callers can add to them directly.
        certPics = new ArrayList<String>();
        certPicUrls = new ArrayList<String>();
    }
}
