/*
 * Retrofit interface that POSTs one string as the form field data to /api/system/devicereg and
 * returns the reply as BaseModel<DeviceRegV1>.
 */
package com.baidu.kc.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AntiSpamService {
    @FormUrlEncoded
    @POST("/api/system/devicereg")
    Call<BaseModel<DeviceRegV1>> deviceRegV1(@Field("data") String deviceInfo);
}
