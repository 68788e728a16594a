/*
 * A full-screen image viewer that hosts one content fragment in R.id.content. start() nests the
 * image URL list and the start index in a Bundle under BUNDLE_KEY. onCreate either restores the
 * fragment saved under CONTENT_FRAGMENT_TAG or builds a new one from that Bundle, then keeps a
 * weak reference that onSaveInstanceState writes back. Back presses go to a BaseFragment first,
 * and both entry and exit use fade animations.
 */
package com.baidu.baike.activity.user.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseFragment;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import androidx.annotation.NonNull;
import app.storage.StatusBarUtil;
import app.ui.PermissionFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 查看大图
 *
 */
public class ImgDetailActivity extends RxAppCompatActivity {

    /**
     * Key of the nested Bundle in the launching Intent, which onCreate reads back with
     * getBundleExtra.
     */
    public static final String BUNDLE_KEY = "bundle";
    /**
     * Tag used both by putFragment when saving and by getFragment when restoring, so the two must
     * match.
     */
    public static final String CONTENT_FRAGMENT_TAG = "content_fragment_tag";

    /**
     * Set at the end of onCreate and read by onSaveInstanceState to save whichever fragment is
     * currently shown.
     */
    public WeakReference<Fragment> contentFragmentRef;

    /**
     * The extras "img_list" and "position" sit inside the BUNDLE_KEY bundle, and that bundle goes
     * unchanged to the fragment factory. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity
     * Context.
     */
    public static void start(Context context, ArrayList<String> urlList, int index) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", urlList);
        bundle.putInt("position", index);
        intent.putExtra(BUNDLE_KEY, bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, 0, null, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the closing transition uses the fades instead of the
        // default animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        boolean backPressed = false;
        // If the fragment reports it handled the press, the activity stays open. A missing
        // fragment or one that is not a BaseFragment falls back to the default back behaviour.
        if (fragment instanceof BaseFragment) {
            backPressed = ((BaseFragment) fragment).isBackPressed();
        }
        if (!backPressed) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initStatusBar();
        setContentView(R.layout.activity_container);

        Fragment fragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the old fragment, and reusing it
        // avoids building a second copy from the Intent.
        if (savedInstanceState != null) {
            fragment = fragmentManager.getFragment(savedInstanceState, CONTENT_FRAGMENT_TAG);
        }
        if (fragment == null) {
            fragment = PermissionFragment.Companion.newInstance(getIntent().getBundleExtra(BUNDLE_KEY));
        }
        // If neither restore nor the factory produced a fragment, the activity closes before any
        // transaction runs.
        if (fragment == null) {
            finish();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        // Allowing state loss means a commit made after state was saved is dropped instead of
        // throwing.
        transaction.commitAllowingStateLoss();

        contentFragmentRef = new WeakReference<>(fragment);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, CONTENT_FRAGMENT_TAG, contentFragmentRef.get());
    }
}
