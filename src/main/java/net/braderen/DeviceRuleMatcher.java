package net.braderen;

import android.os.Build;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.internal.utils.DeviceInfo;
import com.baidu.webkit.internal.whiteandblacklist.WhiteAndBlackListMatcherSDK;

import java.util.HashSet;
import java.util.Set;

/**
 * Rules come from a set; the device matches if any one rule matches. A rule with all three parts
 * empty would match every device.
 */
public final class DeviceRuleMatcher implements WhiteAndBlackListMatcherSDK {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Each rule is "manufacturer;model1,model2,...;sdkInt"; an empty part matches any device.
    @Override // com.baidu.webkit.internal.whiteandblacklist.WhiteAndBlackListMatcherSDK
    public final boolean match(Set<String> set, String str) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, set, str)) != null) {
            return invokeLL.booleanValue;
        }
        // Only the "MultiProcessDevice" list is handled, compared ignoring case. Any other list
        // name returns false without reading the rules.
        if (!str.equalsIgnoreCase("MultiProcessDevice")) {
            return false;
        }
        for (String str2 : set) {
            String.valueOf(str2);
            // A negative limit keeps trailing empty strings, so a rule like "m;x;" yields three
            // parts and its empty SDK part matches any level.
            String[] split = str2.split(";", -1);
            boolean z = true;
            if (split.length == 3) {
                if (split[0] != null && !split[0].equals("")) {
                    // Manufacturer comparison is exact and case-sensitive.
                    z = DeviceInfo.MANUFACTURER.equals(split[0]);
                }
                if (split[1] != null && !split[1].equals("")) {
                    // Models are compared exactly, with no trimming, so "a, b" lists " b" with a
                    // leading space.
                    String[] split2 = split[1].split(",");
                    HashSet hashSet = new HashSet();
                    for (String str3 : split2) {
                        hashSet.add(str3);
                    }
                    z &= hashSet.contains(DeviceInfo.MODEL);
                }
                if (split[2] != null && !split[2].equals("")) {
                    // SDK level is compared as decimal text, so "29" matches level 29 but "029"
                    // does not.
                    z &= String.valueOf(Build.VERSION.SDK_INT).equals(split[2]);
                }
            } else {
                z = false;
            }
            if (z) {
                return true;
            }
        }
        return false;
    }

    public DeviceRuleMatcher() {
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
