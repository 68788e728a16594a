package com.baidu.kc.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.share.WeiboShareStatus;

/**
 * A Weibo share goes through ShareWeiboActivity, whose outcome (the Weibo stand-in has no app to
 * post with, so a failure) reaches ShareManager's callback; a platform whose app is missing is
 * refused with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    private static final ShareContentFactory CONTENT = new ShareContentFactory() {
        @Override
        public Bundle buildBundle(boolean qzone) {
            return new Bundle();
        }

        @Override
        public void fetchThumb(Context context, int shareMode, ThumbCallback callback) {
            callback.onThumb(null);
        }

        @Override
        public WXMediaMessage buildMessage(byte[] thumb) {
            return new WXMediaMessage();
        }

        @Override
        public WeiboShareStatus buildWeiboStatus() {
            ArrayList<String> images = new ArrayList<>();
            images.add("file:///sdcard/cover.png");
            return new WeiboShareStatus("黄河 #百科#", images);
        }
    };

    @Test
    public void weiboShareRunsThroughTheShareScreenAndReportsItsOutcome() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(app.getPackageManager()).installPackage(weibo);
        ShareManager.Companion.initialize(app, 0);
        AtomicReference<Boolean> result = new AtomicReference<>();
        ShareManager.Companion.getInstance().setMShareResultCallback(success -> {
            result.set(success);
            return null;
        });
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        ShareManager.Companion.getInstance().share(screen, CONTENT, ShareActionType.WEIBO);
        idle();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareWeiboActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("黄河 #百科#", started.getStringExtra("com.weibo.android.content"));

        ShareWeiboActivity share = Robolectric.buildActivity(ShareWeiboActivity.class, started).setup().get();
        idle();
        share.onNewIntent(new Intent());
        assertEquals(Boolean.FALSE, result.get());
        assertTrue(share.isFinishing());
    }

    @Test
    public void qzoneShareBuildsTheQzoneBundleAndReportsTheOutcome() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        ShareManager.Companion.initialize(app, 0);
        AtomicReference<Boolean> result = new AtomicReference<>();
        ShareManager.Companion.getInstance().setMShareResultCallback(success -> {
            result.set(success);
            return null;
        });
        AtomicReference<Boolean> qzone = new AtomicReference<>();
        ShareContentFactory content = new ShareContentFactory() {
            @Override
            public Bundle buildBundle(boolean forQzone) {
                qzone.set(forQzone);
                return new Bundle();
            }

            @Override
            public void fetchThumb(Context context, int shareMode, ThumbCallback callback) {
                callback.onThumb(null);
            }

            @Override
            public WXMediaMessage buildMessage(byte[] thumb) {
                return new WXMediaMessage();
            }

            @Override
            public WeiboShareStatus buildWeiboStatus() {
                return null;
            }
        };
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        ShareManager.Companion.getInstance().share(screen, content, ShareActionType.QZONE);
        idle();
        assertEquals(Boolean.TRUE, qzone.get());
        // the QQ stand-in has no app to post with
        assertEquals(Boolean.FALSE, result.get());
    }

    @Test
    public void missingAppIsRefusedWithAToast() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(ShareManager.Companion.isQqInstalled(app));
        assertEquals(app.getString(com.baidu.baike.R.string.qq_uninstalled), ShadowToast.getTextOfLatestToast());
    }

    /** Lets the background steps finish and runs what they post to the main thread. */
    private static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
