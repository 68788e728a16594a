/*
 * Sets up klog statistics reporting and keeps its upload address current. initKlog reads a stored
 * report address, falling back to OPERATE_UPLOAD_URL when it is empty, and initializes KStatWorker
 * with it. It then registers that worker with KLogManager, passes the account, and starts
 * updateReportAddress in the background. That task fetches OPERATE_RULE_URL and stores any
 * non-empty reportAddress, so a fetched address is picked up by a later initKlog call. Each method
 * first defers to the $ic interceptor.
 */
package com.baidu.kc.statistics;

import android.app.Application;
import android.text.TextUtils;

import bolts.Task;
import com.baidu.common.klog.KStatWorker;
import com.baidu.common.klog.core.KLogManager;
import com.baidu.common.klog.net.KNetClient;
import com.baidu.common.klog.net.KNetRequest;
import com.baidu.common.klog.net.KNetResponse;
import com.baidu.kc.conf.AppPreference;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.globals.AppGlobals;
import app.sp.SpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class KlogInitializer {
    /**
     * Both URLs are public, non-final statics, so they can be reassigned before either method
     * reads them.
     */
    public static String OPERATE_RULE_URL = "https://klog.example/api/config/eureka";
    public static String OPERATE_UPLOAD_URL = "https://klog.example/klog/eureka";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Lets a Titan patch install an interceptor for this class.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-819745515, "Lcom/baidu/kc/statistics/KlogInitializer;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-819745515, "Lcom/baidu/kc/statistics/KlogInitializer;");
                }
            }
        }
    }

    public KlogInitializer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static void updateReportAddress() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, null) == null) {
            // This is a blocking network call; initKlog runs it through Task.callInBackground, off
            // its own thread.
            KNetResponse updateAddressRsp = KNetClient.call(new KNetRequest.Builder().url(OPERATE_RULE_URL).method("GET").build());
            // Only a result of 200 is parsed; a null response or any other code leaves the stored
            // address unchanged.
            if (updateAddressRsp != null && updateAddressRsp.getResult() == 200) {
                try {
                    String reportAddress = new JSONObject(new String(updateAddressRsp.getData())).optString("reportAddress");
                    // optString yields an empty string for a missing key, so an absent or blank
                    // reportAddress keeps the previous value.
                    if (!TextUtils.isEmpty(reportAddress)) {
                        SpHelper.getInstance().putStringForKey(AppPreference.LOG_REPORT_ADDRESS, reportAddress);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void initKlog(Application ctx, String uid, String phone, boolean isMainProcess) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(65539, null, new Object[]{ctx, uid, phone, isMainProcess}) == null) {
            String address = SpHelper.getInstance().getStringForKey(AppPreference.LOG_REPORT_ADDRESS);
            KStatWorker.getInstance().init(ctx, TextUtils.isEmpty(address) ? OPERATE_UPLOAD_URL : address, OPERATE_RULE_URL, AppGlobals.userChannel, AppGlobals.channel);
            // This runs after the worker's init, so KLogManager gets an initialized worker; the
            // account is passed only once the manager is built.
            KLogManager.getInstance().register(KStatWorker.getInstance()).build(ctx, AppGlobals.userChannel, isMainProcess);
            KLogManager.getInstance().notifyAccountChanged(uid, phone);
            // The refresh is not awaited, so initKlog returns without waiting for it.
            Task.callInBackground(() -> {
                updateReportAddress();
                return null;
            });
        }
    }
}
