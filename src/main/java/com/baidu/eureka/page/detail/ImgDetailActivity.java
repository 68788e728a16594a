/*
 * Shows a full-screen image detail screen inside a single fragment. The two static starters pack a
 * list of image URLs and a starting index into a bundle under BUNDLE_KEY. onCreate hands that
 * bundle to ImgDetailFragment.newInstance, or reuses the fragment restored from saved state, and
 * places it in R.id.content. onSaveInstanceState stores the fragment under CONTENT_FRAGMENT_TAG so
 * the next onCreate can find it. Back presses go to the fragment first, and both opening and
 * finish use a fade transition.
 */
package com.baidu.eureka.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.imagedetail.ImgDetailFragment;
import app.storage.StatusBarUtil;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.network.ImageV1;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情页。
 */
public class ImgDetailActivity extends RxAppCompatActivity {
    public static final String CONTENT_FRAGMENT_TAG = "content_fragment_tag";
    public static final String BUNDLE_KEY = "bundle";

    public WeakReference<Fragment> contentFragment;

    /**
     * onCreate passes this bundle unchanged to ImgDetailFragment.newInstance, so "img_list" and
     * "position" are the keys that fragment receives; FLAG_ACTIVITY_NEW_TASK allows starting from
     * a context that is not an activity.
     */
    public static void startWithUrls(Context context, ArrayList<String> strList, int currentIndex) {
        Intent starter = new Intent(context, ImgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", strList);
        bundle.putInt("position", currentIndex);
        starter.putExtra(BUNDLE_KEY, bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    public static void startWithImages(Context context, List<ImageV1> imgList, int currentIndex) {
        Intent starter = new Intent(context, ImgDetailActivity.class);

        ArrayList<String> strList = new ArrayList<>();
        // Only each image's url is kept, in list order, so currentIndex points at the same image
        // in both lists.
        for (ImageV1 img : imgList) {
            strList.add(img.url);
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", strList);
        bundle.putInt("position", currentIndex);
        starter.putExtra(BUNDLE_KEY, bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    private void setupStatusBar() {
        StatusBarUtil.applyStatusBar(this, Color.TRANSPARENT, null, false);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // A BaseFragment whose isBackPressed returns true consumes the press; with any other
        // fragment, or none, the activity handles back as usual.
        if (!(fragment instanceof BaseFragment) || !((BaseFragment) fragment).isBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupStatusBar();
        setContentView(R.layout.activity_container);

        FragmentManager fm = getSupportFragmentManager();
        Fragment f = null;
        // After recreation the earlier fragment is looked up in saved state; a new one is built
        // from the intent only when none is found.
        if (savedInstanceState != null) {
            f = fm.getFragment(savedInstanceState, CONTENT_FRAGMENT_TAG);
        }

        if (f == null) {
            f = ImgDetailFragment.newInstance(getIntent().getBundleExtra(BUNDLE_KEY));
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever already sits in R.id.content, and commitAllowingStateLoss does
        // not throw if state has already been saved.
        transaction.replace(R.id.content, f);
        transaction.commitAllowingStateLoss();

        // Held only weakly; onSaveInstanceState reads it, so it must be set here before any state
        // is saved.
        contentFragment = new WeakReference<>(f);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getSupportFragmentManager();
        fm.putFragment(outState, CONTENT_FRAGMENT_TAG, contentFragment.get());
    }
}
