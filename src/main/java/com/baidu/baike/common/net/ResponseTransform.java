/*
 * Unwraps the payload of a server reply as a Func1, so it can serve as an RxJava map step. Each
 * BaseModel first records its server time stamp and, in debuggable builds, is logged as indented
 * JSON. A success code returns model.result. Any other code ends in an ApiException, and two codes
 * add side effects first: a not-logged-in code logs the account out and may start the SMS login
 * flow, while an anti-spam code calls AntiSpamW.antiSpamRefresh.
 */
package com.baidu.baike.common.net;

import android.app.Activity;

import rx.functions.Func1;

import app.account3.AccountManager;
import app.globals.AppGlobals;
import app.log.AppLogger;

import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.BaseModel;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.antispam.AntiSpamW;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import org.json.JSONObject;

/**
 * Unwraps the result of a {@link BaseModel} response and throws {@link ApiException} on error codes.
 */
public class ResponseTransform<T> implements Func1< BaseModel<T>, T > {

    /**
     * Shared raw-typed instance. The class holds no state, so one object can serve every response
     * type, at the cost of an unchecked conversion where it is used.
     */
    public static final ResponseTransform sTransform = new ResponseTransform();

    @Override
    public T call( BaseModel<T> model ) {
        // The time stamp is recorded before the error check, so failed replies update it too.
        BaseModel.setLastRequestTimeStamp( model.time );
        printResponseBody( model );

        if ( model.errorCode != ErrorCode.SUCCESS.getErrorNo() ) {
            ErrorCode code = ErrorCode.valueOf( model.errorCode );

            if ( code == ErrorCode.USER_NOT_LOGIN ) {

                // Logout happens whatever page is showing; only the login prompt below depends on
                // the current activity.
                AccountManager.getInstance().logout();

                Activity activity = AppGlobals.getCurrentActivity();

                // no login prompt on the index and message pages
                if ( activity == null
                        || (!"IndexActivity".equals(activity.getClass().getSimpleName())
                        && !"MyMessageActivity".equals(activity.getClass().getSimpleName()))) {
                    // Also reached when no activity is current (null), so the SMS login flow
                    // starts even with no page on screen.
                    AccountManager.getInstance().loginWithSms(null);
                }
            } else if ( code == ErrorCode.ANTISPAM_ERROR ) {
                // A refresh failure is only printed, so the ApiException below is still thrown for
                // this code.
                try {
                    AntiSpamW.antiSpamRefresh(AppGlobals.application);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only this code carries the server's errorInfo text into the exception; every other
            // code, including the two handled above, throws with the code alone.
            if ( code == ErrorCode.ERROR_WITH_MESSAGE ) {
                throw new ApiException( code, model.errorInfo );
            } else {
                throw new ApiException( code );
            }
        } else {
            return model.result;
        }
    }

    private void printResponseBody(BaseModel<T> model) {
        if ( AppGlobals.isDebuggable ) {
            try {
                // The model is serialized back through LoganSquare with a ParameterizedType that
                // keeps T, then reparsed by JSONObject and indented four spaces.
                String responseBody = new JSONObject(
                        LoganSquare.serialize( model, new ParameterizedType<BaseModel<T>>(){} )
                ).toString( 4 );
                AppLogger.debug( "Response", responseBody );
            } catch (Exception e) {
                // Any serialization or reparse failure is logged and swallowed, so debug logging
                // cannot stop the transform.
                AppLogger.debug( "ResponseTransform", "Error when serialize %s", e, model.toString());
            }
        }
    }
}
