package com.baidu.baike.common.net;

import android.app.Activity;

import c.d.z;

import com.baidu.baike.common.account.AccountManager;
import com.baidu.baike.common.antispam.AntiSpam;
import com.baidu.baike.common.app.AppConfig;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import d.a.b_2;

import org.json.JSONObject;

/**
 * Unwraps the result of a {@link BaseModel} response and throws {@link ApiException} on error codes.
 */
public class ResponseTransform<T> implements z< BaseModel<T>, T > {

    /**
     * Shared raw-typed instance; the class holds no per-instance state, so one instance can serve
     * every response type.
     */
    public static final ResponseTransform sTransform = new ResponseTransform();

    /**
     * Returns the result only for the success code. Any other code throws ApiException, after the
     * login or anti-spam side effects below.
     */
    @Override
    public T call( BaseModel<T> model ) {
        // This runs before the error check, so failed responses update the timestamp too.
        BaseModel.setLastRequestTimeStamp( model.timeStamp );
        printResponseBody( model );

        if ( model.errorCode != ErrorCode.SUCCESS.getErrorNo() ) {
            ErrorCode code = ErrorCode.valueOf( model.errorCode );

            if ( code == ErrorCode.USER_NOT_LOGIN ) {

                AccountManager.getInstance().logout();

                // Activities are matched by simple class name, so renaming either one brings the
                // prompt back. With no current activity, the prompt is still shown.
                Activity activity = AppConfig.getCurrentActivity();

                // no login prompt on the index and message pages
                if ( activity == null
                        || (!"IndexActivity".equals(activity.getClass().getSimpleName())
                        && !"MyMessageActivity".equals(activity.getClass().getSimpleName()))) {
                    AccountManager.getInstance().login();
                }
            } else if ( code == ErrorCode.ANTISPAM_ERROR ) {
                try {
                    // A refresh failure is only printed, so the ApiException below is still
                    // thrown.
                    AntiSpam.refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only this code passes the server's errorInfo text on.
            if ( code == ErrorCode.ERROR_WITH_MESSAGE ) {
                throw new ApiException( code, model.errorInfo );
            } else {
                throw new ApiException( code );
            }
        } else {
            return model.result;
        }
    }

    /**
     * Runs only in debug. A serialization failure is logged and swallowed, so it never changes the
     * returned result.
     */
    private void printResponseBody(BaseModel<T> model) {
        if ( AppConfig.debug ) {
            try {
                String responseBody = new JSONObject(
                        LoganSquare.serialize( model, new ParameterizedType<BaseModel<T>>(){} )
                ).toString( 4 );
                b_2.a( "Response" ).c( responseBody );
            } catch (Exception e) {
                b_2.a( "ResponseTransform" ).d(e, "Error when serialize %s", model.toString());
            }
        }
    }
}
