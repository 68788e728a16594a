/*
 * Chains the passport SDK's face verification, real-name and mobile-binding screens into one
 * face-check flow for the logged-in account. checkFaceId asks the account service for the face-ID
 * status of the current bduss. From that result it opens the face check directly, runs real-name
 * first, or runs binding and then real-name, with each step starting the next from its listener.
 * The private callback classes turn SDK results into the small VerifyCallback, RealNameListener
 * and BindWidgetListener interfaces.
 */
package app.account2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.AccountRealNameCallback;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.callback.VerifyUserFaceIDCallback;
import com.baidu.sapi2.callback.WebBindWidgetCallback;
import com.baidu.sapi2.dto.FaceIDVerifyDTO;
import com.baidu.sapi2.dto.RealNameDTO;
import com.baidu.sapi2.dto.WebBindWidgetDTO;
import com.baidu.sapi2.result.AccountRealNameResult;
import com.baidu.sapi2.result.CheckUserFaceIdResult;
import com.baidu.sapi2.result.RealNameFaceIDResult;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.result.UnRealNameFaceIDResult;
import com.baidu.sapi2.result.WebBindWidgetResult;
import com.baidu.sapi2.utils.enums.BindWidgetAction;

import app.account3.AccountManager;
import app.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 各种回调目标方的包装
 */
public class AuthPassportUtils {
    private static final String TAG = "AuthPassportUtils";

    // 开始人脸核身
    public static void startFaceVerify(Activity activity, String businessScene,
                                       String fallbackName, String bduss, final VerifyCallback callback) {
        // The fallback name becomes the DTO's livingUname, and the outcome reaches callback only
        // through FaceIdVerifyCallback.
        verifyFaceId(activity, businessScene, fallbackName, bduss, callback);
    }

    // 开始实名认证
    public static void startRealName(Activity activity, String bduss, String businessScene, final RealNameListener realNameListener) {
        // Parameter order differs from loadRealName, which takes bduss before scene; keep them
        // aligned when editing either.
        loadRealName(activity, bduss, businessScene, realNameListener);
    }

    // 查询账号的人脸核身状态，再进入实名、绑定手机号或人脸核身流程
    public static void checkFaceId(Activity activity, final VerifyCallback callback) {
        // 未登录时，直接回调失败
        if (TextUtils.isEmpty(AccountManager.getInstance().getBduss())) {
            // callback may be null; every callback path in this class checks it before use.
            if (callback != null) {
                callback.onFail();
            }

            // Returning here keeps the SDK from being queried without a session.
            return;
        }

        Map<String, String> options = new HashMap<>();
        // The same "face_verify" scene string is passed to the real-name and face-check steps
        // started below.
        options.put("scene", "face_verify");
        // The SDK reports through onFailure or onSuccess of this anonymous callback; the bduss and
        // options map are the trailing arguments.
        SapiAccountManager.getInstance().getAccountService().checkUserFaceId(new SapiCallback<CheckUserFaceIdResult>() {
            @Override
            public void onFailure(CheckUserFaceIdResult checkUserFaceIdResult) {
                // The SDK's message is shown before failure is reported, so a caller's own failure
                // UI appears on top of this toast.
                Toast.makeText(activity, checkUserFaceIdResult.getResultMsg(), Toast.LENGTH_SHORT).show();

                // 回调失败，函数结束
                if (callback != null) {
                    callback.onFail();
                }
            }

            // Left empty; only success and failure drive the flow.
            public void onStart() {
            }

            public void onFinish() {
            }

            // livingUname is tested before status, so a result with a non-empty livingUname and
            // status 1 still goes through real-name before the face check.
            public void onSuccess(CheckUserFaceIdResult checkUserFaceIdResult) {
                // 1.livingUname 不为空时，先进行实名认证
                if (!TextUtils.isEmpty(checkUserFaceIdResult.livingUname)) {
                    // 开始实名认证
                    startRealName(activity, AccountManager.getInstance().getBduss(), "face_verify", new RealNameListener() {
                        @Override
                        public void onSuccess() {
                            // 实名完成后重新核身
                            startFaceVerify(activity, "face_verify", "", AccountManager.getInstance().getBduss(), callback);
                        }
                    });
                } else {
                    // 2.status 为 1 时，直接开始人脸核身
                    if (checkUserFaceIdResult.status == 1) {

                        AppLogger.debug(TAG, "实名人脸验证流程");
                        // 开始人脸核身
                        startFaceVerify(activity, "face_verify", "", AccountManager.getInstance().getBduss(), callback);
                    } else {
                        // 3.其他情况，先绑定手机号，完成后进行实名认证和人脸核身
                        startBindWidget(new BindWidgetListener() {
                            @Override
                            public void onSuccess() {
                                // This runs whenever the binding page finishes, whatever its
                                // result, so real-name starts even if no mobile was bound.
                                startRealName(activity, AccountManager.getInstance().getBduss(), "face_verify", new RealNameListener() {
                                    @Override
                                    public void onSuccess() {
                                        // 实名完成后重新核身
                                        startFaceVerify(activity, "face_verify", "", AccountManager.getInstance().getBduss(), callback);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        }, AccountManager.getInstance().getBduss(), options);
    }

    // 账号绑定手机号的流程
    private static void startBindWidget(BindWidgetListener listener) {
        loadBindWidget(listener);
    }


    private static void loadRealName(Activity activity, String bduss, String scene, final RealNameListener realNameListener) {
        RealNameDTO realNameDTO = new RealNameDTO();
        realNameDTO.bduss = bduss;
        realNameDTO.scene = scene;
        // RealNameCallback calls the listener only after junior real-name succeeds; otherwise the
        // chain stops, and neither onFail nor onSuccess of any VerifyCallback is called.
        PassportSDK.getInstance().loadAccountRealName(activity, new RealNameCallback(realNameListener), realNameDTO);
    }

    private static void loadBindWidget(BindWidgetListener listener) {
        PassportSDK passportSDK = PassportSDK.getInstance();
        WebBindWidgetDTO bindWidgetDTO = new WebBindWidgetDTO();
        bindWidgetDTO.bindWidgetAction = BindWidgetAction.BIND_MOBILE;
        // Unlike the other steps, the bduss here comes from the SDK session rather than
        // AccountManager.
        bindWidgetDTO.bduss = SapiAccountManager.getInstance().getSession().bduss;
        passportSDK.loadBindWidget(new BindWidgetCallback(listener), bindWidgetDTO);
    }

    private static void verifyFaceId(final Activity activity, String businessScene, String fallbackName,
                                     String bduss, final VerifyCallback callback) {
        FaceIDVerifyDTO faceIDVerifyDTO = new FaceIDVerifyDTO();
        faceIDVerifyDTO.livingUname = fallbackName;
        faceIDVerifyDTO.businessSence = businessScene;
        faceIDVerifyDTO.bduss = bduss;
        // The activity goes both to the SDK and to the callback, which needs it to show the
        // failure toast.
        PassportSDK.getInstance().verifyUserFaceId(activity, new FaceIdVerifyCallback(callback, activity), faceIDVerifyDTO);
    }


    /**
     * 基于App的人脸核身callback
     */
    private static class FaceIdVerifyCallback extends VerifyUserFaceIDCallback {
        private final VerifyCallback callback;
        /**
         * Held only as the context for the failure toast.
         */
        private final Activity activity;

        public FaceIdVerifyCallback(VerifyCallback callback, Activity activity) {
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onFailure(SapiResult sapiResult) {
            Toast.makeText(activity, sapiResult.getResultMsg(), Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onFail();
            }
        }

        @Override
        public void onSuccess(SapiResult result) {
            // Only a RealNameFaceIDResult reaches callback.onSuccess. An UnRealNameFaceIDResult is
            // just logged, and the callback gets neither onSuccess nor onFail; any other result
            // type is ignored.
            if (result instanceof RealNameFaceIDResult) {
                RealNameFaceIDResult sapiResult = (RealNameFaceIDResult) result;
                AppLogger.debug(TAG, "实名人脸验证成功,callBackKey:" + sapiResult.callBackKey + ",authSid:" + sapiResult.authSid);
                if (callback != null) {
                    callback.onSuccess(sapiResult.callBackKey);
                }
            } else if (result instanceof UnRealNameFaceIDResult) {
                // 非实名结果只记录日志
                UnRealNameFaceIDResult sapiResult = (UnRealNameFaceIDResult) result;
                AppLogger.debug(TAG, "非实名人脸验证成功 callBackKey" + sapiResult.registerResult);
            }
        }
    }

    /**
     * 账号中心核身callback
     */
    public interface VerifyCallback {
        void onFail();

        /**
         * callbackKey is the callBackKey field of the RealNameFaceIDResult from the face check.
         */
        void onSuccess(String callbackKey);
    }

    /**
     * 基于App里的实名callback包装
     */
    private static class RealNameCallback extends AccountRealNameCallback {
        private final RealNameListener listener;

        public RealNameCallback(RealNameListener realNameListener) {
            this.listener = realNameListener;
        }


        @Override
        public void onFinish(AccountRealNameResult accountRealNameResult) {
            // The base handling runs before this class inspects the result.
            super.onFinish(accountRealNameResult);
            AppLogger.debug(TAG, "实名操作结果，是否完成初级实名（验证姓名+身份证）：" + accountRealNameResult.juniorRealNameSuc +
                    "是否完成高级实名：" + accountRealNameResult.seniorRealNameSuc);

            // 完成初级实名时执行回调
            if (listener != null && accountRealNameResult != null && accountRealNameResult.juniorRealNameSuc) {
                // Only the junior flag (name plus ID card) triggers the listener; the senior flag
                // is logged but never checked.
                listener.onSuccess();
            }
        }
    }

    /**
     * 实名callback
     */
    public interface RealNameListener {
        //实名成功
        void onSuccess();
    }

    /**
     * 基于App里的手机号绑定callback包装
     */
    private static class BindWidgetCallback extends WebBindWidgetCallback {
        private final BindWidgetListener listener;

        public BindWidgetCallback(BindWidgetListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFinish(WebBindWidgetResult webBindWidgetResult) {
            // 完成流程，执行回调
            if (listener != null) {
                // Called on every finish regardless of what webBindWidgetResult holds.
                listener.onSuccess();
            }
        }
    }

    /**
     * 绑定回调
     */
    public interface BindWidgetListener {
        //绑定流程结束
        void onSuccess();
    }

}
