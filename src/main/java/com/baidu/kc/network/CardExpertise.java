/*
 * Mutable holder for an expertise card with four public string fields. LoganSquare maps each field
 * to a JSON key of the same name, and each stays null until set.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CardExpertise implements Serializable {

    public static Interceptable $ic;

    /**
     * Transient, so Java serialization leaves out $fh but includes the four strings.
     */
    public transient FieldHolder $fh;

    public String _id;

    public String _type;

    public String name;

    public String reason;

    /**
     * Assigns nothing, so all four strings start null, whether or not invokeInitBody runs instead
     * of the rest of the constructor.
     */
    public CardExpertise() {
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
