package swan.framework.apps.core.api.module.coupon;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.account3.AccountManager;
import app.core.swan.framework.api.result.ApiResult2;
import app.platform.swan.business.OpenServiceRequest;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;
import okhttp3.FormBody;

/**
 * _naCoupon: the coupons of a mini-app (the app named by "couponAppKey", else the running app) from
 * the host's coupon service. The platform's offers need no sign-in; the user's own coupons and
 * taking one do (10004 when signed out). Every answer reaches the page's callback "cb".
 */
public class CouponApi extends SwanBaseApi {
    public static final String KEY_COUPON_APP_KEY = "couponAppKey";
    public static final String KEY_WITH_USER_COUPONS = "withUserCoupons";
    public static final String KEY_PROMOTION_ID = "promotionId";

    public CouponApi(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public String getModuleName() {
        return "Coupon";
    }

    public ApiResult getPlatformCoupons(String params) {
        return handleAction(params, true, false, true, new SwanBaseApi.ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                FormBody form = new FormBody.Builder()
                        .add("appkey", appKey(app, json))
                        .add(KEY_WITH_USER_COUPONS, String.valueOf(json.optBoolean(KEY_WITH_USER_COUPONS)))
                        .build();
                return OpenServiceRequest.post(CouponApi.this, "/ma/coupon/platform", form, cb);
            }
        });
    }

    public ApiResult getUserCoupons(String params) {
        return handleAction(params, true, false, true, new SwanBaseApi.ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                if (!AccountManager.getInstance().isLoggedIn()) {
                    return new ApiResult2(10004, "user not logged in");
                }
                FormBody form = new FormBody.Builder().add("appkey", appKey(app, json)).build();
                return OpenServiceRequest.post(CouponApi.this, "/ma/coupon/user", form, cb);
            }
        });
    }

    public ApiResult takeCoupons(String params) {
        return handleAction(params, true, false, true, new SwanBaseApi.ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                String promotionId = json.optString(KEY_PROMOTION_ID);
                if (TextUtils.isEmpty(promotionId)) {
                    return new ApiResult2(202, "promotionId is required");
                }
                if (!AccountManager.getInstance().isLoggedIn()) {
                    return new ApiResult2(10004, "user not logged in");
                }
                FormBody form = new FormBody.Builder()
                        .add("appkey", appKey(app, json))
                        .add(KEY_PROMOTION_ID, promotionId)
                        .build();
                return OpenServiceRequest.post(CouponApi.this, "/ma/coupon/take", form, cb);
            }
        });
    }

    private static String appKey(SwanApp app, JSONObject json) {
        String appKey = json.optString(KEY_COUPON_APP_KEY);
        return TextUtils.isEmpty(appKey) ? app.getAppId() : appKey;
    }
}
