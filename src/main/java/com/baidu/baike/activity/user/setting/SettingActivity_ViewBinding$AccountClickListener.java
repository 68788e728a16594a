/*
 * Sends a debounced click on the account row (text_account) to SettingActivity.onStartAccount,
 * which takes no argument, so the clicked view p0 is dropped. The binding constructs it with
 * itself and the activity. Both the constructor and doClick check the Titan interceptor in $ic
 * first.
 */
package com.baidu.baike.activity.user.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SettingActivity_ViewBinding$AccountClickListener extends DebouncingOnClickListener {
    /**
     * Static, so one interceptor covers every instance; while it is null, construction and clicks
     * take the plain path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SettingActivity target;
    public SettingActivity_ViewBinding binding;

    public SettingActivity_ViewBinding$AccountClickListener(SettingActivity_ViewBinding binding, SettingActivity settingActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{binding, settingActivity};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With bit 1 of the flag set, the interceptor has run the body and target stays
            // unassigned here.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.binding = binding;
        this.target = settingActivity;
    }

    @Override
    public void doClick(View p0) {
        Interceptable interceptable = $ic;
        // A null result from invokeL, or no interceptor at all, lets the click reach the activity.
        if (interceptable == null || interceptable.invokeL(1048576, this, p0) == null) {
            this.target.onStartAccount();
        }
    }
}
