/*
 * Decides whether the running device appears in a named device list, and answers only for the list
 * named "MultiProcessDevice" (case ignored); any other name gives false. Each rule is split into
 * manufacturer, model list and SDK level, and every non-empty part must equal the running device's
 * value. The first rule that matches fully returns true. When an interceptor is installed in $ic
 * and returns a non-null result, that result is used instead of the body.
 */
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

public final class DeviceRuleMatcher implements WhiteAndBlackListMatcherSDK {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Each rule is "manufacturer;model1,model2,...;sdkInt"; an empty part matches any device.
    @Override // com.baidu.webkit.internal.whiteandblacklist.WhiteAndBlackListMatcherSDK
    public final boolean match(Set<String> rules, String listName) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, rules, listName)) != null) {
            return invokeLL.booleanValue;
        }
        if (!listName.equalsIgnoreCase("MultiProcessDevice")) {
            return false;
        }
        for (String rule : rules) {
            // A negative limit keeps trailing empty strings, so a rule like "m;x;" yields three
            // parts and its empty SDK part matches any level.
            String[] parts = rule.split(";", -1);
            boolean matches = true;
            // A rule with any other part count, such as "m;x" or "m;x;30;extra", is rejected
            // outright rather than partly checked.
            if (parts.length == 3) {
                if (parts[0] != null && !parts[0].equals("")) {
                    matches = DeviceInfo.MANUFACTURER.equals(parts[0]);
                }
                if (parts[1] != null && !parts[1].equals("")) {
                    // Example: "A1,B2" gives two names. The device model must equal one of them
                    // exactly, case included, and spaces after commas are not trimmed.
                    String[] models = parts[1].split(",");
                    HashSet modelSet = new HashSet();
                    for (String model : models) {
                        modelSet.add(model);
                    }
                    matches &= modelSet.contains(DeviceInfo.MODEL);
                }
                if (parts[2] != null && !parts[2].equals("")) {
                    // The level is compared as text, so "30" matches SDK 30 but "030" does not.
                    matches &= String.valueOf(Build.VERSION.SDK_INT).equals(parts[2]);
                }
            } else {
                matches = false;
            }
            // One matching rule is enough, and an empty rule set yields false.
            if (matches) {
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
            // With no interceptor the constructor does nothing. If the init flag has bit 1 set,
            // the interceptor runs its own init body and the constructor returns early.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
