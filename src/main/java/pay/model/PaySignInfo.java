/*
 * Describes a payment channel's signing state: the channel name, whether an agreement guide is
 * needed and whether it is already signed. Instances come from create or fromJson, and both return
 * null for an empty channel. Equality and hashing look only at the channel, so two infos for the
 * same channel with different flags count as equal and collapse into one entry in a set.
 */
package pay.model;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Objects;

import org.json.JSONObject;

public class PaySignInfo {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Never empty when built through create or fromJson; null only when the public constructor is
     * used directly.
     */
    public String payChannel;

    public boolean needAgreementGuide;

    public boolean alreadySigned;

    public PaySignInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Returns null for a null or empty channel, so callers must check; otherwise it copies all
     * three values as given, e.g. create("c", true, false) gives needAgreementGuide true and
     * alreadySigned false.
     */
    public static PaySignInfo create(String str, boolean z, boolean z2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65537, null, new Object[]{str, Boolean.valueOf(z), Boolean.valueOf(z2)})) != null) {
            return (PaySignInfo) invokeCommon.objValue;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        PaySignInfo paySignInfo = new PaySignInfo();
        paySignInfo.payChannel = str;
        paySignInfo.needAgreementGuide = z;
        paySignInfo.alreadySigned = z2;
        return paySignInfo;
    }

    /**
     * Reads pay_channel, need_agreement_guide and already_signed, using "" and false for missing
     * keys, so a missing pay_channel makes create return null. For example
     * {"pay_channel":"a","already_signed":true} yields channel "a", guide false, signed true.
     */
    public static PaySignInfo fromJson(JSONObject jSONObject) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, jSONObject)) != null) {
            return (PaySignInfo) invokeL.objValue;
        }
        if (jSONObject == null) {
            return null;
        }
        return create(jSONObject.optString("pay_channel", ""), jSONObject.optBoolean("need_agreement_guide", false), jSONObject.optBoolean("already_signed", false));
    }

    public String getPayChannel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.payChannel;
        }
        return (String) invokeV.objValue;
    }

    public boolean isAlreadySigned() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            return this.alreadySigned;
        }
        return invokeV.booleanValue;
    }

    public boolean isNeedAgreementGuide() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            return this.needAgreementGuide;
        }
        return invokeV.booleanValue;
    }

    @Override
    public boolean equals(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, obj)) != null) {
            return invokeL.booleanValue;
        }
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal to a PaySignInfo
        // even with the same channel.
        if (obj == null || PaySignInfo.class != obj.getClass()) {
            return false;
        }
        // TextUtils.equals treats two null channels as equal.
        return TextUtils.equals(this.payChannel, ((PaySignInfo) obj).payChannel);
    }

    @Override
    public int hashCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) {
            // equals() compares only the pay channel, so the hash must depend on it alone
            return Objects.hash(this.payChannel);
        }
        return invokeV.intValue;
    }
}
