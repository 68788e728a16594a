package com.baidu.kc.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.baike.R;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.ArrayList;

import app.share.WeiboDismissTask;
import app.share.WeiboErrorConsumer;
import app.share.WeiboMultiMessageConsumer;
import app.share.WeiboResultConsumer;
import app.share.WeiboShareExtras;
import app.toast2.ToastUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shares to Weibo what ShareManager put in its intent: the status text and the picture uris. The
 * post is built off the main thread and handed to the Weibo SDK; its result goes back to
 * ShareManager and the screen closes.
 */
public class ShareWeiboActivity extends Activity implements WbShareCallback {
    public WbShareHandler shareHandler;
    public Disposable disposable;
    public Oauth2AccessToken accessToken;

    /** Keeps the token a Weibo sign-in gives back for the share screen. */
    public static class TokenHandler {
        public static void handleToken(ShareWeiboActivity activity, Oauth2AccessToken token) {
            activity.accessToken = token;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        disposable = Observable.create(new WeiboResultConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiboMultiMessageConsumer(this), new WeiboErrorConsumer(this));
    }

    /** Builds the post from the intent's extras. */
    public static void emitMessage(ShareWeiboActivity activity, io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        Intent intent = activity.getIntent();
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject text = new TextObject();
        text.text = intent.getStringExtra(WeiboShareExtras.shareContentKey);
        message.textObject = text;
        ArrayList<String> pictures = intent.getStringArrayListExtra(WeiboShareExtras.picUriKey);
        if (pictures != null && !pictures.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String picture : pictures) {
                uris.add(Uri.parse(picture));
            }
            MultiImageObject images = new MultiImageObject();
            images.setImageList(uris);
            message.multiImageObject = images;
        }
        emitter.onNext(message);
        emitter.onComplete();
    }

    public static void shareMessage(ShareWeiboActivity activity, WeiboMultiMessage message) {
        activity.shareHandler.shareMessage(message, false);
    }

    public static void handleError(ShareWeiboActivity activity, Throwable error) {
        ToastUtil.showShortRes(activity, R.string.weibo_share_failed);
        activity.onWbShareFail();
    }

    public static void dismiss(ShareWeiboActivity activity) {
        activity.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        ShareManager.Companion.getInstance().shareResult(true);
        new WeiboDismissTask(this).run();
    }

    @Override
    public void onWbShareCancel() {
        ShareManager.Companion.getInstance().shareResult(false);
        new WeiboDismissTask(this).run();
    }

    @Override
    public void onWbShareFail() {
        ShareManager.Companion.getInstance().shareResult(false);
        new WeiboDismissTask(this).run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
