/*
 * Describes a whole effect (version, id, name, description and a list of AEffect items) and sends
 * it through an Android Parcel, with the nested list handled by AEffect.CREATOR. It also answers
 * two queries over the animator groups of its effects: the first start value found, and whether a
 * value lies below the start value of a chosen group in any effect. Every constructor and method
 * first lets the static Titan interceptor in $ic supply the result.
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

import java.util.List;

public class AEffectEntity implements Parcelable {
    public static final Creator<AEffectEntity> CREATOR;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String version;
    public String id;
    public String name;
    public String description;
    public List<AEffect> effects;

    static {
        // Titan hotfix hook: an installed patch may take over class initialization
        Creator<AEffectEntity> creator = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(291583751,
                        "Lcom/baidu/minivideo/effect/core/entity/AEffectEntity;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When the hook sets bit 1, CREATOR stays null instead of holding an
                    // AEffectEntityCreator.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(291583751,
                                "Lcom/baidu/minivideo/effect/core/entity/AEffectEntity;");
                        break init;
                    }
                }
            }
            creator = new AEffectEntityCreator();
        }
        CREATOR = creator;
    }

    /**
     * All fields stay null unless the interceptor's init body takes over.
     */
    public AEffectEntity() {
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

    public AEffectEntity(Parcel in) {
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
        // Reads version, id, name, description and then effects, the same order writeToParcel
        // uses. The typed list is rebuilt element by element through AEffect.CREATOR, and a list
        // written as null comes back as null.
        this.version = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.effects = in.createTypedArrayList(AEffect.CREATOR);
    }

    @Override
    public int describeContents() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048579, this, dest, flags) == null) {
            dest.writeString(this.version);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.description);
            // writeTypedList writes each element through its own writeToParcel, which pairs with
            // createTypedArrayList in the Parcel constructor.
            dest.writeTypedList(this.effects);
        }
    }

    /**
     * Scans effects in order and returns startValue of group 0 in the first effect that is
     * non-null and has at least one animator group. It returns 0.0f when the list is null or empty
     * or no effect qualifies. Example: effects [null, an effect with no groups, an effect whose
     * group 0 starts at 0.5] gives 0.5.
     */
    public float getFirstValue() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.floatValue;
            }
        }
        if (effects == null || effects.size() == 0) {
            return 0.0f;
        }
        for (AEffect effect : effects) {
            if (effect == null || effect.animatorGroups == null || effect.animatorGroups.size() <= 0) {
                continue;
            }
            return effect.animatorGroups.get(0).startValue;
        }
        return 0.0f;
    }

    /**
     * Returns true as soon as any effect has a group at animateGroupIndex whose startValue is
     * strictly greater than value; null effects and effects with too few groups are skipped.
     * Example: index 1 and value 0.2 against a group 1 starting at 0.4 gives true, and value 0.4
     * gives false. The index must be non-negative, because a negative one passes the size check
     * and get then throws.
     */
    public boolean isValueAbove(int animateGroupIndex, float value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The primitive arguments are boxed into an Object array for the interceptor's generic
            // call.
            InterceptResult invokeCommon = interceptable.invokeCommon(1048578, this,
                    new Object[]{animateGroupIndex, value});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        if (effects == null || effects.size() == 0) {
            return false;
        }
        for (AEffect effect : effects) {
            if (effect != null && effect.animatorGroups != null
                    && effect.animatorGroups.size() > animateGroupIndex
                    && value < effect.animatorGroups.get(animateGroupIndex).startValue) {
                return true;
            }
        }
        return false;
    }

}
