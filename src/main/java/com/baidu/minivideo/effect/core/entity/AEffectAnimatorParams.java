/*
 * Holds one animator parameter (name, type, angle, start and end values, extra data) and sends it
 * through an Android Parcel. Each constructor and Parcelable method first checks the static Titan
 * interceptor in $ic, which the static initializer may install; when the interceptor answers, its
 * result replaces the body. Otherwise the Parcel constructor reads the six fields in the order
 * writeToParcel writes them. CREATOR, an AEffectAnimatorParamsCreator, calls that constructor when
 * the platform unparcels an instance.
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

public class AEffectAnimatorParams implements Parcelable {

    public static final String VALUE_KEY = "value";
    public static final Creator<AEffectAnimatorParams> CREATOR;
    /**
     * Static interceptor shared by every instance and method; while it is null, every method runs
     * its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String name;
    public String type;
    public int angle;
    public float startValue;
    public float endValue;
    public String extraData;

    static {
        // Titan hotfix hook: an installed patch may take over class initialization
        Creator<AEffectAnimatorParams> creator = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                // The hook may hand back an interceptor, stored in $ic for all later calls, and
                // may set bit 1 of flags to claim initialization; in that case the post-clinit
                // callback runs, the default creator is skipped and CREATOR is left null.
                InterceptResult invokeClinit = interceptable.invokeClinit(461488605,
                        "Lcom/baidu/minivideo/effect/core/entity/AEffectAnimatorParams;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(461488605,
                                "Lcom/baidu/minivideo/effect/core/entity/AEffectAnimatorParams;");
                        break init;
                    }
                }
            }
            creator = new AEffectAnimatorParamsCreator();
        }
        CREATOR = creator;
    }

    /**
     * Leaves every field at its Java default (null strings, zero numbers) unless bit 1 of the init
     * flag hands construction to the interceptor's init body.
     */
    public AEffectAnimatorParams() {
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

    public AEffectAnimatorParams(Parcel in) {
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
        // The read order must match writeToParcel exactly: name, type, angle, startValue,
        // endValue, extraData. Swapping two reads would shift every later value, for example
        // reading the angle int from the bytes of a written float.
        this.name = in.readString();
        this.type = in.readString();
        this.angle = in.readInt();
        this.startValue = in.readFloat();
        this.endValue = in.readFloat();
        this.extraData = in.readString();
    }

    /**
     * Sets four fields only, so angle stays 0 and extraData stays null, and a parcel round trip
     * carries those defaults.
     */
    public AEffectAnimatorParams(String name, String type, float startValue, float endValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[4];
            newInitContext.initArgs = initArgs;
            initArgs[0] = name;
            initArgs[1] = type;
            initArgs[2] = startValue;
            initArgs[3] = endValue;
            interceptable.invokeUnInit(65539, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65539, newInitContext);
                return;
            }
        }
        this.name = name;
        this.type = type;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public int describeContents() {
        // Reports 0, meaning no file descriptors in the parcel, unless the interceptor supplies
        // another value.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Interceptable interceptable = $ic;
        // The field writes run when there is no interceptor or when the interceptor returns null,
        // which means it declined the call.
        if (interceptable == null || interceptable.invokeLI(1048577, this, dest, flags) == null) {
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeInt(this.angle);
            dest.writeFloat(this.startValue);
            dest.writeFloat(this.endValue);
            dest.writeString(this.extraData);
        }
    }
}
