/*
 * Holds one named effect parameter with a type tag, an array of float values and a default value,
 * and sends it through an Android Parcel. The string constants give the type tags "float" and
 * "array" and key names for image width, image height and step. The Parcel constructor and
 * writeToParcel keep the same field order, and a static Titan interceptor in $ic may replace any
 * constructor or method body.
 */
package com.baidu.minivideo.effect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AEffectParams implements Parcelable {
    public static final String FLOAT_TYPE = "float";
    public static final String ARRAY_TYPE = "array";
    public static final String IMAGE_WIDTH_KEY = "imageWidth";
    public static final String IMAGE_HEIGHT_KEY = "imageHeight";
    public static final String STEP_KEY = "step";
    public static final Creator<AEffectParams> CREATOR;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String name;
    public String type;
    /**
     * May be null; writeFloatArray and createFloatArray carry a null array through the parcel as
     * null, and an empty array as empty.
     */
    public float[] values;
    public float defaultValue;

    static {
        // Titan hotfix hook: an installed patch may take over class initialization
        Creator<AEffectParams> creator = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1089918404,
                        "Lcom/baidu/minivideo/effect/core/entity/AEffectParams;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 here means the hook has initialized the class, so no
                    // AEffectParamsCreator is built and CREATOR stays null.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1089918404,
                                "Lcom/baidu/minivideo/effect/core/entity/AEffectParams;");
                        break init;
                    }
                }
            }
            creator = new AEffectParamsCreator();
        }
        CREATOR = creator;
    }

    /**
     * Strings and values stay null and defaultValue stays 0.0f unless the interceptor's init body
     * takes over.
     */
    public AEffectParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public AEffectParams(Parcel in) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            newInitContext.initArgs = initArgs;
            initArgs[0] = in;
            interceptable.invokeUnInit(65538, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        // Reads name, type, the float array (length then elements) and defaultValue, mirroring
        // writeToParcel. Any change to one side must be made to the other, or defaultValue would
        // be read from array data.
        this.name = in.readString();
        this.type = in.readString();
        this.values = in.createFloatArray();
        this.defaultValue = in.readFloat();
    }

    @Override
    public int describeContents() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                // A non-null interceptor result replaces the default of 0.
                return invokeV.intValue;
            }
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Interceptable interceptable = $ic;
        // The fields are written only when no interceptor is installed or it returns null.
        if (interceptable == null || interceptable.invokeLI(1048577, this, dest, flags) == null) {
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeFloatArray(this.values);
            dest.writeFloat(this.defaultValue);
        }
    }
}
