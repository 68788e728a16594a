/*
 * Extends Lemma with a lemmaDesc string and redeclares Lemma's other five fields, so
 * LemmaDetail$$JsonObjectMapper reads and writes this class's copies.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LemmaDetail extends Lemma implements Serializable {
    // Titan hot-fix hook; a non-null interceptor may take over method bodies.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    // These hide the fields of the same names declared in Lemma.
    public String _id;
    public String _type;
    /**
     * The only field with no namesake in Lemma.
     */
    public String lemmaDesc;
    /**
     * Code that holds a LemmaDetail through a Lemma reference reads Lemma's lemmaId, which the
     * LemmaDetail mapper leaves at 0. Through a LemmaDetail reference it reads this one.
     */
    public int lemmaId;
    public String lemmaTitle;
    public String lemmaUrl;

    /**
     * Lemma's constructor runs first through the implicit super call, and each one checks its own
     * $ic.
     */
    public LemmaDetail() {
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
