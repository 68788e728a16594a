/*
 * Sends the account authentication requests through one shared instance and keeps two pieces of
 * state between calls: the cached celebrity info, whose tk field goes out as a token, and the code
 * saved by loadAuthCallback for mode-11 submissions. Each public method hands off to the inner
 * AccountApi. AccountApi passes the HTTP call to requestNoResult with a success handler and a
 * failure handler, and these hand one result object to the caller's ResultCallback. Celebrity-info
 * results first reach the listener built in the constructor, which writes them into the cache. So
 * loadCelebrityInfo should succeed before the token-bearing requests, or they send an empty token.
 */
package app.account2;

import android.content.Context;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.AuthCallbackV1;
import com.baidu.kc.network.AuthEditProtocolV1;
import com.baidu.kc.network.AuthIdentityChangeV1;
import com.baidu.kc.network.AuthSubmitV1;
import com.baidu.kc.network.AuthUserProtocolV1;
import com.baidu.kc.network.CelebrityInfoV2;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.UploadPicV1;

import java.io.File;

import app.globals.AppGlobals;
import app.ui.base.ActivityObserver;
import app.ui.base.ViewRequestBinder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Singleton that sends the account authentication requests and caches the celebrity info. Every
 * result reaches an ResultCallback as an Object: the response, null, or an ApiException.
 */
public class AuthRequestManager {
    public static final String TAG = "AuthAccountManager";
    public static AuthRequestManager INSTANCE;
    /**
     * Result of the last celebrity-info fetch. It is null until a fetch succeeds, and again after
     * a failed or empty fetch or after clear().
     */
    public CelebrityInfoV2 celebrityInfo;
    /**
     * Set once in the constructor to a CelebrityInfoCallback bound to this instance, which stores
     * every celebrity-info fetch result into celebrityInfo.
     */
    public CelebrityInfoListener infoListener;
    public AccountApi api;
    /**
     * Static, so shared by all instances; read through getProductId and getChannelId on every
     * picture upload.
     */
    public static int productId;
    public static int channelId;
    /**
     * Holds the code last passed to loadAuthCallback; clear() resets it to null.
     */
    public String phone;

    /**
     * Order matters: the listener must exist before AccountApi is built, because AccountApi keeps
     * it to report celebrity-info results back into this instance's cache.
     */
    public AuthRequestManager() {
        infoListener = new CelebrityInfoCallback(this);
        this.api = new AccountApi(infoListener);
    }

    public static CelebrityInfoV2 getCelebrityInfo(AuthRequestManager manager) {
        return manager.celebrityInfo;
    }

    /**
     * Stores info, null included, and returns it unchanged; CelebrityInfoCallback calls this with
     * every fetch result.
     */
    public static CelebrityInfoV2 setCelebrityInfo(AuthRequestManager manager, CelebrityInfoV2 info) {
        manager.celebrityInfo = info;
        return info;
    }

    /**
     * UploadFileConsumer uses this to start the file upload once compression has produced a file.
     */
    public static AccountApi getApi(AuthRequestManager manager) {
        return manager.api;
    }

    /**
     * Read at upload time, so a changed value applies from the next upload on.
     */
    public static int getProductId() {
        return productId;
    }

    public static int getChannelId() {
        return channelId;
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot build two
     * managers, each with its own cache and saved code.
     */
    public synchronized static AuthRequestManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AuthRequestManager();
        }
        return INSTANCE;
    }

    private void requestCelebrityInfo(ResultCallback callback) {
        api.fetchCelebrityInfo(callback);
    }

    /**
     * With force false and info cached, it answers at once on the caller's thread and sends no
     * request. Otherwise it fetches, and the listener updates the cache before the wrapped
     * callback runs. For example, a forced reload that fails leaves celebrityInfo null and reports
     * null.
     */
    public void loadCelebrityInfo(ResultCallback callback, boolean force) {
        if (celebrityInfo != null && !force) {
            callback.onResult(celebrityInfo);
        } else {
            requestCelebrityInfo(new ForwardCallback(this, callback));
        }
    }

    public void loadCelebrityInfo(ResultCallback callback) {
        loadCelebrityInfo(callback, false);
    }

    public void loadUserProtocol(ResultCallback callback) {
        api.fetchUserProtocol(callback);
    }

    /**
     * The code is saved before sending, so a later mode-11 submitAuth uses it even if this request
     * fails.
     */
    public void loadAuthCallback(String code, ResultCallback callback) {
        phone = code;
        api.fetchAuthCallback(code, callback);
    }

    public void submitAuth(int provinceId, String city, int vendorId, int authMode,
                           String credential, ResultCallback callback) {
        // mode 11 submits the value saved by loadAuthCallback
        String number = (authMode == 11) ? phone : "";
        // Example: after loadAuthCallback("123"), authMode 11 sends "123" and any other mode sends
        // an empty string. Mode 11 after clear(), or without loadAuthCallback, sends null.
        api.submitAuth(provinceId, city, vendorId, authMode, number, credential, callback);
    }

    /**
     * The uri is emitted on an io thread, but observeOn comes before flatMap. So path resolution,
     * compression and the upload call run on the main thread. flag becomes the 1 or 0 mode sent by
     * uploadFile.
     */
    public void uploadPictureFromUri(final Context c, final String uri, final boolean flag,
                                     final ResultCallback callback) {
        // resolve and compress the picked image, then upload the resulting file
        Observable
                .create(new EmitStringSource(this, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new PathToFileFunction(this, c))
                .subscribe(new UploadFileConsumer(this, flag, callback));
    }

    /**
     * A null array sends nothing and reports null to the callback, if there is one; any other
     * array is uploaded with mode 0.
     */
    public void uploadPicture(Context context, byte[] bs, ResultCallback callback) {
        if (bs != null) {
            api.uploadBytes(bs, callback);
        } else {
            if (callback != null) callback.onResult(null);
        }
    }

    public void editUserProtocol(String reason, String content, long number, String name,
                                 ResultCallback callback) {
        api.editUserProtocol(reason, content, number, name, callback);
    }

    public void changeIdentity(String card, String realName, ResultCallback callback) {
        api.changeIdentity(card, realName, callback);
    }

    /**
     * The next loadCelebrityInfo then goes to the network, and token-bearing requests send an
     * empty token until info is cached again.
     */
    public void clear() {
        celebrityInfo = null;
        phone = null;
    }

    /**
     * An inner class, so its methods read the outer celebrityInfo directly. Each request passes
     * the call, a success handler and a failure handler to the inherited requestNoResult.
     */
    public class AccountApi extends ViewRequestBinder {
        public CelebrityInfoListener listener;

        public AccountApi(CelebrityInfoListener listener) {
            this.listener = listener;
        }

        public void fetchCelebrityInfo(ResultCallback callback) {
            requestNoResult(HttpHelper.api().celebrityInfoV2(),
                    data -> onCelebrityInfo(callback, data),
                    error -> onCelebrityInfoFailure(callback, error));
        }
        public void fetchUserProtocol(ResultCallback callback) {
            // The token is read from the cached info when the call is made, and is an empty string
            // when nothing is cached. The same rule holds for every token-bearing request below.
            String tk = celebrityInfo != null ? celebrityInfo.tk : "";
            requestNoResult(HttpHelper.api()
                            .authUserProtocolV1(1, tk),
                    data -> onUserProtocolSuccess(callback, data),
                    error -> notifyUserProtocolError(callback, error));
        }

        public void fetchAuthCallback(String code, ResultCallback callback) {
            String tk = celebrityInfo != null ? celebrityInfo.tk : "";
            requestNoResult(HttpHelper.api()
                            .authCallbackV1(AppGlobals.userChannel, "android", code, 1, tk),
                    data -> onAuthCallbackSuccess(callback, data),
                    error -> notifyAuthCallbackError(callback, error));
        }

        public void submitAuth(int provinceId, String city, int vendorId, int authMode, String phone, String credential,
                               ResultCallback callback) {
            String tk = celebrityInfo != null ? celebrityInfo.tk : "";
            requestNoResult(HttpHelper.api()
                            .authSubmitV1(provinceId, city, vendorId, authMode, phone, credential, tk),
                    data -> onSubmitSuccess(callback, data),
                    error -> notifySubmitError(callback, error));
        }

        public void uploadFile(File file, boolean flag, ResultCallback callback) {
            // The part is labelled image/png whatever the file's real format, and flag becomes 1
            // or 0 in the upload request.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.addFormDataPart("file", file.getName(), requestBody);
            builder.setType(MultipartBody.FORM);
            requestNoResult(HttpHelper.api().uploadPicV1(builder.build(), flag ? 1 : 0, getProductId(), getChannelId()),
                    data -> onUploadSuccess(callback, data),
                    error -> notifyUploadError(callback, error));
        }
        public void uploadBytes(byte[] bs, ResultCallback callback) {
            // The same multipart form as uploadFile, but with a fixed part file name and mode
            // always 0.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), bs);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.addFormDataPart("file", "img.jpg", requestBody);
            builder.setType(MultipartBody.FORM);
            requestNoResult(HttpHelper.api().uploadPicV1(builder.build(), 0, getProductId(), getChannelId()),
                    data -> onUploadPicSuccess(callback, data),
                    error -> notifyUploadBytesError(callback, error));
        }

        public void editUserProtocol(String reason, String content, long number, String name,
                                     ResultCallback callback) {
            String tk = celebrityInfo != null ? celebrityInfo.tk : "";
            // name is passed before number here, the reverse of this method's parameter order.
            requestNoResult(HttpHelper.api()
                            .authEditProtocolV1(reason, content, name, number, tk),
                    data -> onEditProtocolSuccess(callback, data),
                    error -> notifyEditError(callback, error));
        }

        public void changeIdentity(String card, String realName, ResultCallback callback) {
            String tk = celebrityInfo != null ? celebrityInfo.tk : "";
            requestNoResult(HttpHelper.api()
                            .authIdentityChangeV1(card,realName, tk),
                    data -> onIdentityChangeSuccess(callback, data),
                    error -> notifyIdentityChangeError(callback, error));
        }


        /**
         * The listener runs before the callback, so celebrityInfo already holds the new value, or
         * null, when the caller sees the result.
         */
        public void onCelebrityInfo(ResultCallback callback, CelebrityInfoV2 data) {
            if (data != null) {
                listener.onCelebrityInfo(data, ErrorCode.SUCCESS);
                if(callback != null) callback.onResult(data);
            } else {
                listener.onCelebrityInfo(null, ErrorCode.COMMON_ERR);
                if (callback != null) callback.onResult(null);
            }
        }

        /**
         * Failure reports null rather than the exception, and also clears the cache through the
         * listener.
         */
        public void onCelebrityInfoFailure(ResultCallback callback, ApiException e) {
            listener.onCelebrityInfo(null, ErrorCode.COMMON_ERR);
            if(callback != null) callback.onResult(null);
        }

        /**
         * Each success handler gives the caller the response object, or null for an empty
         * response, and skips the call when the callback is null.
         */
        static void onUserProtocolSuccess(ResultCallback callback, AuthUserProtocolV1 data) {
            if (data != null) {
                if (callback != null) callback.onResult(data);
            } else {
                if (callback != null) callback.onResult(null);
            }
        }

        static void onAuthCallbackSuccess(ResultCallback callback, AuthCallbackV1 data) {
            if (data != null) {
                if (callback != null) callback.onResult(data);
            } else {
                if (callback != null) callback.onResult(null);
            }
        }

        static void onSubmitSuccess(ResultCallback callback, AuthSubmitV1 data) {
            if (data != null) {
                if (callback != null) callback.onResult(data);
            } else {
                if (callback != null) callback.onResult(null);
            }
        }

        static void onUploadPicSuccess(ResultCallback callback, UploadPicV1 data) {
            if (data != null) {
                if (callback != null) callback.onResult(data);
            } else {
                if (callback != null) callback.onResult(null);
            }
        }

        static void onEditProtocolSuccess(ResultCallback callback, AuthEditProtocolV1 data) {
            if (data != null) {
                if (callback != null) callback.onResult(data);
            } else {
                if (callback != null) callback.onResult(null);
            }
        }

        static void onIdentityChangeSuccess(ResultCallback callback, AuthIdentityChangeV1 data) {
            if (data != null) {
                if (callback != null) callback.onResult(data);
            } else {
                if (callback != null) callback.onResult(null);
            }
        }

        static void onUploadSuccess(ResultCallback callback, UploadPicV1 data) {
            if (data != null) {
                if (callback != null) callback.onResult(data);
            } else {
                if (callback != null) callback.onResult(null);
            }
        }

        /**
         * These error handlers pass the ApiException on. notifyUploadError and notifyEditError
         * report null instead, so only for the other requests can a caller tell a failure from an
         * empty response.
         */
        static void notifyUploadBytesError(ResultCallback callback, ApiException e) {
            if (callback != null) callback.onResult(e);
        }
        static void notifyUserProtocolError(ResultCallback callback, ApiException e) {
            if (callback != null) callback.onResult(e);
        }
        static void notifyAuthCallbackError(ResultCallback callback, ApiException e) {
            if (callback != null) callback.onResult(e);
        }
        static void notifySubmitError(ResultCallback callback, ApiException e) {
            if (callback != null) callback.onResult(e);
        }
        /**
         * Reports null, so a failed file upload looks the same as an empty response or a missing
         * file.
         */
        static void notifyUploadError(ResultCallback callback, ApiException e) {
            if (callback != null) callback.onResult(null);
        }
        static void notifyEditError(ResultCallback callback, ApiException e) {
            if (callback != null) callback.onResult(null);
        }
        static void notifyIdentityChangeError(ResultCallback callback, ApiException e) {
            if (callback != null) callback.onResult(e);
        }
    }

    /**
     * Every result arrives as an Object, so callers must check its type: one call may deliver the
     * response, null or an ApiException.
     */
    public interface ResultCallback {
        void onResult(Object data);
    }

    /**
     * Told of each celebrity-info fetch: SUCCESS with the data, or COMMON_ERR with null.
     */
    public interface CelebrityInfoListener extends ActivityObserver {
        void onCelebrityInfo(CelebrityInfoV2 data, ErrorCode errorCode);
    }
}
