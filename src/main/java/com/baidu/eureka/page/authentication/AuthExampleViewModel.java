package com.baidu.eureka.page.authentication;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.BaseModel;
import com.baidu.kc.framework.base.BaseViewModel;

/**
 * The view model of AuthExampleFragment, the panel of right and wrong proof examples; the panel's
 * items are set by the fragment itself.
 */
public class AuthExampleViewModel extends BaseViewModel<BaseModel> {
    public AuthExampleViewModel(@NonNull Application application) {
        super(application);
    }
}
