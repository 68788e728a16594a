/*
 * Data model for a JSON payload: an identity-materials object with name fields, a card code and
 * three pictures, plus a list of further pictures. All three classes hold public fields, which
 * LoganSquare picks up under the NONPRIVATE_FIELDS policy and which the matching
 * $$JsonObjectMapper classes convert. Each constructor lets the Titan interceptor in $ic take over
 * its body when bit 1 of the flag from invokeUnInit is set.
 */
package com.baidu.eureka.page.authentication;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class AuthSubmitData implements Serializable {
    /**
     * Picture entry. Its constructor sets nothing, so width and height start at 0 and both strings
     * start null.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class AuthPics implements Serializable {
        public static Interceptable $ic;
        /**
         * Marked transient, so Java serialization of this Serializable class leaves it out. The
         * same holds for the matching field in the other two classes.
         */
        public transient FieldHolder $fh;
        public int height;
        public String picId;
        public String picSrc;
        public int width;

        public AuthPics() {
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

    /**
     * Name and card-code strings plus front, back and handheld pictures. The constructor sets no
     * values, so all six fields start null.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class AuthIdentityMaterials implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public AuthPics backPic;
        public String cardCode;
        public String firstName;
        public AuthPics frontPic;
        public AuthPics handheldPic;
        public String lastName;

        public AuthIdentityMaterials() {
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

    // Titan runtime interceptor; when set, it may take over the constructor body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AuthIdentityMaterials identityMaterials;
    /**
     * Declared as ArrayList, which matches the list type the AuthSubmitData mapper builds when it
     * parses "pics".
     */
    public ArrayList<AuthPics> pics;

    /**
     * Starts pics as an empty list, so a new instance, or one parsed without a pics key,
     * serializes an empty array instead of omitting the key. When the interceptor takes over, the
     * early return skips this assignment, and pics stays null unless the interceptor sets it.
     */
    public AuthSubmitData() {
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
        pics = new ArrayList<>();
    }
}
