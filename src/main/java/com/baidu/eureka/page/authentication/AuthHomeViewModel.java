/*
 * A view model with no fields or actions of its own; the constructor only hands the Application to
 * BaseViewModel.
 */
package com.baidu.eureka.page.authentication;

import android.app.Application;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.BaseViewModel;

public class AuthHomeViewModel extends BaseViewModel {
    public AuthHomeViewModel(@NonNull Application application) {
        super(application);
    }
}
